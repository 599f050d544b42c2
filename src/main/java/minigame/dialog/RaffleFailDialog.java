/*
 * Non-cancelable dialog shown after a failed raffle, offering retry, close and up to two extra
 * actions, share and watch ad, through a RaffleFailListener. Callers set failImage, the
 * hasFirstButton and hasSecondButton flags and the button drawables on the public fields before
 * the dialog is first shown, because onCreate reads them once to build the view. onCreate picks a
 * landscape or portrait layout and wires retry and close to notify the listener and then dismiss.
 * It then lays out the action buttons, whose handlers live in RaffleFailShareListener and
 * RaffleFailWatchAdListener and leave the dialog open.
 */
package minigame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.tencent.qqmini.minigame.R;

import minigame.core.runtime.feature.raffle.RaffleController.RaffleFailListener;

public class RaffleFailDialog extends Dialog
{
    public boolean landscape;
    public Context context;
    public boolean hasFirstButton = false;
    public boolean hasSecondButton = false;
    public Drawable firstButtonDrawable;
    public Drawable secondButtonDrawable;
    public ImageView commonButtonImage;
    public ImageView firstButtonImage;
    public ImageView secondButtonImage;
    public RaffleFailListener listener;
    public Drawable failImage;

    public RaffleFailDialog(Context context, boolean landscape, RaffleFailListener listener)
    {
        super(context);
        this.context = context;
        this.landscape = landscape;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View view;
        // The landscape flag is fixed at construction; both layouts need the same view ids, since
        // every lookup below is the same for either orientation.
        if (landscape)
        {
            view = LayoutInflater.from(context).inflate(R.layout.mini_sdk_raffle_fail_dialog_landscape, null);
        }
        else
        {
            view = LayoutInflater.from(context).inflate(R.layout.mini_sdk_raffle_fail_dialog, null);
        }
        setCancelable(false);
        if (getWindow() != null)
        {
            // requestFeature has to run before setContentView, which is why the content is
            // attached only at the end of onCreate; the transparent background removes the default
            // window frame so only the inflated layout is drawn.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        ImageView failImageView = view.findViewById(R.id.mini_sdk_raffle_fail_image);
        failImageView.setImageDrawable(failImage);

        commonButtonImage = view.findViewById(R.id.mini_sdk_raffle_fail_common_button_image);
        firstButtonImage = view.findViewById(R.id.mini_sdk_raffle_fail_fisrt_button_image);
        secondButtonImage = view.findViewById(R.id.mini_sdk_raffle_fail_second_button_image);

        final TextView againText = view.findViewById(R.id.mini_sdk_raffle_fail_again_text);

        againText.setOnClickListener(new View.OnClickListener()
        {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View v)
            {
                // Disabling the view first stops a second tap from calling onAgain again before
                // dismissal completes.
                againText.setClickable(false);
                if (listener != null)
                {
                    listener.onAgain();
                }
                dismiss();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        final ImageView closeButton = view.findViewById(R.id.mini_sdk_raffle_fail_close_button);
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View v)
            {
                // Same guard as retry, so a single tap reaches onClose and then the dialog closes.
                closeButton.setClickable(false);
                if (listener != null)
                {
                    listener.onClose();
                }
                dismiss();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        // Both flags set shows the first and second images, with share on the first and watch ad
        // on the second; exactly one flag set reuses the single common image with that action's
        // drawable and handler, so that one view can carry either action.
        if (hasFirstButton && hasSecondButton)
        {
            commonButtonImage.setVisibility(View.GONE);
            firstButtonImage.setVisibility(View.VISIBLE);
            secondButtonImage.setVisibility(View.VISIBLE);
            firstButtonImage.setImageDrawable(firstButtonDrawable);
            secondButtonImage.setImageDrawable(secondButtonDrawable);
            ImageView shareImage = firstButtonImage;
            shareImage.setOnClickListener(new RaffleFailShareListener(this, shareImage));
            ImageView watchAdImage = secondButtonImage;
            watchAdImage.setOnClickListener(new RaffleFailWatchAdListener(this, watchAdImage));
        }
        else if (hasFirstButton)
        {
            commonButtonImage.setVisibility(View.VISIBLE);
            firstButtonImage.setVisibility(View.GONE);
            secondButtonImage.setVisibility(View.GONE);
            commonButtonImage.setImageDrawable(firstButtonDrawable);
            ImageView image = commonButtonImage;
            image.setOnClickListener(new RaffleFailShareListener(this, image));
        }
        else if (hasSecondButton)
        {
            commonButtonImage.setVisibility(View.VISIBLE);
            firstButtonImage.setVisibility(View.GONE);
            secondButtonImage.setVisibility(View.GONE);
            commonButtonImage.setImageDrawable(secondButtonDrawable);
            ImageView image = commonButtonImage;
            image.setOnClickListener(new RaffleFailWatchAdListener(this, image));
        }
        else
        {
            // INVISIBLE, unlike GONE, keeps the empty slot's space, so the rest of the layout does
            // not shift when no action is offered.
            commonButtonImage.setVisibility(View.INVISIBLE);
            firstButtonImage.setVisibility(View.GONE);
            secondButtonImage.setVisibility(View.GONE);
        }
        // MATCH_PARENT in both directions makes the content fill the dialog window.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
