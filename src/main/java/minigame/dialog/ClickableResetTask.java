/*
 * Runnable that makes one image view clickable again when it runs, so a delayed post can end a
 * temporary tap block.
 */
package minigame.dialog;

import android.view.View;
import android.widget.ImageView;

public class ClickableResetTask implements Runnable
{
    public final ImageView view;

    public ClickableResetTask(RaffleFailDialog raffleFail, ImageView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        View target = this.view;
        if (target != null)
        {
            target.setClickable(true);
        }
    }
}
