/*
 * Click handler for the raffle-fail watch-ad action: it blocks the tapped image for one second,
 * then passes the tap to the dialog's listener as onWatchAd without dismissing the dialog.
 */
package minigame.dialog;

import android.view.View;
import android.widget.ImageView;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.tencent.qqmini.sdk.core.manager.ThreadManager;

public class RaffleFailWatchAdListener implements View.OnClickListener
{

    public final RaffleFailDialog dialog;
    public final ImageView view;

    public RaffleFailWatchAdListener(RaffleFailDialog dialog, ImageView view)
    {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    @AutoTrackAnnotationInstrumented
    public void onClick(View v)
    {
        // Block repeated taps for a second
        ClickableResetTask task = new ClickableResetTask(dialog, view);
        // Clickable is cleared as the 1000 ms UI-handler post is queued, so the block lasts from
        // this tap until ClickableResetTask restores it.
        view.setClickable(false);
        ThreadManager.getUIHandler().postDelayed(task, 1000L);
        if (dialog.listener != null)
        {
            dialog.listener.onWatchAd();
        }
        ViewClickHookAop.trackViewOnClick(v);
    }
}
