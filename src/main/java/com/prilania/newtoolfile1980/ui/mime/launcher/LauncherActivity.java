/*
 * Opens the main screen at once and closes itself, with activity_launcher set as its layout.
 */
package com.prilania.newtoolfile1980.ui.mime.launcher;

import android.os.Bundle;
import android.view.View;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.newtoolfile1980.databinding.ActivityLauncherBinding;
import com.prilania.newtoolfile1980.ui.mime.main.MainActivity;
import com.xwkppp.sqzao.R;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, BasePresenter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
    }

    @Override
    public void initView() {
        // Calling finish() right after the launch keeps this activity off the back stack, so Back
        // from the main screen does not return here.
        skipAct(MainActivity.class);
        finish();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
