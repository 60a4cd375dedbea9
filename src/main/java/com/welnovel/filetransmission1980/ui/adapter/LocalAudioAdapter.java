/*
 * Shows audio files as rows of title and artist/album text with a tap-to-select icon, and keeps
 * the chosen files in an ordered list capped at max. Each icon click toggles that file, redraws
 * only that row and then reports the change to the optional OnMediaSelectedListener. clearList
 * empties the selection and redraws every row, and getSelectedMediaList returns the live list.
 */
package com.welnovel.filetransmission1980.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.kathline.library1980.content.ZFileBean;
import com.welnovel.filetransmission1980.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalAudioAdapter extends BaseRecylerAdapter<ZFileBean> {

    private List<ZFileBean> selectedMediaList = new ArrayList<>();
    private Context context;
    private int max;

    public LocalAudioAdapter(Context context, List<ZFileBean> datas, int layoutId, int max) {
        super(context, datas, layoutId);
        this.context = context;
        this.max = max;
    }

    public void clearList() {
        selectedMediaList.clear();
        notifyDataSetChanged();
    }

    private OnMediaSelectedListener onMediaSelectedListener;

    public interface OnMediaSelectedListener {
        void onMediaSelected(ZFileBean mediaModel, boolean isSelected);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ZFileBean media = mDatas.get(position);
        // Null metadata becomes an empty string, so a file with no artist and no album shows just
        // the three-space separator.
        String title = media.getTitle() == null ? "" : media.getTitle();
        holder.setText(R.id.tv_name, title);
        String artist = media.getArtist() == null ? "" : media.getArtist();
        String album = media.getAlbum() == null ? "" : media.getAlbum();
        holder.setText(R.id.tv_info, artist + "   " + album);
        boolean containsKey = this.selectedMediaList.contains(media);
        holder.getImageView(R.id.iv_choose).setImageResource(containsKey ? com.library.middle.R.mipmap.lib_ic_selected : com.library.middle.R.mipmap.lib_ic_unchecked2);

        holder.getView(R.id.iv_choose).setOnClickListener(v -> {
            boolean isSelected = true;
            // Adding is refused once the list holds max items: with max 3 and three chosen,
            // tapping a fourth shows the toast and changes nothing, while tapping a chosen one
            // still removes it. With max 0 nothing can be chosen.
            if (!selectedMediaList.contains(media)) {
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
            // The listener fires only after a real add or remove, never for a refused add.
            if (onMediaSelectedListener != null) {
                onMediaSelectedListener.onMediaSelected(media, isSelected);
            }
        });
    }

    public List<ZFileBean> getSelectedMediaList() {
        return selectedMediaList;
    }

    public void setOnMediaSelectedListener(OnMediaSelectedListener listener) {
        this.onMediaSelectedListener = listener;
    }
}
