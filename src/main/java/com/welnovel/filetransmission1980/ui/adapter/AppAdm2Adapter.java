/*
 * Binds installed-app entries (icon, label, package name, size) into list rows and keeps a
 * multi-selection in chooseData, which convert reads to pick the selected or unchecked icon for
 * each row.
 */
package com.welnovel.filetransmission1980.ui.adapter;

import android.content.Context;

import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.entitys.AppInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AppAdm2Adapter extends BaseRecylerAdapter<AppInfo> {
    private int seIndex = 0;
    public List<AppInfo> chooseData = new ArrayList<>();

    public AppAdm2Adapter(Context context, List<AppInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageBitmap(R.id.iv_icon, mDatas.get(position).icon);
        holder.setText(R.id.tv_name, mDatas.get(position).label);
        holder.setText(R.id.tv_count, "包名 : " + mDatas.get(position).package_name);
        holder.setText(R.id.tv_size, mDatas.get(position).getSize());

        // The selection is matched with List.contains, so it follows AppInfo's equals.
        boolean contains = chooseData.contains(mDatas.get(position));
        holder.setImageResource(R.id.iv_se, contains ? R.mipmap.lib_ic_selected : R.mipmap.lib_ic_unchecked2);

    }

    public List<AppInfo> getChooseData() {
        return chooseData;
    }

    /**
     * Adds the app if absent and removes it if present; it only edits chooseData, so a row shows
     * its new icon once the adapter rebinds it.
     */
    public void toggleSelect(AppInfo appInfo) {
        if (chooseData.contains(appInfo)) chooseData.remove(appInfo);
        else chooseData.add(appInfo);
    }
}
