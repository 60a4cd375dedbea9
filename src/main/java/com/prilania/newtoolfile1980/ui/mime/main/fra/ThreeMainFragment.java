/*
 * Main-screen tab for compression tools, routing each card click to the matching screen. The
 * compress and extract cards first ask for all-files access through a confirm popup, and
 * ZipAndCompressActivity opens only after every requested permission is granted. The extract card
 * also waits for an ad to finish before asking, while the two record cards open at once. A banner
 * goes into container5 when the view is built, and the MAIN_03 ad position is loaded again on
 * every resume.
 */
package com.prilania.newtoolfile1980.ui.mime.main.fra;

import app.core.AdManager;
import app.core.AdPosition;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.newtoolfile1980.databinding.FraMain03Binding;
import com.prilania.newtoolfile1980.ui.mime.format.ZipAndCompressActivity;
import com.prilania.newtoolfile1980.ui.mime.format.ZipRecordActivity;
import com.prilania.newtoolfile1980.utils.VTBStringUtils;
import com.xwkppp.sqzao.R;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    /**
     * Puts an action behind the MANAGE_EXTERNAL_STORAGE request: action runs only inside the
     * granted branch of the callback. On refusal it never runs, and a short toast asks for storage
     * permission instead.
     */
    private void toStart(Runnable action) {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(ThreeMainFragment.this,true,true,
                "存储权限申请",
                "\n所有文件访问权限--\n" +
                        "为了方便您对手机内的各类文档进行压缩与解压处理，我们需要申请“所有文件访问权限”。开启后，您可以更高效地管理及处理压缩文件。点击“确定”前往设置页面开启。",
                true,
                VTBStringUtils.getPersmissionsPrompt(this.mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allGranted) {
                        if (allGranted) {
                            action.run();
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
        //加载广告
        AdManager.getInstance().loadBanner(this.getActivity(),binding.container5);

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.cl_unzip_card:
                // The permission request starts only from onAdFinished, so on this card the ad
                // comes before the storage prompt.
                AdManager.getInstance().showAd(getActivity(), new AdManager.OnAdFinishListener() {
                    @Override
                    public void onAdFinished() {
                        // Mode 1 comes from the extract card and 0 from the compress card below;
                        // the record cards pass the same two values to ZipRecordActivity.
                        toStart(() -> ZipAndCompressActivity.start(mContext,1));
                    }
                });
                break;
            case R.id.cl_zip_card:
                toStart(() -> ZipAndCompressActivity.start(mContext,0));
                break;
            case R.id.cl_zip_record_card://压缩记录
                // Record screens open without any permission check; 0 is the compression history
                // and 1 the extraction history, matching the modes used above.
                ZipRecordActivity.start(mContext,0);
                break;
            case R.id.cl_unzip_record_card://解压记录
                ZipRecordActivity.start(mContext,1);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on each resume rather than once in initView, so the position is loaded again
        // whenever the tab comes back into view.
        AdManager.getInstance().loadPosition(this.getActivity(), AdPosition.MAIN_03);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }
}
