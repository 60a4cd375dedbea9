/*
 * Shows a grid of selected media given as path or URL strings, each with a delete button. The
 * adapter removes nothing itself; it passes the clicked position and string to the
 * BaseAdapterOnClick given at construction.
 */
package com.welnovel.filetransmission1980.ui.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.View;

import com.welnovel.filetransmission1980.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class SelectedMediaSeAdapter extends BaseRecylerAdapter<String> {

    private Context context;
    private BaseAdapterOnClick onClick;

    public SelectedMediaSeAdapter(Context context, List<String> datas, int layoutId, BaseAdapterOnClick onClick) {
        super(context, datas, layoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, final int position) {
        // One drawable serves both as the placeholder while loading and as the fallback on error,
        // with high priority and automatic disk caching.
        RequestOptions options = new RequestOptions()
                .clone()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        holder.setImageByUrlHasTag(context, R.id.iv_image, mDatas.get(position), options);

        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, mDatas.get(position));
                }
            }
        });
    }

    /**
     * Returns the backing list itself, so a caller that removes an item must notify the adapter.
     */
    public List<String> getList() {
        return mDatas;
    }
}
