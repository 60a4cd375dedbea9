/*
 * Fills each row of an installed-app list from an AppInfo: its icon, label and package name, with
 * a default icon or empty text when a field is null. The more button passes its own view, the bean
 * and the row position to the OnMoreClickListener. Because the listener is looked up at click
 * time, it can be attached after the adapter is created.
 */
package com.prilania.newtoolfile1980.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.welnovel.filetransmission1980.entitys.AppInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.xwkppp.sqzao.R;

import java.util.List;

public class AppManageAdapter extends BaseRecylerAdapter<AppInfo> {

    public AppManageAdapter(Context context, List<AppInfo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    private Context context;

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        AppInfo bean = mDatas.get(position);
        Bitmap icon = bean.icon;
        if (icon != null) {
            holder.setImageBitmap(R.id.iv_icon, icon);
        } else {
            // With no bitmap the row shows the default app icon, so a recycled row does not keep
            // the previous app's icon.
            holder.setImageResource(R.id.iv_icon, R.mipmap.aa_file_app);
        }
        String label = bean.label;
        if (label == null) label = "";
        holder.setText(R.id.tv_name, label);

        String package_name = bean.package_name;
        if (package_name == null) package_name = "";
        holder.setText(R.id.tv_count, package_name);

        ImageView ivMore = (ImageView) holder.getView(R.id.iv_more);
        // The lambda captures bean and position from this bind; a null listener makes the tap do
        // nothing.
        ivMore.setOnClickListener(v -> {
            if (onMoreClickListener != null) {
                onMoreClickListener.onItemMoreClick(ivMore, bean, position);
            }
        });

    }

    private OnMoreClickListener onMoreClickListener;

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public interface OnMoreClickListener {
        void onItemMoreClick(View view, AppInfo bean, int position);
    }
}
