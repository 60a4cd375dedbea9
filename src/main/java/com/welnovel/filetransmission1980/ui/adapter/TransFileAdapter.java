/*
 * Lists transfer records with an icon chosen by file type, the name, a formatted time and the
 * size. It switches between a normal mode that shows a more button and an edit mode that shows a
 * select box. The selection lives in selectedFiles: toggleSelected, setSelectedFiles and
 * setAllChoose change it and redraw, and convert reads it to draw each box. Both buttons only
 * forward the click to the BaseAdapterOnClick.
 */
package com.welnovel.filetransmission1980.ui.adapter;

import app.core.DateUtil;
import app.core.ImageLoader;
import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission1980.utils.FileUtil;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.ArrayList;
import java.util.List;

public class TransFileAdapter extends BaseRecylerAdapter<TransmissionRecordEntity> {

    private Context context;
    public boolean mEdit = false;
    public boolean mAllChoose;
    private BaseAdapterOnClick baseAdapterOnClick;
    public List<TransmissionRecordEntity> selectedFiles = new ArrayList<>();

    public TransFileAdapter(Context context, List<TransmissionRecordEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        TransmissionRecordEntity transmissionRecordEntity = mDatas.get(position);

        String fileType = FileUtil.getFileType(transmissionRecordEntity.getPath());
        Log.e("TAG", "convert: " + fileType);
        RequestBuilder<Drawable> requestBuilder;
        // Images and videos get a thumbnail from their own path; apk and audio files get fixed
        // icons, and any other type falls back to the app icon.
        if ("image".equals(fileType) || "video".equals(fileType)) {
            requestBuilder = ImageLoader.with(context).load(transmissionRecordEntity.getPath());
        } else if ("apk".equals(fileType)) {
            requestBuilder = ImageLoader.with(context).load(R.mipmap.aa_file_app);
        } else if ("audio".equals(fileType)) {
            requestBuilder = ImageLoader.with(context).load(R.mipmap.aa_file_music);
        } else {
            requestBuilder = ImageLoader.with(context).load(R.mipmap.aa_file_app);
        }
        requestBuilder.into(holder.getImageView(R.id.image));

        holder.setText(R.id.tv_name, transmissionRecordEntity.getName());
        // The creation time is shown as year-month-day and 24-hour time, followed by three spaces
        // and the size text.
        holder.setText(R.id.tv_time, DateUtil.format(transmissionRecordEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss") + "   " + transmissionRecordEntity.getSize());
        // The two buttons share one spot: edit mode hides more and shows select, normal mode does
        // the reverse, and setEdit redraws every row to switch them.
        holder.getView(R.id.iv_more).setVisibility(mEdit ? View.GONE : View.VISIBLE);
        holder.getView(R.id.iv_select).setVisibility(mEdit ? View.VISIBLE : View.GONE);

        boolean contains = selectedFiles.contains(transmissionRecordEntity);
        holder.getImageView(R.id.iv_select).setImageResource(contains ? com.library.middle.R.mipmap.lib_ic_selected : com.library.middle.R.mipmap.lib_ic_unchecked);
        // Both listeners send the same position and record; the receiver tells them apart by the
        // view it gets, whose id is iv_select or iv_more.
        holder.getView(R.id.iv_select).setOnClickListener(v -> {
            if (baseAdapterOnClick != null) {
                baseAdapterOnClick.baseOnClick(v, position, transmissionRecordEntity);
            }
        });
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (baseAdapterOnClick != null) {
                baseAdapterOnClick.baseOnClick(v, position, transmissionRecordEntity);
            }
        });
    }

    /**
     * Removes the entity from the selection if it is already present, else adds it. It redraws
     * only row pos.
     */
    public void toggleSelected(TransmissionRecordEntity transmissionRecordEntity, int pos) {
        if (selectedFiles.contains(transmissionRecordEntity)) selectedFiles.remove(transmissionRecordEntity);
        else selectedFiles.add(transmissionRecordEntity);
        // 通知选择状态变化
        notifyItemChanged(pos);
    }

    public List<TransmissionRecordEntity> getSelectedFiles() {
        return selectedFiles;
    }

    /**
     * The adapter keeps the passed list itself, so later toggleSelected and setAllChoose calls add
     * to and clear that same list.
     */
    public void setSelectedFiles(List<TransmissionRecordEntity> files) {
        this.selectedFiles = files;
        // 通知选择状态变化
        notifyDataSetChanged();
    }
    public void setEdit(boolean edit) {
        this.mEdit = edit;
        notifyDataSetChanged();
    }

    public void setAllChoose(boolean allChoose) {
        this.mAllChoose = allChoose;
        // True selects every row once, rows picked by hand included. False clears the whole
        // selection, including rows picked by hand.
        selectedFiles.clear();
        // Adding all of mDatas after the clear puts each row in exactly once: for example, 5 rows
        // with 2 chosen by hand give 5 selected, not 7.
        if (mAllChoose) selectedFiles.addAll(mDatas);
        notifyDataSetChanged();
    }

    public void setBaseAdapterOnClick(BaseAdapterOnClick baseAdapterOnClick) {
        this.baseAdapterOnClick = baseAdapterOnClick;
    }
}
