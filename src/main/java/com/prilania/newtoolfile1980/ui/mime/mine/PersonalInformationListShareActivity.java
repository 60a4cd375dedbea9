/*
 * Lists the personal_information_share string array under a titled bar. Rows pass through
 * PersonalInformationEntity.fromRows into PersonalInformationAdapter with
 * item_personal_information, the same adapter and row layout as the collection list. initView runs
 * once from setDataBindingLayout inside onCreate and fills the list; nothing here reacts to
 * clicks.
 */
package com.prilania.newtoolfile1980.ui.mime.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.newtoolfile1980.databinding.ActivityUserPersonalInformationListShareBinding;
import com.prilania.newtoolfile1980.entitys.PersonalInformationEntity;
import com.prilania.newtoolfile1980.ui.adapter.PersonalInformationAdapter;
import com.xwkppp.sqzao.R;

public class PersonalInformationListShareActivity extends WrapperBaseActivity<ActivityUserPersonalInformationListShareBinding, BasePresenter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so that mContext is set before initView reads it.
        setDataBindingLayout(R.layout.activity_user_personal_information_list_share);
    }

    @Override
    public void initView() {
        initToolBar("第三方信息共享清单");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        // A LinearLayoutManager with no further settings lays out one row per line, scrolling
        // vertically.
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rv.setAdapter(new PersonalInformationAdapter(mContext,
                PersonalInformationEntity.fromRows(getResources().getStringArray(R.array.personal_information_share)),
                R.layout.item_personal_information));
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
