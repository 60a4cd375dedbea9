/*
 * Handles the home tab's buttons: each tapped view id leads to a send screen, a receive screen or
 * a record list. Receiving first goes through a location permission prompt. Clicks arrive through
 * the layout's click variable, which bindEvent sets. The picture and video send buttons share one
 * picker and differ only by a boolean flag. The record buttons share one list screen and differ
 * only by a type key.
 */
package com.prilania.newtoolfile1980.ui.mime.main.fra;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.newtoolfile1980.databinding.FraMain01Binding;
import com.welnovel.filetransmission1980.ui.mime.transfer.ReceiverActivity;
import com.welnovel.filetransmission1980.ui.mime.transfer.ReceiverListActivity;
import com.welnovel.filetransmission1980.ui.mime.transfer.SelectFileActivity;
import com.welnovel.filetransmission1980.ui.mime.transfer.SelectFileActivity2;
import com.welnovel.filetransmission1980.utils.VTBVbftStringUtils;
import com.xwkppp.sqzao.R;

/**
 * The home (transfer) tab: send, send pictures or videos, receive, and the records of each file
 * type that a transfer writes.
 */
public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    /**
     * ReceiverActivity opens its hotspot only with fine location granted and otherwise shows
     * nothing, so the permission is asked for before it opens.
     */
    private void toReceive() {
        // The two Chinese strings shown in the prompt ask for location permission and explain that
        // receiving needs the phone's hotspot, which the system ties to location.
        // ACCESS_FINE_LOCATION is the only permission passed.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(OneMainFragment.this, true, true,
                "定位权限申请",
                "接收文件需要开启本机热点，根据系统要求，开启热点需要定位权限。",
                true,
                VTBVbftStringUtils.getPersmissionsPrompt(this.mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allGranted) {
                        // ReceiverActivity opens only when every requested permission is granted.
                        // On a refusal the user stays on this tab, and a short toast asks for
                        // location permission.
                        if (allGranted) {
                            skipAct(ReceiverActivity.class);
                        } else {
                            ToastUtils.showShort("请授予定位权限");
                        }
                    }
                },
                "android.permission.ACCESS_FINE_LOCATION");
    }

    @Override
    public void bindEvent() {
        // Passes this method to the layout's onClickListener variable, which is how the buttons
        // below reach onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_send://发送
                // Send opens the general file picker with no media flag, unlike the picture and
                // video buttons below.
                skipAct(SelectFileActivity.class);
                break;
            case R.id.tv_receive://接收
                // Receiving does not open directly; toReceive asks for the permission first.
                toReceive();
                break;
            case R.id.tv_send_picture://传图片
                // SelectFileActivity2 takes a flag: true here for pictures, and false on the next
                // button for videos.
                SelectFileActivity2.start(mContext, true);
                break;
            case R.id.tv_send_video://传视频
                SelectFileActivity2.start(mContext, false);
                break;
            // The record types are the ones the send and receive screens write.
            case R.id.tv_record_picture:
                // Each record button passes one type key to the same list screen; only the key
                // differs between these five cases.
                ReceiverListActivity.start(mContext, "type_picture");
                break;
            case R.id.tv_record_video:
                ReceiverListActivity.start(mContext, "type_video");
                break;
            case R.id.tv_record_audio:
                ReceiverListActivity.start(mContext, "type_audio");
                break;
            case R.id.tv_record_apk:
                ReceiverListActivity.start(mContext, "type_apk");
                break;
            case R.id.tv_record_phone://其他文件
                ReceiverListActivity.start(mContext, "type_phone");
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }
}
