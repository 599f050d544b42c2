/*
 * Bottom-anchored, non-cancelable confirmation dialog for a permission choice. The constructor
 * inflates the layout and registers this dialog as the click listener of the refuse, allow and
 * settings views. onClick maps allow to true and refuse to false and passes the choice through
 * handleChoice to the callback, then dismisses on any of the three taps. The callback field is
 * read only at click time, so it can be assigned after construction as long as that happens before
 * the user taps.
 */
package minigame.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.tencent.qqmini.minigame.R;

import minigame.core.runtime.feature.permission.AudioPermissionHelper.AudioPermissionDialogHandler;

public class PermissionDialog extends Dialog implements View.OnClickListener
{

    public PermissionDialogCallback callback;

    public Activity activity;
    public TextView allowedText;
    public Button settingsButton;
    public TextView refusedText;

    public interface PermissionDialogCallback
    {
    }

    public PermissionDialog(Activity activity)
    {
        super(activity, R.style.mini_sdk_permission_dialog);
        this.activity = activity;
        initViews();
    }

    /**
     * Forwards the choice only when a callback is set; the callback must be an
     * AudioPermissionDialogHandler, because it is cast to that type before onSwitchChoice is
     * called.
     */
    public final void handleChoice(boolean permissionGranted)
    {
        if (callback != null)
        {
            ((AudioPermissionDialogHandler) callback).onSwitchChoice(permissionGranted);
        }
    }

    @Override
    @AutoTrackAnnotationInstrumented
    public void onClick(View v)
    {
        if (v == allowedText)
        {
            handleChoice(true);
        }
        else if (v == refusedText)
        {
            handleChoice(false);
        }
        // Every click dismisses, including the settings button, which matches neither branch above
        // and so reaches no callback.
        dismiss();
        ViewClickHookAop.trackViewOnClick(v);
    }


    public TextView authFunction;
    public ImageView appIcon;
    public TextView appName;
    public TextView authTitle;

    public final void initViews()
    {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.mini_sdk_permission_confirm_layout, null);
        this.setContentView(contentView);
        // Neither outside touches nor the back key close the dialog, so it ends only through one
        // of the three wired views.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = this.getWindow();
        if (window != null)
        {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        appIcon = contentView.findViewById(R.id.mini_app_icon);
        appName = contentView.findViewById(R.id.mini_app_name);
        authTitle = contentView.findViewById(R.id.auth_title);
        authFunction = contentView.findViewById(R.id.tv_auth_function);
        refusedText = contentView.findViewById(R.id.tv_refused);
        allowedText = contentView.findViewById(R.id.tv_allowed);
        settingsButton = contentView.findViewById(R.id.btn_settings);
        refusedText.setOnClickListener(this);
        allowedText.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }
}
