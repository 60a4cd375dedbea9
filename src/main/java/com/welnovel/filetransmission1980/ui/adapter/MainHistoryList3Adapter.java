/*
 * Binds contact entries into rows with a name, a number, a one-letter avatar, an optional section
 * header and a three-state select marker. A select value of 0 hides the marker, a positive value
 * shows it selected and a negative value shows it unchecked. setSelect cycles that value,
 * getSelectCount counts the positives, and getPositionForSection finds the row where a header
 * starts.
 */
package com.welnovel.filetransmission1980.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.entitys.PhoneNameInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MainHistoryList3Adapter extends BaseRecylerAdapter<PhoneNameInfo> {

    public MainHistoryList3Adapter(Context context, List<PhoneNameInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        PhoneNameInfo entity = mDatas.get(position);
        holder.setText(R.id.tv_compress_time, entity.getName());
        holder.setText(R.id.tv_compress_size, entity.getPhoneNumber());
        TextView tv_avatar = ((TextView) holder.getView(R.id.tv_avatar));
        String name = entity.getName();
        // Takes the first character of the name, or nothing when the name is null or empty.
        tv_avatar.setText(name == null || name.length() <= 0 ? "" : name.substring(0, 1));

        TextView tv_compress_name = ((TextView) holder.getView(R.id.tv_compress_name));
        // A null or empty header hides the label; the VISIBLE branch is needed because rows are
        // recycled.
        if (entity.getNameHead() == null || entity.getNameHead().isEmpty()) {
            tv_compress_name.setVisibility(View.GONE);
        } else {
            tv_compress_name.setVisibility(View.VISIBLE);
            tv_compress_name.setText(entity.getNameHead());
        }

        ImageView iv_compress_head = (ImageView) holder.getView(R.id.iv_compress_head);
        if (entity.getSelect() == 0) {
            // INVISIBLE rather than GONE keeps the marker's space in the layout.
            iv_compress_head.setVisibility(View.INVISIBLE);
        } else {
            iv_compress_head.setVisibility(View.VISIBLE);
            iv_compress_head.setImageResource(entity.getSelect() > 0 ? R.mipmap.lib_ic_selected : R.mipmap.lib_ic_unchecked);
        }
    }

    public int getPositionForSection(String section) {
        // Returns the first row whose header equals section ignoring case, or -1 when none matches
        // or the list is empty.
        for (int i = 0; i < getItemCount(); i++) {
            String nameHead = mDatas.get(i).getNameHead();
            if (nameHead != null && nameHead.equalsIgnoreCase(section)) {
                return i;
            }
        }
        return -1;
    }

    public int getSelectCount() {
        int count = 0;
        for (PhoneNameInfo phoneNameInfo : mDatas) {
            if (phoneNameInfo.getSelect() > 0) count++;
        }
        return count;
    }

    public void setSelect(int position) {
        PhoneNameInfo phoneNameInfo = mDatas.get(position);
        // 0 becomes 1, and any other value flips its sign: 1 becomes -1 and -1 becomes 1. Once
        // touched, a row never goes back to the hidden state.
        phoneNameInfo.setSelect(phoneNameInfo.getSelect() == 0 ? 1 : -phoneNameInfo.getSelect());
        notifyItemChanged(position);
    }
}
