/*
 * File-management tab that fills its header with the device model and Android release, loads a
 * banner and routes card clicks. The video, picture and document cards each pass an extension
 * array from FileUtils2 and a title to toFileManager. toFileManager puts AllFileActivity behind an
 * all-files access prompt. The device and installed-apps cards go through skipAct with no
 * permission step. The MAIN_02 ad position is loaded again on each resume.
 */
package com.prilania.newtoolfile1980.ui.mime.main.fra;

import app.core.AdManager;
import app.core.AdPosition;
import app.core.FileUtils2;

import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.newtoolfile1980.databinding.FraMain02Binding;
import com.prilania.newtoolfile1980.ui.mime.file.AllFileActivity;
import com.prilania.newtoolfile1980.ui.mime.file.AppManageActivity;
import com.prilania.newtoolfile1980.ui.mime.tool.DeviceInfoActivity;
import com.prilania.newtoolfile1980.utils.VTBStringUtils;
import com.xwkppp.sqzao.R;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    /**
     * 通用的跳转到文件管理器的方法
     */
    private void toFileManager(String[] fileTypes, String typeName) {
        // typeName is used twice: it is spliced into the prompt so the user sees which feature
        // needs access, and it is passed to AllFileActivity along with fileTypes once all
        // permissions are granted. On refusal only a toast is shown and nothing opens.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(TwoMainFragment.this,true,true,
                "所有文件访问权限",
                ("当前正在使用【" +typeName+"】功能，需要读取本机对应类型的文件，用于在列表中展示、预览、打开、重命名或删除您选择的文件。"),
                true,
                VTBStringUtils.getPersmissionsPrompt(this.mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allGranted) {
                        if (allGranted) {
                            AllFileActivity.start(mContext, fileTypes,typeName);
                        } else{
                            ToastUtils.showShort("请授予存储权限");
                        }
                    }
                },
                "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Both values are read straight from Build; for example, a release string of 14 shows as
        // "Android 14".
        binding.setDeviceName(Build.MODEL);
        binding.setSystemVersion("Android " + Build.VERSION.RELEASE);
        //加载广告
        AdManager.getInstance().loadBanner(this.getActivity(),binding.container);

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.cl_my_device_card://我的设备
                skipAct(DeviceInfoActivity.class);
                break;
            case R.id.cl_video_card://视频
                // The file cards differ only in the extension array and title they pass, so a new
                // category needs another case with its own FileUtils2 list.
                toFileManager(FileUtils2.videoExtensions,"视频管理");
                break;
            case R.id.cl_album_card://图片
                toFileManager(FileUtils2.imageExtensions,"图片管理");
                break;
            case R.id.cl_doc_card://文档
                toFileManager(FileUtils2.documentExtensions,"文档管理");
                break;
            case R.id.cl_apk_card://安装包
                skipAct(AppManageActivity.class);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the tab's ad position is loaded again
        // each time it becomes visible.
        AdManager.getInstance().loadPosition(this.getActivity(), AdPosition.MAIN_02);

    }



    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }
}
