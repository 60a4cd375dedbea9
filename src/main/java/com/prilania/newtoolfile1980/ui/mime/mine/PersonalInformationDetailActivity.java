/*
 * Shows rows read from the personal_information_detail string array under a title bar with a back
 * icon. PersonalInformationEntity.fromRows turns the array into entities, and
 * PersonalInformationDetailAdapter draws each one with item_personal_information_detail. The
 * wrapper base calls initView from setDataBindingLayout, so the list is filled during onCreate. No
 * clicks are handled here.
 */
package com.prilania.newtoolfile1980.ui.mime.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.newtoolfile1980.databinding.ActivityUserPersonalInformationDetailBinding;
import com.prilania.newtoolfile1980.entitys.PersonalInformationEntity;
import com.prilania.newtoolfile1980.ui.adapter.PersonalInformationDetailAdapter;
import com.xwkppp.sqzao.R;

public class PersonalInformationDetailActivity extends WrapperBaseActivity<ActivityUserPersonalInformationDetailBinding, BasePresenter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which sets the mContext that initView uses for the layout
        // manager and adapter.
        setDataBindingLayout(R.layout.activity_user_personal_information_detail);
    }

    @Override
    public void initView() {
        initToolBar("个人信息收集明细");
        // The wrapper already wires the back icon to close the screen; this line only sets its
        // image.
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rv.setAdapter(new PersonalInformationDetailAdapter(mContext,
                PersonalInformationEntity.fromRows(getResources().getStringArray(R.array.personal_information_detail)),
                R.layout.item_personal_information_detail));
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
