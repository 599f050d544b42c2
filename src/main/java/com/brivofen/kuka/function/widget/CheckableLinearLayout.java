/*
 * A LinearLayout that implements Checkable and adds the state_checked entry to its drawable state
 * while checked. This lets selector backgrounds, and children that duplicate the parent state,
 * show checked styling. setChecked stores the flag and requests a state refresh, which calls
 * onCreateDrawableState.
 */
package com.brivofen.kuka.function.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.alicom.fusion.auth.R;

public class CheckableLinearLayout extends LinearLayout implements Checkable {
    private static final int[] DRAWABLE_STATE_CHECKED = new int[] { android.R.attr.state_checked };

    private boolean mChecked;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.imageButtonStyle);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setChecked(boolean checked) {
        // The refresh runs only on a real change, so calling setChecked(true) again does no work.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {

        if (mChecked) {
            // Asks for one extra slot, then mergeDrawableStates writes state_checked into the free
            // slot of the returned array.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + DRAWABLE_STATE_CHECKED.length);
            mergeDrawableStates(drawableState, DRAWABLE_STATE_CHECKED);

            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }

    }

}
