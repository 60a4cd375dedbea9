/*
 * Lets the user pick images, videos or files, reads Wi-Fi credentials from a capture screen, joins
 * that network, and sends the picked files one at a time to the network's gateway address. A pick
 * fills sendQueue and calls startScan, which checks permissions and Wi-Fi state before opening the
 * capture screen. The launcher's result goes to connectWifi, whose network callback hands the
 * gateway to startTransferQueue on the UI thread. sendNext submits one FileSenderTask per file to
 * a shared executor, and only the listener's success or failure callbacks advance sendIndex and
 * call sendNext again, so files go strictly in queue order. onDestroy cancels a running send and
 * releases the network callback and process binding.
 */
package com.welnovel.filetransmission1980.ui.mime.transfer;

import app.core.MediaPickerHelper;
import app.core.MediaTypes;
import app.core.OnPickResultListener;
import app.core.ScannerBase;
import app.core.SessionManager;

import android.Manifest;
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
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.king.zxing.CaptureActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.databinding.VbftActivitySelectFileBinding;
import com.welnovel.filetransmission1980.entitys.FileTransfer;
import com.welnovel.filetransmission1980.service.FileSenderTask;
import com.welnovel.filetransmission1980.utils.ExecutorManager;
import com.welnovel.filetransmission1980.utils.GlideEngine2;
import com.welnovel.filetransmission1980.utils.VTBVbftStringUtils;
import com.welnovel.filetransmission1980.utils.WifiLManager;
import com.welnovel.filetransmission1980.utils.transfer.OnTransferChangeListener;
import com.welnovel.filetransmission1980.widget.dialog.ProgressDialog;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public class SelectFileActivity extends WrapperBaseActivity<VbftActivitySelectFileBinding, BasePresenter> {

    private WifiManager wifiManager;
    private ConnectivityManager cm;

    /**
     * Paths to send, in send order. Each new pick clears it before filling it, so only the latest
     * selection is ever sent.
     */
    private final List<String> sendQueue = new ArrayList<>();
    /**
     * Position of the file now being sent. It moves only when sendNext skips a missing file or a
     * success or failure callback fires.
     */
    private int sendIndex = 0;

    private ProgressDialog.Builder builder;
    private ProgressDialog dialog;
    private FileSenderTask task;
    /**
     * Future of the most recent submitted send. startTransferQueue checks isDone on it so a second
     * network callback cannot restart the queue mid-send.
     */
    private Future taskFuture;
    private Network transferNetwork; // 用于绑定传输时强制使用 WiFi 网络
    /**
     * At most one callback is registered at a time: connectWifi unregisters the old one before
     * replacing it, and onDestroy unregisters the last one.
     */
    private ConnectivityManager.NetworkCallback callback;

    private String TAG = "---------------------";

    /**
     * Gateway address of the joined network, set by startTransferQueue. sendNext refuses to start
     * a file while it is empty.
     */
    private String serverIp;

    /**
     * Request code for the file picker opened in clickFile and matched in onActivityResult.
     */
    private final int CODE_CHOOSE_FILE = 0x77;


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbft_title_01));
        wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // One dialog is built up front. Later titles and progress values are set through builder,
        // and dialog is shown when the first file starts.
        builder = new ProgressDialog.Builder(mContext);
        dialog = builder.create();
        builder.setOnClick(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File picker result. The paths come from SessionManager, not from the Intent, and paths
        // whose files no longer exist are dropped. If every path is dropped, the queue is empty
        // and startScan only shows a toast.
        if (requestCode == CODE_CHOOSE_FILE && resultCode == RESULT_OK) {
            List<String> paths = SessionManager.getNames();
            if (!paths.isEmpty()) {
                sendQueue.clear();
                for (String path : paths) {
                    if (new File(path).exists()) {
                        sendQueue.add(path);
                    }
                }
                startScan();
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.con_01) {
            clickBitmap();
        } else if (id == R.id.con_02) {
            clickVideo();
        } else if (id == R.id.con_03) {
            clickFile();
        } else if (id == R.id.con_04) {
            clickAddressBook();
        } else if (id == R.id.con_05) {
            skipAct(TransferAppActivity.class);
        }
    }

    private void clickBitmap() {
        // Storage permissions are asked first. The queue is cleared and the picker opened only
        // when all are granted, so a denial leaves the previous queue as it was.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String prompt = String.format(getString(R.string.vbft_hint_11), getString(R.string.vbft_hint_13));
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", prompt, true, getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean allGranted) {
                if (allGranted) {
                    sendQueue.clear();
                    // Up to 9 images, with no camera entry. Each returned LocalMedia is turned
                    // into a file path by VTBVbftStringUtils.getPictureSelectorPath.
                    MediaPickerHelper
                            .create(mContext)
                            .selectType(MediaTypes.ofImage())
                            .setMaxSelectNum(9)
                            .setDisplayCamera(false)
                            .setImageEngine(GlideEngine2.createGlideEngine())
                            .forResult(new OnPickResultListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // Paths are appended in the order the picker returns them, and
                                    // that order becomes the send order.
                                    for (LocalMedia localMedia : result) {
                                        sendQueue.add(VTBVbftStringUtils.getPictureSelectorPath(mContext, localMedia));
                                    }
                                    startScan();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        }, permissions);

    }

    /**
     * Works like clickBitmap, but the picker offers only videos.
     */
    private void clickVideo() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String prompt = String.format(getString(R.string.vbft_hint_11), getString(R.string.vbft_hint_13));
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", prompt, true, getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean allGranted) {
                if (allGranted) {
                    sendQueue.clear();
                    MediaPickerHelper
                            .create(mContext)
                            .selectType(MediaTypes.ofVideo())
                            .setMaxSelectNum(9)
                            .setDisplayCamera(false)
                            .setImageEngine(GlideEngine2.createGlideEngine())
                            .forResult(new OnPickResultListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    for (LocalMedia localMedia : result) {
                                        sendQueue.add(VTBVbftStringUtils.getPictureSelectorPath(mContext, localMedia));
                                    }
                                    startScan();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }

            }
        }, permissions);

    }

    /**
     * Opens the file picker after storage permission. The chosen paths arrive later through
     * onActivityResult under CODE_CHOOSE_FILE.
     */
    private void clickFile() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String prompt = String.format(getString(R.string.vbft_hint_11), getString(R.string.vbft_hint_13));
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", prompt, true, getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean allGranted) {
                if (allGranted) {
                    sendQueue.clear();
                    SessionManager.initialize(mContext).openPicker(CODE_CHOOSE_FILE);
                }
            }
        }, permissions);

    }

    /**
     * Contacts go through a separate screen. This path does not touch sendQueue or the Wi-Fi flow.
     */
    private void clickAddressBook() {
        String[] permissions = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        String prompt = String.format(getString(R.string.vbft_hint_11), getString(R.string.vbft_hint_14));
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", prompt, true, getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean allGranted) {
                if (allGranted) {
                    skipAct(AffirmTransferActivity.class);
                }
            }
        }, permissions);

    }

    /**
     * Needs camera and fine location on top of storage before the capture screen opens. startScan
     * is reached only from a pick, so when Wi-Fi was off and is switched on here, the user must
     * pick again to continue.
     */
    private void startScan() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        String prompt = String.format(getString(R.string.vbft_hint_11), getString(R.string.vbft_hint_15));
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", prompt, true, getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean allGranted) {
                if (allGranted) {
                    if (!wifiManager.isWifiEnabled()) {
                        ToastUtils.showLong(getString(R.string.vbft_toast_06));
                        WifiLManager.openWifi(mContext);
                        return;
                    }
                    // An empty queue, for example when every picked file was missing, shows a
                    // toast instead of opening the capture screen.
                    if (sendQueue != null && !sendQueue.isEmpty()) {
                        wifiManager.startScan();
                        Intent intent = new Intent(mContext, CaptureActivity.class);
                        launcher.launch(intent);
                    } else {
                        ToastUtils.showShort(getString(R.string.vbft_toast_03));
                    }
                }
            }
        }, permissions);
    }


    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. A cancelled capture or one with no data is ignored.
     * Otherwise the scanned text, read through ScannerBase.getScanResult, goes to connectWifi.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                wifiManager.startScan();
                String wifiInfo = ScannerBase.getScanResult(result.getData());
                connectWifi(wifiInfo);
            }
        }
    });


    /**
     * Joins the network described by the scanned text. Element 0 is used as the SSID and element 1
     * as the WPA2 passphrase. From Android Q a network request is used; before it, a saved
     * configuration is added and enabled. Both paths end with a callback that passes the gateway
     * address to startTransferQueue.
     */
    private void connectWifi(String wifiInfo) {
        wifiManager.startScan();
        Log.e("-------------------", "wifiInfo received");
        String[] wifiMessage = WifiLManager.getSSidAndShareKey(wifiInfo);
        boolean isSuccess = false;
        WifiConfiguration wifiConfig = WifiLManager.createWifiConfig(wifiMessage[0], wifiMessage[1]);
        Log.e("-------------------", "addNetworkwifi: -->"+wifiMessage[0]);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The network must match this SSID and passphrase and also be unrestricted and trusted
            // before the callback fires.
            WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder()
                    .setSsid(wifiMessage[0])
                    .setWpa2Passphrase(wifiMessage[1])
                    .build();

            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                    .setNetworkSpecifier(specifier)
                    .build();

            cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // Without this unregister, each rescan would leave another live callback that
                // could start the queue again.
                if (callback != null) cm.unregisterNetworkCallback(callback);
                // Called on a ConnectivityManager thread, not the UI thread, so the queue is
                // started on the UI thread through runOnUiThread.
                callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        super.onAvailable(network);
                        // Binding the process sends its sockets over this Wi-Fi network.
                        // transferNetwork is also handed to each FileSenderTask.
                        transferNetwork = network;
                        cm.bindProcessToNetwork(network);
                        // The gateway of the default route is taken as the receiver's address.
                        // When it is missing, only a toast appears, and the user has to scan
                        // again.
                        String gatewayIp = getGatewayIp(cm, network);
                        Log.e(TAG,"Q+ gatewayIp = " + gatewayIp);
                        if (StringUtils.isEmpty(gatewayIp)) {
                            Log.e(TAG,"LinkProperties = " + cm.getLinkProperties(network));
                            ToastUtils.showShort("获取接收端IP失败，请重试");
                        } else {
                            runOnUiThread(() -> startTransferQueue(gatewayIp));
                        }
                    }
                };
                //自动匹配连接
                cm.requestNetwork(request, callback);
            }

        } else {
            // Before Q, a saved configuration is used. transferNetwork is left unset on this path,
            // and the process is not bound.
            int netId = wifiManager.addNetwork(wifiConfig);
            Log.e("-------------------", "addNetwork: -->"+netId);
            // addNetwork returns -1 on failure; 0 is a valid netId.
            if (netId != -1){
                // Passing true also disables other configured networks, so the device moves to the
                // new one.
                isSuccess = wifiManager.enableNetwork(netId, true);
            }
            Log.e("-------------------", "isSuccess--"+isSuccess);
            if (isSuccess) {
                // The queue starts once the joined network is up, with that network's gateway.
                cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (callback != null) cm.unregisterNetworkCallback(callback);
                callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        // The callback fires for any Wi-Fi network, including one already
                        // connected. Comparing network ids skips those until the added network is
                        // the active one. DhcpInfo gives the gateway as an int, and Formatter
                        // turns it into dotted IPv4 text.
                        if (wifiManager.getConnectionInfo().getNetworkId() != netId) return;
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


    // 开始传输
    private void startTransferQueue(String gatewayIp) {
        // Each call sets the address and restarts the list from the first file, unless a send is
        // still in flight.
        serverIp = gatewayIp;
        // Example: with a send still running the call returns at once, but once the last future is
        // done, sendIndex goes back to 0 and the first file is sent again.
        if (taskFuture != null && !taskFuture.isDone()) return;
        sendIndex = 0;
        sendNext();
    }

    /**
     * Starts the file at sendIndex, or ends the chain. Every caller is already on the UI thread,
     * so the runOnUiThread below runs at once. Example: with 3 queued files and the second
     * missing, success on the first sets sendIndex to 1, the missing check moves it to 2, and the
     * third file is sent.
     */
    private void sendNext(){
        if (StringUtils.isEmpty(serverIp)) {
            ToastUtils.showShort("未获取到接收端IP");
            return;
        }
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
        if (!file.exists()) {
            sendIndex++;
            sendNext();
            return;
        }
        // The sender name comes from the default preferences key "username", with "Unknown" when
        // it is unset.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        FileTransfer fileTransfer = new FileTransfer(file);
        fileTransfer.setSenderName(preferences.getString("username", "Unknown"));
        task = new FileSenderTask(
                fileTransfer,
                serverIp,
                onTransferChangeListener,
                transferNetwork);
        // Nothing here waits for the task. The next file starts only when the task reports success
        // or failure through onTransferChangeListener.
        taskFuture = ExecutorManager.getInstance().getExecutor().submit(task);
    }

    //监听文件交互的各状态
    private final OnTransferChangeListener onTransferChangeListener = new OnTransferChangeListener() {
        @Override
        public void onReceiveFileTransfer(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                Log.e("fileReceive--->", fileTransfer.toString());
            });
        }

        @Override
        public void onStartComputeMD5(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

            });
        }

        @Override
        public void onStartTransfer(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The counter is 1-based: with sendIndex 0 and 3 queued files, the title shows
                // 1/3.
                int totalFiles = sendQueue.size();
                int sentFiles = sendIndex + 1;
                builder.setTitle("传输中 " + sentFiles + "/" + totalFiles + "： " + fileTransfer.getFileName());
                builder.setProgress(0);
                dialog.show();
            });
        }

        @Override
        public void onProgressChanged(FileTransfer fileTransfer, long transferred, int progress, double speed, long total, double averageSpeed, long timeInSeconds) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                builder.setProgress(progress);
            });
        }

        @Override
        public void onTransferSucceed(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The title is set before sendIndex moves, so it names the file that just
                // finished, for example 2/3 when sendIndex was 1.
                builder.setTitle("完成 " + (sendIndex+1) + "/"+ sendQueue.size() + "：" + fileTransfer.getFileName());
                builder.setProgress(100);
                sendIndex++;
                sendNext();
            });
        }

        @Override
        public void onTransferFailed(FileTransfer fileTransfer, Exception e) {
            // Unlike the other callbacks, this one advances even when the activity is finishing,
            // so a failed file is skipped and the rest continue. After onDestroy has cleared the
            // queue, the size check in sendNext ends the chain.
            runOnUiThread(() -> {
                Log.e("fileTransfer--->", e.toString());
                if (!isFinishing() && !isDestroyed()) {
                    builder.setTitle(getString(R.string.vbft_hint_06));
                    builder.setProgress(100);
                }
                sendIndex++;
                sendNext();
            });
        }

    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbft_activity_select_file);
    }

    /**
     * Cancels the running send with interruption. The network callback and process binding are
     * released whenever a callback was registered, even when no send task was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // cancel(true) interrupts the running task. Clearing the queue makes any later sendNext
        // stop at the size check.
        if (task != null && taskFuture != null) {
            taskFuture.cancel(true);
            task = null;
            taskFuture = null;
            sendQueue.clear();
        }
        if (callback != null && cm != null) {
            cm.unregisterNetworkCallback(callback);
            cm.bindProcessToNetwork(null);
        }

    }

    /**
     * 从LinkProperties中获取网关IP
     */
    private static String getGatewayIp(ConnectivityManager cm, Network network) {
        LinkProperties lp = cm.getLinkProperties(network);
        if (lp == null) return null;
        Collection<RouteInfo> routes = lp.getRoutes();
        for (RouteInfo route : routes) {
            if (route == null) continue; // 跳过null
            if (route.isDefaultRoute() && route.getGateway() != null) {
                return route.getGateway().getHostAddress();
            }
        }
        return null;
    }


    /**
     * Maps permission names to the explanation text the permission popup shows. The map is built
     * fresh on each call; storage, contacts, camera and fine location requests share these
     * entries.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> persmissionsPrompt = new HashMap<>();
        persmissionsPrompt.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n" + "  用于在视频和图片编辑或文件传输等场景中读取和写入相册和文件内容\n\n\n");
        persmissionsPrompt.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n" + "  用于在视频和图片编辑或文件传输等场景中读取和写入相册和文件内容\n\n\n");
        persmissionsPrompt.put(Manifest.permission.READ_CONTACTS, "通讯录权限--\n" + "  用于通讯录传输功能中获取通讯录和保存通讯录内容\n\n\n");
        persmissionsPrompt.put(Manifest.permission.CAMERA, "相机权限--\n" + "  通过打开相机扫描二维码完成手机链接传输文件\n\n\n");
        persmissionsPrompt.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n" + "  接收发送文件相关API必须使用此权限才能保证功能成功使用\n\n\n");
        return persmissionsPrompt;
    }
}
