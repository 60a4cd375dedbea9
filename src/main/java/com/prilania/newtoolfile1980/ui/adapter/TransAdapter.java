/*
 * Lists transfer records, each with a thumbnail or type icon, a name, size and time, using the
 * same edit-and-select flow as FileAdapter. The file kind comes from FileUtil.getFileType on the
 * record path: video and image records load a thumbnail, and all others get an icon based on the
 * path suffix. Chosen records collect in resultList. chooseItem toggles one and redraws its row,
 * setAllChoose replaces the whole selection, and setEdit switches every row between the check box
 * and the more button, whose taps go to baseAdapterOnClick.
 */
package com.prilania.newtoolfile1980.ui.adapter;

import app.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welnovel.filetransmission1980.utils.FileUtil;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.newtoolfile1980.entitys.RecordTransEntity;
import com.xwkppp.sqzao.R;

import java.util.ArrayList;
import java.util.List;

public class TransAdapter extends BaseRecylerAdapter<RecordTransEntity> {

    public TransAdapter(Context context, List<RecordTransEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        mContext = context;
    }

    public Context mContext;

    public boolean mAllChoose;
    public boolean mSingle;
    public List<RecordTransEntity> resultList = new ArrayList<>();

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        RecordTransEntity bean = mDatas.get(position);
        String path = bean.getPath();
        String fileType = FileUtil.getFileType(path);

        int resId;
        // Putting the constant first means a null file type simply falls through to the icon
        // branch, where getIconRes still needs a non-null path.
        if ("video".equals(fileType) || "image".equals(fileType)) {
            // The thumbnail view id is taken from com.kwad.sdk.R rather than the app's own R.
            ImageLoader.with(mContext).load(path).into(holder.getImageView(com.kwad.sdk.R.id.image));
        } else {
            resId = getIconRes(path);
            holder.getImageView(com.kwad.sdk.R.id.image).setImageResource(resId);
        }

        holder.setText(R.id.tv_name, bean.getName());
        // Size comes before time here, the reverse of the date-then-size order in FileAdapter.
        holder.setText(R.id.tv_time, bean.getSize()+"  "+bean.getTime());

        holder.getView(R.id.iv_select).setVisibility(isEdit?View.VISIBLE:View.INVISIBLE);
        holder.getImageView(R.id.iv_more).setVisibility(isEdit?View.GONE:View.VISIBLE);
        // Drawn on every bind, so a recycled row shows this record's selection state and not the
        // previous record's.
        changeUi((ImageView) holder.getView(R.id.iv_select), bean);

        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (baseAdapterOnClick!=null){
                baseAdapterOnClick.baseOnClick(v, position, bean);
            }
        });
        holder.getView(R.id.iv_select).setOnClickListener(v -> {
            chooseItem((ImageView) holder.getView(R.id.iv_select), bean, position);
        });
    }

    /**
     * 改变UI
     */
    private void changeUi(ImageView iv, RecordTransEntity data) {
        iv.setImageResource(resultList.contains(data) ? R.mipmap.lib_ic_selected : R.mipmap.lib_ic_unchecked);
    }

    private void chooseItem(ImageView iv, RecordTransEntity item, int position) {
        if (resultList.contains(item)) {
            resultList.remove(item);
        } else {
            // Single mode caps the selection at one: with one record chosen, tapping another shows
            // a toast and leaves resultList unchanged.
            if (mSingle && resultList.size() == 1) {
                ToastUtils.showShort("最多只能选择一个哦");
            } else {
                resultList.add(item);
            }
        }
        // Only this row is rebound; convert then calls changeUi to redraw its check icon.
        notifyItemChanged(position);
    }

    /**
     * Same suffix table as FileAdapter.getIconRes, so a change to one should also go into the
     * other. Case-sensitive, and the path must not be null.
     */
    public static int getIconRes(String path) {
        // Example: "x/clip.rar" gives the zip icon, and "x/sheet.xls" matches nothing because only
        // xlsx is listed, so it gets the doc icon.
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


    /**
     * While this is null, taps on the more button do nothing.
     */
    public BaseAdapterOnClick baseAdapterOnClick;
    public void setBaseAdapterOnClick(BaseAdapterOnClick baseAdapterOnClick) {
        this.baseAdapterOnClick = baseAdapterOnClick;
    }

    public List<RecordTransEntity> getList() {
        return mDatas;
    }

    public boolean ismSingle() {
        return mSingle;
    }

    public List<RecordTransEntity> getResultList() {
        return resultList;
    }

    public void setResultList(List<RecordTransEntity> resultList) {
        // Takes the given list object itself, so later toggles through chooseItem also change the
        // caller's list.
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
        // A full refresh is needed because the visibility of both buttons changes on every row.
        notifyDataSetChanged();
    }

    public void setAllChoose(boolean mAllChoose) {
        // mAllChoose is only recorded; convert reads the selection from resultList alone.
        this.mAllChoose = mAllChoose;
        // copy so that deselecting an item does not remove it from the data list
        resultList = mAllChoose && mDatas != null ? new ArrayList<>(mDatas) : mAllChoose ? mDatas : new ArrayList<>();
        notifyDataSetChanged();
    }

}
