package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

/** A click on a view inside a list row: the view, the row's position and its item. */
public interface BaseAdapterOnClick {
    void baseOnClick(View view, int position, Object item);
}
