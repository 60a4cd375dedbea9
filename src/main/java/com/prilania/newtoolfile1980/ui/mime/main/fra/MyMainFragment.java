/*
 * Handles the "my" tab: its layout routes view clicks to onClickCallback, which opens one of three
 * personal-information screens, chosen by the id of the tapped view.
 */
package com.prilania.newtoolfile1980.ui.mime.main.fra;

import android.view.View;

import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.prilania.newtoolfile1980.databinding.FraMainMyBinding;
import com.prilania.newtoolfile1980.ui.mime.mine.PersonalInformationDetailActivity;
import com.prilania.newtoolfile1980.ui.mime.mine.PersonalInformationListActivity;
import com.prilania.newtoolfile1980.ui.mime.mine.PersonalInformationListShareActivity;
import com.xwkppp.sqzao.R;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        // Passes this method to the layout's onClickListener variable, so views in fra_main_my
        // that use that variable send their clicks to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClickCallback(View view) {
        // An id with no case is ignored, so a new clickable view does nothing until a case is
        // added here.
        switch (view.getId()) {
            case R.id.tv_personal_information_list://个人信息收集清单
                skipAct(PersonalInformationListActivity.class);
                break;
            case R.id.tv_personal_information_detail://个人信息收集明细
                skipAct(PersonalInformationDetailActivity.class);
                break;
            case R.id.tv_personal_information_share://第三方信息共享清单
                skipAct(PersonalInformationListShareActivity.class);
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
}
