/*
 * Sets vertical gaps between RecyclerView items: items at adapter positions 0 to 3 get
 * spaceFirstRow above, all others get spaceNonFirstRow above, and every item gets spaceNonFirstRow
 * below.
 */
package com.brivofen.kuka.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description:  设置条目间隔
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spaceFirstRow;
    private int spaceNonFirstRow;

    public SpaceItemDecoration(int spaceFirstRow, int spaceNonFirstRow) {
        this.spaceFirstRow = spaceFirstRow;
        this.spaceNonFirstRow = spaceNonFirstRow;
    }

    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 前4项视为第一行
        if (parent.getChildAdapterPosition(view) < 4) {
            // With (20, 10), position 2 gets top 20 and bottom 10, and position 5 gets 10 and 10,
            // so rows after the first sit 20 apart.
            outRect.top = spaceFirstRow;
        } else {
            outRect.top = spaceNonFirstRow;
        }
        outRect.bottom = spaceNonFirstRow;
    }
}
