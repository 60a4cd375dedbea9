/*
 * Shows a list of files, each with a thumbnail or type icon, its name, date and size, and a
 * duration for video files, and supports a selection mode. The selection lives in resultList:
 * convert draws each row's check icon from it, chooseItem adds or removes the tapped bean and
 * redraws that row, and setAllChoose replaces it as a whole. setEdit switches every row between
 * edit mode, which shows the check box and hides the more button, and normal mode, where only the
 * more button shows and reports taps through BaseAdapterOnClick.
 */
package com.prilania.newtoolfile1980.ui.adapter;

import app.core.FileUtils2;
import app.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.kathline.library1980.content.ZFileBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.xwkppp.sqzao.R;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends BaseRecylerAdapter<ZFileBean> {

    public FileAdapter(Context context, List<ZFileBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    public Context context;

    public boolean mAllChoose;
    public boolean mSingle;
    /**
     * Beans the user has selected. Membership is tested with contains and remove, so it depends on
     * how ZFileBean defines equality.
     */
    public List<ZFileBean> resultList = new ArrayList<>();

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ZFileBean bean = mDatas.get(position);
        String mimeType = bean.getMimeType();
        int resId;
        // A video or image MIME type loads a thumbnail from the path, and audio gets a fixed music
        // icon. Any other type, or a missing MIME type, falls back to an icon chosen from the path
        // suffix.
        if (!TextUtils.isEmpty(mimeType)) {
            if (mimeType.startsWith("video") || mimeType.startsWith("image")) {
                //加载图片
                ImageLoader.with(context).load(bean.getPath()).into(holder.getImageView(R.id.iv_media));
            } else if (mimeType.startsWith("audio")) {
                holder.getImageView(R.id.iv_media).setImageResource(R.mipmap.aa_file_music);
            } else {
                resId = getIconRes(bean.getPath());
                holder.getImageView(R.id.iv_media).setImageResource(resId);
            }
        }else {
            resId = getIconRes(bean.getPath());
            holder.getImageView(R.id.iv_media).setImageResource(resId);
        }
        holder.setText(R.id.tv_duration, bean.getDuration());

        // The duration text is set on every row but shown only for video files. Because visibility
        // is set again on each bind, recycled rows of other types stay hidden.
        boolean videoFile = FileUtils2.isVideoFile(bean.getFileName(), bean.getMimeType());
        if (videoFile){
            holder.getView(R.id.tv_duration).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tv_duration).setVisibility(View.GONE);
        }


        holder.setText(R.id.tv_media_name, bean.getFileName());
        holder.setText(R.id.tv_media_time, bean.getDate() +"  "+ bean.getSize());

        changeUi((ImageView) holder.getView(R.id.iv_select), bean);
        // INVISIBLE keeps the check box's space outside edit mode, while the more button uses GONE
        // and frees its space in edit mode.
        holder.getView(R.id.iv_select).setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);

        holder.getImageView(R.id.iv_more).setVisibility(isEdit ? View.GONE : View.VISIBLE);

        holder.getView(R.id.iv_select).setOnClickListener(v -> {
            chooseItem((ImageView) holder.getView(R.id.iv_select), bean, position);
        });
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (baseAdapterOnClick!=null){
                baseAdapterOnClick.baseOnClick(v, position, bean);
            }
        });
    }

    /**
     * 改变UI
     */
    private void changeUi(ImageView iv, ZFileBean data) {
        iv.setImageResource(resultList.contains(data) ? R.mipmap.lib_ic_selected : R.mipmap.lib_ic_unchecked);
    }

    private void chooseItem(ImageView iv, ZFileBean item, int position) {
        if (resultList.contains(item)) {
            resultList.remove(item);
        } else {
            // In single mode a second pick is refused with a toast until the chosen item is
            // deselected; deselecting always works. Example: with one item chosen, tapping another
            // leaves the size at 1.
            if (mSingle && resultList.size() == 1) {
                ToastUtils.showShort("最多只能选择一个哦");
            } else {
                resultList.add(item);
            }
        }
        // Rebinding the row makes convert call changeUi, which redraws the check icon from
        // resultList.
        notifyItemChanged(position);
    }

    /**
     * Checks plain, case-sensitive suffixes without a dot, in this order, and falls back to the
     * doc icon. Example: "a/b.zip" gives the zip icon, while "a/b.PDF" and "a/b.ppt" give the doc
     * icon. A null path throws.
     */
    public static int getIconRes(String path) {
        if (path.endsWith("doc")) {
            return R.mipmap.aa_file_doc;
        } else if (path.endsWith("txt")) {
            return R.mipmap.aa_file_doc;
        } else if (path.endsWith("pdf")) {
            return R.mipmap.aa_file_pdf;
        } else if (path.endsWith("xlsx")) {
            return R.mipmap.aa_file_xlsx;
        } else if (path.endsWith("docx")) {
            return R.mipmap.aa_file_doc;
        } else if (path.endsWith("pptx")) {
            return R.mipmap.aa_file_ppt;
        } else if (path.endsWith("apk")) {
            return R.mipmap.aa_file_apk;
        } else if (path.endsWith("rar") || path.endsWith("zip")) {
            return R.mipmap.aa_file_zip;
        } else {
            return R.mipmap.aa_file_doc;
        }
    }

    private BaseAdapterOnClick baseAdapterOnClick;
    public void setBaseAdapterOnClick(BaseAdapterOnClick baseAdapterOnClick) {
        this.baseAdapterOnClick = baseAdapterOnClick;
    }


    public List<ZFileBean> getList() {
        return mDatas;
    }

    public boolean ismSingle() {
        return mSingle;
    }

    public List<ZFileBean> getResultList() {
        return resultList;
    }

    /**
     * Keeps the given list object itself, so later changes from either side are shared. Rows must
     * be rebound to show them.
     */
    public void setResultList(List<ZFileBean> resultList) {
        this.resultList = resultList;
    }

    public void setSingle(boolean mSingle) {
        this.mSingle = mSingle;
    }


    private boolean isEdit;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // A full refresh is needed because every row's check box and more button change
        // visibility.
        notifyDataSetChanged();
    }

    public void setAllChoose(boolean mAllChoose) {
        this.mAllChoose = mAllChoose;
        // copy so that deselecting an item does not remove it from the data list
        resultList = mAllChoose && mDatas != null ? new ArrayList<>(mDatas) : mAllChoose ? mDatas : new ArrayList<>();
        notifyDataSetChanged();
    }

}
