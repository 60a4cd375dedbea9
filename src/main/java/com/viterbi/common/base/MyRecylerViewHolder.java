/*
 * Backs each row of BaseRecylerAdapter. convert calls the setters here, which find views through
 * getView and a per-holder cache, so rebinding a recycled row skips findViewById. Each setter
 * returns the holder, so calls can be chained.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import app.core.ImageLoader;

/** Row holder of BaseRecylerAdapter: finds the row's views by id once and keeps them. */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps view id to found view. It lives as long as the holder, which RecyclerView reuses across
     * positions.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public MyRecylerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // An id missing from the row caches null, so it is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public TextView getTextView(int viewId) {
        // The id must name a TextView in this row; another view type throws ClassCastException.
        return (TextView) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public MyRecylerViewHolder setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public MyRecylerViewHolder setImageResource(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
        return this;
    }

    public MyRecylerViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        getImageView(viewId).setImageBitmap(bitmap);
        return this;
    }

    /** Loads the picture at url (a path or an address) into the view with the given options. */
    public MyRecylerViewHolder setImageByUrlHasTag(Context context, int viewId, String url, RequestOptions options) {
        ImageLoader.with(context).load(url).apply(options).into(getImageView(viewId));
        return this;
    }
}
