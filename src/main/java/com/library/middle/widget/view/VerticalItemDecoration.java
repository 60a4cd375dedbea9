/*
 * Sets per-row spacing for a vertical RecyclerView by filling the outRect of getItemOffsets, which
 * the layout manager adds around each child.
 */
package com.library.middle.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A vertical list inset by horizontalSpace px on both sides, its rows verticalSpace px apart. */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;

    public VerticalItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = horizontalSpace;
        outRect.right = horizontalSpace;
        // Only position 0 gets a top gap. With verticalSpace 16 there is 16 px above the first row
        // and a single 16 px gap between rows instead of 32.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? verticalSpace : 0;
        outRect.bottom = verticalSpace;
    }
}
