/*
 * Reads a view's layout params once as margin params, then each setter edits one dimension or
 * margin on that same object and reapplies it so the view is laid out again.
 */
package app.core;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Layout wrapper that updates a view's size and margins through its cached layout params.
 */
public class ViewLayoutHelper {

    public final View view;

    /** Cached layout params of the view. */
    public final ViewGroup.MarginLayoutParams layoutParams;

    public ViewLayoutHelper(View view) {
        this.view = view;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The view must already carry margin-capable layout params, or this cast throws
        // ClassCastException.
        this.layoutParams = (ViewGroup.MarginLayoutParams) lp;
        // Inside a LinearLayout the view is also aligned to the start edge.
        if (this.layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) this.layoutParams).gravity = Gravity.START;
        }
    }

    public void setHeight(float height) {
        // Rounded to the nearest pixel, e.g. 12.5f becomes 13 and 12.4f becomes 12; reapplying the
        // params is what triggers the relayout.
        layoutParams.height = Math.round(height);
        view.setLayoutParams(layoutParams);
    }

    public void setLeftMargin(int px) {
        layoutParams.leftMargin = px;
        view.setLayoutParams(layoutParams);
    }

    public void setTopMargin(int px) {
        layoutParams.topMargin = px;
        view.setLayoutParams(layoutParams);
    }

    public void setWidth(float width) {
        layoutParams.width = Math.round(width);
        view.setLayoutParams(layoutParams);
    }
}
