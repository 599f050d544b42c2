// Stand-in for me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter (MVVMHabit, not served
// here): the binding adapter that runs a BindingCommand when the view is clicked.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** With isThrottleFirst, clicks within this time (ms) after a handled one are dropped. */
    private static final long CLICK_INTERVAL = 1000;

    /** Binds a click to the command; a null command removes the click handler. */
    public static void onClickCommand(View view, final BindingCommand clickCommand,
            final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // This stub throttles only when isThrottleFirst is true, unlike MVVMHabit, which
                // limits clicks to one a second only when it is false.
                if (isThrottleFirst && now - lastClick < CLICK_INTERVAL) {
                    return;
                }
                lastClick = now;
                clickCommand.execute();
            }
        });
    }
}
