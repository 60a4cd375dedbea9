/*
 * Runs the receiving side of a file transfer: it starts a local-only Wi-Fi hotspot, shows its name
 * and key as text and as a Wi-Fi QR code, and only after the hotspot is up starts a background
 * service that accepts sender sockets. Each accepted socket gets its own receiver task on the
 * shared executor. Each task reports back through an inner listener that moves every event onto
 * the UI thread. All tasks share a single progress dialog, so a file-name key guarded by a lock
 * decides which transfer may draw on it. Finished files are classified by media type, announced to
 * the media store and stored as history records. Back navigation and destruction cancel the
 * service, close the recorder and release the hotspot.
 */
package com.welnovel.filetransmission1980.ui.mime.transfer;

import app.core.AdManager;
import app.core.FileRemover;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.dao.VbftDatabaseManager;
import com.welnovel.filetransmission1980.databinding.VbftActivityReceiverBinding;
import com.welnovel.filetransmission1980.entitys.FileTransfer;
import com.welnovel.filetransmission1980.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission1980.service.FileReceiverService;
import com.welnovel.filetransmission1980.service.FileReceiverTask;
import com.welnovel.filetransmission1980.service.FileTransferRecorder;
import com.welnovel.filetransmission1980.utils.ExecutorManager;
import com.welnovel.filetransmission1980.utils.FileUtil;
import com.welnovel.filetransmission1980.utils.MediaFile;
import com.welnovel.filetransmission1980.utils.ProgressViewModel;
import com.welnovel.filetransmission1980.utils.QRCode;
import com.welnovel.filetransmission1980.utils.transfer.OnNewTransferListener;
import com.welnovel.filetransmission1980.widget.dialog.ProgressDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;

import java.net.Socket;
import java.util.concurrent.Future;

public class ReceiverActivity extends BaseActivity<VbftActivityReceiverBinding, BasePresenter> {
    /**
     * Future of the listening service; it is cancelled with interruption on back or destroy so its
     * thread is interrupted.
     */
    private Future serviceFuture;

    /**
     * Set to null after closing, so back navigation followed by onDestroy closes the reservation
     * only once.
     */
    private WifiManager.LocalOnlyHotspotReservation hotspotReservation;
    private HandlerThread handlerThread;
    /**
     * One recorder shared by every receiver task. It is created in createConnect, so it stays null
     * when the hotspot never starts, and the cleanup null checks rely on that.
     */
    private FileTransferRecorder recorder;

    /**
     * After creation the builder stays the handle for changing the dialog's title and progress.
     */
    private ProgressDialog.Builder builder;
    private ProgressDialog dialog;
    private WifiManager wifiManager;
    /**
     * Guards uiCurrentFileName. All current callers already run inside runOnUiThread.
     */
    private final Object uiLock = new Object();
    /**
     * The file name of the transfer that currently owns the progress dialog; null means the dialog
     * is free.
     */
    private String uiCurrentFileName = null;

    @Override
    public void initView() {
        // The dialog and its click routing are prepared before the hotspot starts, so they exist
        // before any transfer event can arrive.
        builder = new ProgressDialog.Builder(mContext);
        dialog = builder.create();
        builder.setOnClick(this);
        // Starting the hotspot is asynchronous; the receiving service is created only from its
        // onStarted callback.
        enableHotSpot();
        AdManager.getInstance().loadBanner(this,binding.container);

        AdManager.getInstance().loadInterstitial(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbft_activity_receiver);
    }

    @Override
    public void bindEvent() {
        binding.imgBack.setOnClickListener(this);
    }

    /**
     * Wires the accept loop to per-socket tasks: the service calls onNewTransfer for each sender,
     * and each call builds a fresh model, listener and task that share the one recorder.
     */
    private void createConnect(){
        recorder = new FileTransferRecorder(this);
        FileReceiverService service = new FileReceiverService(new OnNewTransferListener() {
            @Override
            public void onNewTransfer(Socket socket) {
                runOnUiThread(() -> {
                    ProgressViewModel model = new ProgressViewModel(mContext);
                    FileReceiverTask task = new FileReceiverTask(socket, new OnTransferChangeListener(model), recorder);
                    // The task is stored before it is submitted. Listener callbacks read
                    // model.task, and they can only fire once the task is running.
                    model.task = task;
                    model.taskFuture = ExecutorManager.getInstance().getExecutor().submit(model.task);
                });
            }
        });
        serviceFuture = ExecutorManager.getInstance().getExecutor().submit(service);

    }

    private void enableHotSpot() {
        // Without fine location permission the method returns with no message: no hotspot, no QR
        // code and no receiving service.
        if (ContextCompat.checkSelfPermission(ReceiverActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            //没有开启定位权限
            return;
        }
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);


        //判断手机系统版本号
        try {
            // Below Android O nothing is started and nothing is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The loading dialog is hidden again in each of the three callbacks, or in the
                // catch block if the start call throws.
                showLoadingDialog();
                // The no-argument Handler binds to the calling thread's looper, here the main
                // thread from initView, so these callbacks may touch views directly.
                wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.O)
                    public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
                        super.onStarted(reservation);
                        hideLoadingDialog();
                        // A hotspot that starts after the screen is gone is closed again at once.
                        if (isDestroyed()) {
                            reservation.close();
                            return;
                        }
                        hotspotReservation = reservation;
                        // Daemon thread holding the reservation; being a daemon, it does not hold
                        // the process open, and onDestroy interrupts it.
                        handlerThread = new HandlerThread(hotspotReservation);
                        handlerThread.setDaemon(true);
                        handlerThread.start();

                        WifiConfiguration wifiConfiguration = reservation.getWifiConfiguration();
                        String hotSpotSSID = wifiConfiguration.SSID;
                        String hotSpotPassWord = wifiConfiguration.preSharedKey;
                        String hotSpotType = "WPA";

                        //拼接热点信息
                        StringBuilder hotSpotInfo = new StringBuilder();
                        // Builds the common Wi-Fi QR payload; SSID "Net1" with key "k9" gives
                        // "WIFI:T:WPA;S:Net1;P:k9;;".
                        hotSpotInfo.append("WIFI:").append("T:").append(hotSpotType).append(";").append("S:").append(hotSpotSSID).append(";").append("P:").append(hotSpotPassWord).append(";;");

                        Log.e("------------------", "onStarted: -->" + hotSpotSSID);

                        binding.imgQr.setImageBitmap(QRCode.createQRCode(hotSpotInfo.toString(), 500));

                        binding.txtHotSpotName.setText(getString(R.string.vbft_hint_09) + hotSpotSSID);
                        binding.txtHotSpotPs.setText(getString(R.string.vbft_hint_10) + hotSpotPassWord);
                        // Listening begins only after the QR code and credentials are on screen.
                        createConnect();
                    }

                    @Override
                    public void onStopped() {
                        super.onStopped();
                        hideLoadingDialog();
                        ToastUtils.showShort(getString(R.string.vbft_toast_04));
                        Log.e("------------------", "onStopped: -->");
                    }

                    @Override
                    public void onFailed(int reason) {
                        super.onFailed(reason);
                        hideLoadingDialog();
                        ToastUtils.showShort(getString(R.string.vbft_toast_05));
                        Log.e("------------------", "onFailed: -->开启失败:" + reason);
                    }
                }, new Handler());
            }
        } catch (Exception e) {
            // Any exception from starting the hotspot ends the same way as onFailed: the loading
            // dialog is hidden and the failure toast is shown.
            e.printStackTrace();
            hideLoadingDialog();
            ToastUtils.showShort(getString(R.string.vbft_toast_05));
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // The back icon goes through onBackPressed, so its cleanup runs. The cancel button only
        // finishes, which leaves cleanup to onDestroy.
        if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.btn_cancel) {
            finish();
        }
    }

    /**
     * Sleeps in 500 ms steps and logs each step. An interrupt during the sleep returns from run,
     * which is the only way out of the loop.
     */
    public class HandlerThread extends Thread {
        private WifiManager.LocalOnlyHotspotReservation mHandlerThreadHotspotReservation;

        public HandlerThread(WifiManager.LocalOnlyHotspotReservation reservation) {
            mHandlerThreadHotspotReservation = reservation;
        }

        @Override
        public void run() {
            super.run();
            while (true) {//模拟持续处理消息的线程
                try {
                    Thread.sleep(500);
                    Log.d("HandlerThread", "HandlerThread is running, thread id: " + Thread.currentThread().getId());
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * Transfers with the same file name map to the same key, so they count as the same dialog
     * owner.
     */
    private String getUiKey(FileTransfer transfer) {
        if (transfer == null) return null;
        return transfer.getFileName(); // 用文件名做 key
    }

    /**
     * First caller claims the dialog; later callers pass only with the same key. If "a.jpg" owns
     * it, an event for "b.mp4" returns false until "a.jpg" is released. A null transfer or name
     * never passes.
     */
    private boolean tryAcquireUi(FileTransfer transfer) {
        String key = getUiKey(transfer);
        if (key == null) return false;

        synchronized (uiLock) {
            if (uiCurrentFileName == null) {
                uiCurrentFileName = key;
                return true;
            }
            return uiCurrentFileName.equals(key);
        }
    }

    /**
     * Only the owner's release clears the key. A release for any other name does nothing, so one
     * transfer's end cannot free a dialog held by another.
     */
    private void releaseUi(FileTransfer transfer) {
        String key = getUiKey(transfer);
        if (key == null) return;

        synchronized (uiLock) {
            if (key.equals(uiCurrentFileName)) {
                uiCurrentFileName = null;
            }
        }
    }

    public class OnTransferChangeListener implements com.welnovel.filetransmission1980.utils.transfer.OnTransferChangeListener {

        /**
         * Holds the task and its future for this socket's transfer; the task is read back in
         * onReceiveFileTransfer.
         */
        public ProgressViewModel model;

        public OnTransferChangeListener(ProgressViewModel model) {
            this.model = model;
        }


        @Override
        public void onStartTransfer(FileTransfer transfer) {

        }


        @Override
        public void onProgressChanged(FileTransfer transfer, long transferred, int progress, double speed, long total, double speedMB, long remainSeconds) {

            runOnUiThread(() -> {
                Log.e("UI_KEY",
                        "cur=" + uiCurrentFileName +
                                ", new=" + getUiKey(transfer) +
                                ", md5=" + transfer.getMd5() +
                                ", name=" + transfer.getFileName());
                // Progress from a transfer that does not own the dialog is dropped. If no one owns
                // it yet, this event can claim it.
                if (!tryAcquireUi(transfer)) return;
                builder.setProgress(progress);

            });

        }

        @Override
        public void onReceiveFileTransfer(FileTransfer transfer) {
            runOnUiThread(() -> {
                // The task is resumed before the ownership check, so every transfer continues
                // whether or not it gets the dialog.
                model.task.resume();
                if (!tryAcquireUi(transfer)) return;
                builder.setTitle("正在接收：" + transfer.getFileName());
                builder.setProgress(0);

                // Showing only when hidden keeps a reused dialog open. The title and the zeroed
                // progress still switch to the new file.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            });
        }

        @Override
        public void onStartComputeMD5(FileTransfer transfer) {

        }

        @Override
        public void onTransferSucceed(FileTransfer transfer) {

            runOnUiThread(() -> {
                VtbLogUtil.e("----------------------", transfer.getFilePath());

                // Only the owner updates the dialog, but every successful transfer is classified
                // and stored.
                if (tryAcquireUi(transfer)) {
                    builder.setTitle("接收完成：" + transfer.getFileName());
                    builder.setProgress(100);
                    ToastUtils.showShort(getString(R.string.vbft_toast_01) + transfer.getFilePath());
                }
                TransmissionRecordEntity recordEntity = new TransmissionRecordEntity();

                recordEntity.setName(transfer.getFileName());
                recordEntity.setCreateTime(System.currentTimeMillis());
                recordEntity.setType(ReceiverListActivity.typeReceive);
                recordEntity.setPath(transfer.getFilePath());
                recordEntity.setOriginalSize(transfer.getFileSize());
                recordEntity.setSize(FileRemover.formatSize(transfer.getFileSize()));
                // Must run before the insert, because it sets the record's file type.
                handleReceivedFile(recordEntity,transfer);

                VbftDatabaseManager.getInstance(mContext).getTransmissionRecordDao().insert(recordEntity);
                // Releasing last lets the next transfer's event claim the dialog.
                releaseUi(transfer);
            });
        }
        /**
         * Tags the record and triggers a media refresh for the saved file. Checks run in order
         * (image, video, audio, .apk extension, anything else), and the first match returns. A
         * null path leaves the record with no file type.
         */
        private void handleReceivedFile(TransmissionRecordEntity recordEntity, FileTransfer transfer) {
            String path = transfer.getFilePath();
            if (path == null) return;

            try {
                MediaFile.MediaFileType mediaType = MediaFile.getFileType(path);

                // Stays 0 when getFileType returns null. That value then goes through the same
                // checks.
                int fileTypeValue = 0;
                if (mediaType != null) {
                    fileTypeValue = mediaType.fileType;
                }

                // ===== 图片 =====
                if (MediaFile.isImageFileType(fileTypeValue)) {
                    recordEntity.setFileType("type_picture");
                    // 通知系统刷新
                    FileUtil.updateGallery(mContext, path);
                    return;
                }

                // ===== 视频 =====
                if (MediaFile.isVideoFileType(fileTypeValue)) {
                    recordEntity.setFileType("type_video");
                    // Videos take a different step from the other types: they are saved to the
                    // album instead of being passed to updateGallery.
                    VtbFileUtil.saveVideoToAlbum(mContext, path);
                    return;
                }

                // ===== 音频 =====
                if (MediaFile.isAudioFileType(fileTypeValue)) {
                    recordEntity.setFileType("type_audio");
                    FileUtil.updateGallery(mContext, path);
                    return;
                }

                // ===== APK =====
                if (path.toLowerCase().endsWith(".apk")) {
                    recordEntity.setFileType("type_apk");
                    FileUtil.updateGallery(mContext, path);
                    return;
                }

                // ===== 其他文件 =====
                recordEntity.setFileType("type_phone");
                FileUtil.updateGallery(mContext, path);

            } catch (Exception e) {
                // Any exception falls back to the catch-all handling: type_phone plus a media
                // refresh.
                e.printStackTrace();
                FileUtil.updateGallery(mContext, path);
                recordEntity.setFileType("type_phone");
            }
        }

        @Override
        public void onTransferFailed(FileTransfer transfer, Exception ex) {
            // The exception is logged on the calling thread before the hop to the UI thread.
            Log.e("-------------", ex.toString());

            runOnUiThread(() -> {
                if (tryAcquireUi(transfer)) {
                    // The transfer may be null here. Then the title ends with an empty name,
                    // ownership is never granted, and the release does nothing.
                    builder.setTitle("接收失败：" + (transfer != null ? transfer.getFileName() : ""));
                    builder.setProgress(100);
                }
                releaseUi(transfer);
            });
        }

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onBackPressed() {

        // The superclass runs first; the cleanup below follows on the same call.
        super.onBackPressed();
        if (serviceFuture != null) {
            Log.i("TAG", "正在取消接收端线程");
            serviceFuture.cancel(true);
        }

        if (recorder != null) {
            recorder.close();
        }
        //结束热点
        if (hotspotReservation != null) {
            hotspotReservation.close();
            hotspotReservation = null;
        }
    }

    @Override
    public void onDestroy() {
        // Besides the cleanup also done on back, this interrupts the hotspot thread, which ends
        // its loop.
        super.onDestroy();
        if (serviceFuture != null) {
            Log.i("TAG", "正在取消接收端线程");
            serviceFuture.cancel(true);
        }

        if (recorder != null) {
            recorder.close();
        }
        if (handlerThread != null) {
            handlerThread.interrupt();
        }

        //结束热点
        if (hotspotReservation != null) {
            hotspotReservation.close();
            hotspotReservation = null;
        }
    }

}
