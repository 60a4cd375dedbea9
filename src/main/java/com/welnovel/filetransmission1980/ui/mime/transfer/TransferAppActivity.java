/*
 * Lets the user pick installed apps from a two-column grid, copies each chosen app's APK into a
 * folder named after its package, then scans a QR code to join the receiver's Wi-Fi and sends the
 * copies one at a time to that network's gateway. A start press fills sendQueue with copy paths on
 * a worker thread. The scan result goes to connectWifi, which joins the network; its network
 * callback finds the gateway IP and calls startTransferQueue. sendNext then submits one
 * FileSenderTask per file, and the listener's success and failure callbacks advance sendIndex and
 * call sendNext again until the index passes the queue's end. onDestroy cancels an unfinished send
 * and releases the network callback and the process binding.
 */
package com.welnovel.filetransmission1980.ui.mime.transfer;

import app.core.AdManager;
import app.core.FileRemover;
import app.core.ScannerBase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.RouteInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.king.zxing.CaptureActivity;
import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.dao.VbftDatabaseManager;
import com.welnovel.filetransmission1980.databinding.VbftActivityApkBinding;
import com.welnovel.filetransmission1980.entitys.AppInfo;
import com.welnovel.filetransmission1980.entitys.FileTransfer;
import com.welnovel.filetransmission1980.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission1980.service.FileSenderTask;
import com.welnovel.filetransmission1980.ui.adapter.AppAdm2Adapter;
import com.welnovel.filetransmission1980.utils.ExecutorManager;
import com.welnovel.filetransmission1980.utils.FileUtil;
import com.welnovel.filetransmission1980.utils.VTBVbftStringUtils;
import com.welnovel.filetransmission1980.utils.WifiLManager;
import com.welnovel.filetransmission1980.utils.transfer.OnTransferChangeListener;
import com.welnovel.filetransmission1980.widget.dialog.ProgressDialog;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Activity bound to the APK-selection layout; it serves as its own click handler for the binding
 * and the progress dialog builder.
 */
public class TransferAppActivity extends WrapperBaseActivity<VbftActivityApkBinding, BasePresenter> {
    private AppAdm2Adapter adapter;
    private WifiManager wifiManager;
    private String TAG = "---------------------";
    private ConnectivityManager cm;
    private ConnectivityManager.NetworkCallback callback;
    /**
     * Absolute paths of the APK copies, in send order; cleared and refilled on each start press,
     * then read by sendNext and the progress title.
     */
    private final List<String> sendQueue = new ArrayList<>();
    /**
     * Position in sendQueue of the file now being sent; reset to 0 before each run and incremented
     * after every success or failure.
     */
    private int sendIndex = 0;
    private ProgressDialog dialog;
    private ProgressDialog.Builder builder;
    /**
     * Gateway address of the joined network, set by startTransferQueue; sendNext sends nothing
     * while it is empty.
     */
    private String serverIp;

    private FileSenderTask task;
    /**
     * Network handed over by the Android 10+ callback and passed to every FileSenderTask; on the
     * older path it stays null.
     */
    private Network transferNetwork;
    /**
     * Future of the last submitted send, checked by startTransferQueue so a running send is not
     * restarted and cancelled in onDestroy.
     */
    private Future taskFuture;
    /**
     * Receives the QR capture result; only RESULT_OK with non-null data continues, so a cancelled
     * scan does nothing.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    //获取相机扫码结果
                    wifiManager.startScan();
                    // The decoded text goes straight to connectWifi, which splits it into the
                    // network name and key.
                    String qrCode = ScannerBase.getScanResult(result.getData());
                    connectWifi(qrCode);
                }
            }

        }
    });

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        // A tap toggles the app in the adapter's selection, and notifyItemChanged redraws only
        // that cell; onClickCallback later reads the selection through getChooseData.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                //选中更新
                AppInfo item = adapter.getItem(position);
                adapter.toggleSelect(item);
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void initView() {
        // WifiManager is taken from the application context and is used for scanning, enabling
        // networks and reading DHCP info.
        wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        builder = new ProgressDialog.Builder(mContext);
        // One dialog is created here and reused for every file; title and progress updates go
        // through builder to reach it.
        dialog = builder.create();
        builder.setOnClick(this);
        initToolBar("选择应用");
        setToolBarBg(null);
        // Two columns, scrolling vertically, with 10 padding between items.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new AppAdm2Adapter(mContext, new ArrayList<>(), R.layout.vbft_item_apk);
        binding.recycler.setAdapter(adapter);
        // Runs after the adapter is attached, because the loader's onNext writes into it.
        showList();
        AdManager.getInstance().register(this);
    }


    /**
     * Loads the installed-app list on an io thread and delivers it on the main thread; the value 1
     * only starts the chain and is ignored by map. The loading dialog is hidden on completion and
     * on error, and after an error the grid keeps whatever it held before.
     */
    private void showList() {
        showLoadingDialog();
        Observable.just(1)
                .map(new Function<Integer, List<AppInfo>>() {
                    @Override
                    public List<AppInfo> apply(Integer s) throws Throwable {
                        return VTBVbftStringUtils.getAllAppInfo2(mContext, true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AppInfo>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<AppInfo> appInfos) {
                        // The loaded list is handed to the adapter in a single call.
                        adapter.addAllAndClear(appInfos);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        VtbLogUtil.e("-----error", e.getLocalizedMessage());
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void onClickCallback(View v) {
        // The title-bar right icon and the start button start the same send flow; with nothing
        // selected the press returns before any dialog is shown.
        if (v.getId() == R.id.iv_title_right || v.getId() == R.id.tv_start) {
            // The selection is read on the main thread before the worker starts, so taps made
            // during copying do not change what is copied.
            List<AppInfo> selectedApps = adapter.getChooseData();
            if (selectedApps.size() == 0) {
                return;
            }
            // Each press rebuilds the queue from the current selection, so earlier runs leave
            // nothing behind. The APKs are copied off the main thread behind the loading
            // dialog, then the scan starts on the main thread.
            showLoadingDialog();
            ExecutorManager.getInstance().getExecutor().submit(() -> {
                sendQueue.clear();
                for (AppInfo appInfo : selectedApps) {

                    String appName = appInfo.getLabel();
                    // An empty label falls back to "app", giving the copy name "appv.apk".
                    if (StringUtils.isEmpty(appName)) {
                        appName = "app";
                    }


                    // The copy name is the label plus "v.apk", e.g. label "Notes" gives
                    // "Notesv.apk", in a folder of the app's package; the copy is reused only while
                    // it is newer than the installed APK, so an updated app is copied again.
                    String fileName = appName + "v" + ".apk";
                    String destPath = VtbFileUtil.getBaseFilePath(mContext, "dearxy/" + appInfo.getPackage_name(), false) + "/" + fileName;
                    File destFile = new File(destPath);

                    // File.lastModified returns 0 for a file that does not exist, so a missing
                    // copy is never newer than the installed APK and is always made.
                    if (destFile.lastModified() > new File(appInfo.getSourceDir()).lastModified()) {
                        sendQueue.add(destPath);
                    } else {
                        // A copy whose returned path is empty or whose file is missing is left out
                        // without notice; only a fully empty queue shows a toast.
                        String path = FileUtil.downLocalApk(appInfo.getSourceDir(), destPath);
                        if (!StringUtils.isEmpty(path)) {
                            File file = new File(path);
                            if (file.exists()) {
                                sendQueue.add(path);
                            }
                        }
                    }

                }
                // Back on the UI thread the dialog is hidden first, so it closes even if the
                // activity is finishing.
                runOnUiThread(() -> {
                    hideLoadingDialog();
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (sendQueue.isEmpty()) {
                        ToastUtils.showShort("没有可发送的文件");
                        return;
                    }
                    // Each run starts at the first file once the network is joined.
                    sendIndex = 0;
                    startScan();
                });
            });
        }


    }

    private void startScan() {

        // Asks for storage, camera and fine-location permissions behind a confirm prompt; a
        // refusal ends the flow in the callback with no further message.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                this,
                true,
                true,
                "相机,定位和存储权限",
                "• 相机权限：用于扫描设备二维码以建立连接\n" +
                        "• 定位权限：用于搜索并发现周围的传输设备\n" +
                        "• 存储权限：用于读取待传输的 App 并导出为 APK 安装包",
                true,
                VTBVbftStringUtils.getPersmissionsPrompt(mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean result) {
                        if (!result) {
                            return;
                        }
                        // With Wi-Fi off the user is told, Wi-Fi is opened, and the flow stops;
                        // the queue is kept, but a new start press rebuilds it.
                        if (!wifiManager.isWifiEnabled()) {
                            ToastUtils.showLong(getString(R.string.vbft_toast_06));
                            WifiLManager.openWifi(mContext);
                            return;
                        }
                        if (sendQueue == null || sendQueue.isEmpty()) {
                            ToastUtils.showShort(getString(R.string.vbft_toast_03));
                            return;
                        }
                        // A Wi-Fi scan is started, then the QR capture screen opens; its result
                        // comes back to launcher.
                        wifiManager.startScan();
                        launcher.launch(new Intent(mContext, CaptureActivity.class));
                    }
                },
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
                "android.permission.ACCESS_FINE_LOCATION"
        );

    }


    /**
     * Joins the network encoded in the QR text; Android 10+ requests it through a network
     * specifier, older versions add and enable a WifiConfiguration. Both paths end in a callback
     * that calls startTransferQueue with the gateway address.
     */
    private void connectWifi(String qrCode) {
        wifiManager.startScan(); // Start scanning for available WiFi networks
        VtbLogUtil.e("-------------------", "wifiInfo: --> received");
        // Element 0 is used as the network name and element 1 as the WPA2 passphrase.
        String[] wifiMessage = WifiLManager.getSSidAndShareKey(qrCode);
        String sSid = wifiMessage[0];
        String shareKey = wifiMessage[1];
        WifiConfiguration config = WifiLManager.createWifiConfig(sSid, shareKey);
        VtbLogUtil.e("-------------------", "addNetworkwifi: -->" + sSid);

        boolean isSuccess = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder();
            specifierBuilder.setSsid(sSid);
            specifierBuilder.setWpa2Passphrase(shareKey);
            WifiNetworkSpecifier specifier = specifierBuilder.build();
            NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
            requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // The request asks for a Wi-Fi transport that is not restricted and is trusted,
            // matching the given network name and passphrase.
            requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
            requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
            requestBuilder.setNetworkSpecifier(specifier); // Set the network specifier.
            NetworkRequest request = requestBuilder.build();
            cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // An earlier callback is dropped first, so repeated scans leave only one callback
                // able to start the queue.
                if (callback != null) cm.unregisterNetworkCallback(callback);
                callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        super.onAvailable(network);
                        transferNetwork = network;
                        // Binding the process makes its sockets use this Wi-Fi network, so traffic
                        // to the gateway goes over the joined link.
                        cm.bindProcessToNetwork(network);
                        String gatewayIp = getGatewayIp(cm, network); // Get gateway IP using network object.
                        VtbLogUtil.e(TAG, "Q+ gatewayIp = " + gatewayIp);
                        // Without a gateway the user is told to retry, and nothing is sent until a
                        // new scan succeeds.
                        if (StringUtils.isEmpty(gatewayIp)) {
                            VtbLogUtil.e(TAG, "LinkProperties = " + cm.getLinkProperties(network));
                            ToastUtils.showShort("获取接收端IP失败，请重试");
                            return;
                        }

                        // onAvailable runs on a ConnectivityManager thread; the queue runs on the
                        // UI thread.
                        runOnUiThread(() -> startTransferQueue(gatewayIp));

                    }
                };
                // requestNetwork lets the system join the specified network and call onAvailable
                // once it is up.
                cm.requestNetwork(request, callback);
            }
        } else {
            // Legacy path: the configuration built from the QR text is added to the saved
            // networks.
            int netId = wifiManager.addNetwork(config);
            VtbLogUtil.e("-------------------", "addNetwork: -->" + netId);
            // addNetwork returns -1 on failure, so any other id, 0 included, is enabled; otherwise
            // isSuccess stays false and the error toast is shown.
            if (netId != -1) {
                isSuccess = wifiManager.enableNetwork(netId, true);
            }
            VtbLogUtil.e("-------------------", "isSuccess--" + isSuccess);
            if (isSuccess) {
                // Transfer files once the joined network is up, to that network's gateway.
                cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                // As on the newer path, only one callback stays registered at a time.
                if (callback != null) cm.unregisterNetworkCallback(callback);
                callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        // The callback listens to every Wi-Fi network, so it acts only when the
                        // current connection has the netId just enabled.
                        if (wifiManager.getConnectionInfo().getNetworkId() != netId) return;
                        // DhcpInfo.gateway is an int whose lowest byte is the first part of the
                        // address; formatIpAddress turns it into the dotted string.
                        String gatewayIp = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
                        runOnUiThread(() -> startTransferQueue(gatewayIp));
                    }
                };
                cm.registerNetworkCallback(new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), callback);
            } else {
                ToastUtils.showShort(getString(R.string.vbft_toast_02));
            }
        }

    }

    /**
     * Returns the gateway of the first default route on the network that has one, or null when the
     * network has no link properties or no such route.
     */
    private static String getGatewayIp(ConnectivityManager connectivityManager, Network network) {
        LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
        if (linkProperties == null) {
            return null;
        }

        List<RouteInfo> routes = linkProperties.getRoutes();
        for (RouteInfo route : routes) {
            // A default route has an all-zero destination prefix; a route with a null gateway is
            // skipped.
            if (route != null && route.isDefaultRoute() && route.getGateway() != null) {
                return route.getGateway().getHostAddress();
            }
        }

        return null;
    }

    /**
     * Runs on the UI thread from a network callback, which may fire again; serverIp is always
     * updated, so later files in a running queue go to the new address.
     */
    private void startTransferQueue(String ip) {
        serverIp = ip;
        // A send still in flight goes on with the queue; otherwise it restarts from the first file.
        if (taskFuture != null && !taskFuture.isDone()) return;
        // With no send running, the queue starts again from its first file.
        sendIndex = 0;
        sendNext();
    }


    /**
     * 发送进度回调
     */
    private final OnTransferChangeListener onTransferChangeListener = new OnTransferChangeListener() {
        // Every callback here arrives from the sender thread, hops to the UI thread, and does
        // nothing once the activity is finishing.
        @Override
        public void onProgressChanged(FileTransfer fileTransfer, long transferred, int percent, double speedBytePerSecond, long totalBytesToTransfer, double averageSpeed, long remainSeconds) {

            mContext.runOnUiThread(() -> {
                if (mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                // Only the percent value reaches the dialog; the speed and remaining-time
                // arguments are not shown.
                builder.setProgress(percent);
            });

        }

        @Override
        public void onStartTransfer(FileTransfer fileTransfer) {
            mContext.runOnUiThread(() -> {
                if (mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                int totalCount = sendQueue.size();
                // The title shows a 1-based position, e.g. sendIndex 0 in a queue of 3 gives
                // "1/3".
                int currentOrder = sendIndex + 1;
                builder.setTitle("传输中 " + currentOrder + "/" + totalCount + "： " + fileTransfer.getFileName());
                builder.setProgress(0);
                // The dialog appears on the first file's start and stays open for the following
                // ones.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            });
        }

        @Override
        public void onTransferSucceed(FileTransfer fileTransfer) {
            mContext.runOnUiThread(() -> {
                if (mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                // A send record is written for each file that succeeds, holding its name, path,
                // raw and formatted size, the send type and the APK file type.
                TransmissionRecordEntity apkEntity = new TransmissionRecordEntity();
                apkEntity.setName(fileTransfer.getFileName());
                apkEntity.setCreateTime(System.currentTimeMillis());
                apkEntity.setType(ReceiverListActivity.typeSend);
                apkEntity.setFileType("type_apk");
                apkEntity.setPath(fileTransfer.getFilePath());
                apkEntity.setOriginalSize(fileTransfer.getFileSize());
                String size = FileRemover.formatSize(fileTransfer.getFileSize());
                apkEntity.setSize(size);
                VbftDatabaseManager.getInstance(mContext).getTransmissionRecordDao().insert(apkEntity);
                // Advancing here starts the next file from the UI thread, so the sends run one
                // after another.
                sendIndex++;
                sendNext();
            });
        }

        @Override
        public void onTransferFailed(FileTransfer fileTransfer, Exception e) {

            mContext.runOnUiThread(() -> {
                VtbLogUtil.e("fileTransfer--->", e.toString());
                if (mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                // A failed file is skipped, not retried, and leaves no record in the database.
                sendIndex++;
                sendNext();
            });


        }

        @Override
        public void onStartComputeMD5(FileTransfer fileTransfer) {

            mContext.runOnUiThread(() -> {
                if (mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }

            });

        }

        @Override
        public void onReceiveFileTransfer(FileTransfer fileTransfer) {
            mContext.runOnUiThread(() -> {
                if (mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                // An incoming transfer is only logged.
                VtbLogUtil.e("fileReceive--->", fileTransfer.toString());
            });

        }
    };

    /**
     * Starts the file at sendIndex and returns; the next file starts from the listener, so at most
     * one task is submitted per call.
     */
    private void sendNext() {
        if (StringUtils.isEmpty(serverIp)) {
            ToastUtils.showShort("未获取到接收端IP");
            return;
        }

        // Past the last file the dialog keeps showing, with the completion title and full
        // progress.
        if (sendIndex >= sendQueue.size()) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                builder.setTitle("传输完成");
                builder.setProgress(100);
            });
            return;
        }

        String filePath = sendQueue.get(sendIndex);
        File file = new File(filePath);
        // A copy deleted since queueing is skipped by moving to the next index; the recursion ends
        // at the queue's end.
        if (!file.exists()) {
            // 跳过无效文件
            sendIndex++;
            sendNext();
            return;
        }
        // The sender name is the default preferences value under "username", or "Unknown" when it
        // is unset.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        FileTransfer trans = new FileTransfer(file);
        trans.setSenderName(sharedPreferences.getString("username", "Unknown"));
        // Each file gets a new task that reports to onTransferChangeListener and uses
        // transferNetwork, which is null on the older path.
        task = new FileSenderTask(trans, serverIp, onTransferChangeListener, transferNetwork);
        // The future is kept so startTransferQueue and onDestroy can see whether a send is still
        // running.
        taskFuture = ExecutorManager.getInstance().getExecutor().submit(task);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbft_activity_apk);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VtbLogUtil.i(TAG, "onDestroy");
        // If a send was started, cancel(true) interrupts the sender thread; then a registered
        // callback is unregistered and the process binding is cleared, with or without a send.
        if (task != null && taskFuture != null) {
            taskFuture.cancel(true);
            task = null;
            taskFuture = null;

            // The progress dialog is closed only when a send was started.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

        }
        //解绑当前进程的网络
        if (callback != null && cm != null) {
            cm.unregisterNetworkCallback(callback);
            // Passing null returns the process to default network routing; this also runs on the
            // older path, which never bound the process.
            cm.bindProcessToNetwork(null);
        }

    }

}
