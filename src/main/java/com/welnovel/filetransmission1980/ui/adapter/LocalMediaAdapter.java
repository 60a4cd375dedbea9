/*
 * Shows image and video files as thumbnail cells, with a duration label for videos and a select
 * icon, and keeps the chosen files in an ordered list capped at max. The thumbnail is loaded from
 * the file path. The icon click toggles the file, redraws its cell and tells the optional
 * OnMediaSelectedListener. clearList empties the selection and redraws all cells, and
 * getSelectedMediaList returns the live list.
 */
package com.welnovel.filetransmission1980.ui.adapter;

import app.core.ImageLoader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.kathline.library1980.content.ZFileBean;
import com.welnovel.filetransmission1980.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaAdapter extends BaseRecylerAdapter<ZFileBean> {

    private List<ZFileBean> selectedMediaList = new ArrayList<>();
    private boolean mEdit = false;
    public boolean mSingle;
    private Context context;
    public int max;
    private BaseAdapterOnClick baseAdapterOnClick;

    public LocalMediaAdapter(Context context, List<ZFileBean> datas, int layoutId, int max) {
        super(context, datas, layoutId);
        this.context = context;
        this.max = max;
    }

    public void clearList() {
        selectedMediaList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ZFileBean media = mDatas.get(position);
        ImageLoader.with(context).load(media.getPath()).into(holder.getImageView(R.id.res_icon));
        // 显示视频时长
        String mimeType = media.getMimeType();
        // Only MIME types beginning with "video" show the label; a null type or an image hides it,
        // and the GONE branch also resets a recycled cell that showed a video before.
        if (mimeType != null && mimeType.startsWith("video")) {
            holder.getTextView(R.id.tv_duration).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_duration, media.getDuration());
        } else {
            holder.getTextView(R.id.tv_duration).setVisibility(View.GONE);
        }

        boolean containsKey = this.selectedMediaList.contains(media);
        holder.getImageView(R.id.iv_choose).setImageResource(containsKey ? com.library.middle.R.mipmap.lib_ic_selected : com.library.middle.R.mipmap.lib_ic_unchecked);

        holder.getView(R.id.iv_choose).setOnClickListener(v -> {
            boolean isSelected = true;
            if (!selectedMediaList.contains(media)) {
                // max is a public field read at click time, so a change to it applies from the
                // next tap. At the cap, for example max 9 with 9 chosen, an unchosen cell shows
                // the toast and returns before the redraw and the callback; a chosen cell can
                // still be removed.
                if (selectedMediaList.size() >= max) {
                    // 限制最多选择max个
                    ToastUtils.showShort("最多选择" + max + "个");
                    return;
                }
                selectedMediaList.add(media);
            } else {
                selectedMediaList.remove(media);
                isSelected = false;
            }
            // 通知选择状态变化
            notifyItemChanged(position);
            if (onMediaSelectedListener != null) {
                onMediaSelectedListener.onMediaSelected(media, isSelected);
            }
        });
    }

    public List<ZFileBean> getSelectedMediaList() {
        return selectedMediaList;
    }

    public void setBaseAdapterOnClick(BaseAdapterOnClick baseAdapterOnClick) {
        this.baseAdapterOnClick = baseAdapterOnClick;
    }

    private OnMediaSelectedListener onMediaSelectedListener;

    public void setOnMediaSelectedListener(OnMediaSelectedListener listener) {
        this.onMediaSelectedListener = listener;
    }

    public interface OnMediaSelectedListener {
        void onMediaSelected(ZFileBean mediaModel, boolean isSelected);
    }
}
