/*
 * Binds each PersonalInformationEntity to a row by copying its six text getters, in order, into
 * the views tv_p_01 to tv_p_06.
 */
package com.prilania.newtoolfile1980.ui.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.newtoolfile1980.entitys.PersonalInformationEntity;
import com.xwkppp.sqzao.R;

import java.util.List;

public class PersonalInformationAdapter extends BaseRecylerAdapter<PersonalInformationEntity> {

    public PersonalInformationAdapter(Context context, List<PersonalInformationEntity> mDatas, int layoutId ) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Text n always goes to tv_p_0n, so the layout id given to the constructor decides where
        // each value appears.
        holder.setText(R.id.tv_p_01, mDatas.get(position).getText1());
        holder.setText(R.id.tv_p_02, mDatas.get(position).getText2());
        holder.setText(R.id.tv_p_03, mDatas.get(position).getText3());
        holder.setText(R.id.tv_p_04, mDatas.get(position).getText4());
        holder.setText(R.id.tv_p_05, mDatas.get(position).getText5());
        holder.setText(R.id.tv_p_06, mDatas.get(position).getText6());
    }
}
