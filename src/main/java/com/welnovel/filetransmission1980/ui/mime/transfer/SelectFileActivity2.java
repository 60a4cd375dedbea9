/*
 * Lets the user pick images, videos or audio files from a storage scan and sends them one after
 * another over Wi-Fi to a receiver. The receiver's network credentials come from a scanned QR
 * code. A FileScanTask fills the adapter for the chosen type, and selection callbacks mirror the
 * picked paths into the horizontal selected-list adapter. Pressing start copies those paths into
 * sendQueue, checks permissions and Wi-Fi, and opens the scanner; the scan result drives
 * connectWifi, whose network callback hands the gateway address to startTransferQueue. sendNext
 * then submits one FileSenderTask per file, and the shared listener advances sendIndex on success
 * or failure, recording each success in the database, until the queue is exhausted.
 */
package com.welnovel.filetransmission1980.ui.mime.transfer;

import app.core.FileLoadListeners;
import app.core.FileRemover;
import app.core.FileScanTask;
import app.core.FileUtils2;
import app.core.ImageLoader2;
import app.core.MediaType;
import app.core.ScannerBase;

import android.Manifest;
import android.app.Activity;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.kathline.library1980.content.ZFileBean;
import com.king.zxing.CaptureActivity;
import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.dao.VbftDatabaseManager;
import com.welnovel.filetransmission1980.databinding.ActivitySelectFile2Binding;
import com.welnovel.filetransmission1980.entitys.FileTransfer;
import com.welnovel.filetransmission1980.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission1980.service.FileSenderTask;
import com.welnovel.filetransmission1980.ui.adapter.LocalAudioAdapter;
import com.welnovel.filetransmission1980.ui.adapter.LocalMediaAdapter;
import com.welnovel.filetransmission1980.ui.adapter.SelectedMediaSeAdapter;
import com.welnovel.filetransmission1980.ui.mime.play.AudioShowActivity;
import com.welnovel.filetransmission1980.ui.mime.play.VideoShowActivity;
import com.welnovel.filetransmission1980.utils.ExecutorManager;
import com.welnovel.filetransmission1980.utils.FileUtil;
import com.welnovel.filetransmission1980.utils.VTBVbftStringUtils;
import com.welnovel.filetransmission1980.utils.WifiLManager;
import com.welnovel.filetransmission1980.utils.transfer.OnTransferChangeListener;
import com.welnovel.filetransmission1980.widget.dialog.ProgressDialog;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * 选择传输文件
 */
public class SelectFileActivity2 extends WrapperBaseActivity<ActivitySelectFile2Binding, BasePresenter> implements BaseAdapterOnClick, LocalMediaAdapter.OnMediaSelectedListener {

    /**
     * Log tag used by the success and gateway messages.
     */
    private String TAG = SelectFileActivity2.class.getSimpleName();
    /**
     * Derived in initView from type: true only for TYPE_IMAGE.
     */
    public boolean isPic;

    /**
     * Paths copied from the selected-list adapter when start is pressed; they stay fixed until
     * start is pressed again.
     */
    private final List<String> sendQueue = new ArrayList<>();
    /**
     * Index of the entry being sent; reset to 0 on start and again by startTransferQueue, and
     * advanced by the listener after each success or failure.
     */
    private int sendIndex = 0;

    /**
     * Grid adapter for images and videos; it stays null when type is TYPE_AUDIO, so each use of it
     * first checks the type.
     */
    public LocalMediaAdapter adapter;
    public SelectedMediaSeAdapter selectedAdapter;
    /**
     * List adapter used only for TYPE_AUDIO; null for the other types.
     */
    private LocalAudioAdapter audioAdapter;

    private WifiManager wifiManager;
    /**
     * cm and callback are assigned together in connectWifi; onDestroy needs both to unregister the
     * callback and clear the process binding.
     */
    private ConnectivityManager cm;
    private ConnectivityManager.NetworkCallback callback;
    /**
     * Network handed to each FileSenderTask; only the Android Q+ callback assigns it, so on the
     * older path it stays null.
     */
    private Network transferNetwork;
    /**
     * The dialog is created from builder once; title and progress are afterwards set through
     * builder.
     */
    private ProgressDialog dialog;
    private ProgressDialog.Builder builder;

    /**
     * Values of the "type" extra; they select the adapter, layout, extension list, title and
     * item-tap behaviour.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;

    private int type = 0;
    /**
     * Selection limit passed to both adapters and shown as the counter's denominator, e.g.
     * "已选择(2/9)个文件".
     */
    public int max = 9;

    private FileSenderTask task;
    private Future taskFuture; // 包装 Futuretask 接口用于取消
    /**
     * Gateway address of the joined network, used as the receiver address; sendNext will not send
     * while it is empty.
     */
    private String serverIp;

    /**
     * Maps the boolean to a type: true opens TYPE_IMAGE and false opens TYPE_VIDEO; audio is
     * reached only through the int overload.
     */
    public static void start(Context context, boolean isPic) {
        start(context, isPic ? TYPE_IMAGE : TYPE_VIDEO);
    }

    /**
     * Only the "type" extra is written, so the "isPic" extra read in initView is absent for
     * launches made here.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, SelectFileActivity2.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_select_file2);


    }

    @Override
    public void initView() {
        // Fallback used only when no "type" extra exists: an "isPic" extra of true gives
        // TYPE_IMAGE, and a missing or false one gives TYPE_VIDEO. An explicit "type", which start
        // always supplies, takes precedence.
        boolean defVideo = !getIntent().getBooleanExtra("isPic", false);
        this.type = getIntent().getIntExtra("type", defVideo ? TYPE_VIDEO : TYPE_IMAGE);

        isPic = type == TYPE_IMAGE;

        // Any type other than 0 or 1 gets the audio title.
        String title = type == TYPE_IMAGE ? "传输图片" : type == TYPE_VIDEO ? "传输视频" : "传输音频";
        initToolBar(title);
        getImageViewLeft().setImageResource(R.mipmap.vbft_ic_back);
        setToolBarBg(null);

        // Audio uses a single-column list with its own item layout; images and video use a
        // three-column grid.
        if (type == TYPE_AUDIO) {
            audioAdapter = new LocalAudioAdapter(mContext, new ArrayList<>(), R.layout.vbft_item_local_audio, max);
            binding.rv.setLayoutManager(new LinearLayoutManager(this));
            binding.rv.addItemDecoration(new ItemDecorationPading(8));
            binding.rv.setAdapter(audioAdapter);

            // Forwards to the activity's own onMediaSelected, so both adapters share one selection
            // handler.
            audioAdapter.setOnMediaSelectedListener(new LocalAudioAdapter.OnMediaSelectedListener() {
                @Override
                public void onMediaSelected(ZFileBean entity, boolean isChecked) {
                    SelectFileActivity2.this.onMediaSelected(entity, isChecked);
                }
            });
        } else {
            adapter = new LocalMediaAdapter(mContext, new ArrayList<>(), R.layout.vbft_item_local_media, max);
            binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
            binding.rv.addItemDecoration(new ItemDecorationPading(6));
            binding.rv.setAdapter(adapter);

            adapter.setOnMediaSelectedListener(this);
        }


        // Horizontal strip of the chosen paths; the activity is passed as its click handler, which
        // is how baseOnClick receives delete taps.
        binding.selectRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.selectRv.addItemDecoration(new ItemDecorationPading(5));
        selectedAdapter = new SelectedMediaSeAdapter(mContext, new ArrayList<>(), R.layout.vbft_item_media_se, this);
        binding.selectRv.setAdapter(selectedAdapter);

        wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(WIFI_SERVICE);

        // Built once here and reused for every file in the queue.
        builder = new ProgressDialog.Builder(mContext);
        dialog = builder.create();
        builder.setOnClick(this);


        getData();

    }

    /**
     * Shows the loading dialog and scans storage for the extensions of the current type. In the
     * callback it hides the dialog, replaces the active adapter's content, and switches between
     * the list and the empty-state text.
     */
    private void getData() {
        showLoadingDialog("加载中...");
        FileLoadListeners loader = new FileScanTask(mContext, new FileLoadListeners.LoadListener() {
            @Override
            public void invoke(List<ZFileBean> zFileBeans) {
                hideLoadingDialog();

                // Picks the adapter that matches type; adapter is null for audio, so the swap
                // below must happen before use.
                BaseRecylerAdapter mediaAdapter=adapter;
                if (type == TYPE_AUDIO) {
                    mediaAdapter=audioAdapter;
                }

                mediaAdapter.addAllAndClear(zFileBeans);

                // CollectionUtils.isEmpty also treats null as empty, so a null result shows the
                // empty-state text.
                if(CollectionUtils.isEmpty(zFileBeans)){
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.rv.setVisibility(View.GONE);
                } else {
                    binding.rv.setVisibility(View.VISIBLE);
                    binding.tvEmpty.setVisibility(View.GONE);
                }
            }
        });


        // Anything other than image or video scans the audio extensions.
        String[] exts = type == TYPE_IMAGE ? FileUtils2.imageExtensions : type == TYPE_VIDEO ? FileUtils2.videoExtensions : FileUtils2.audioExtensions;
        loader.scan(exts);
    }

    /**
     * Item taps preview rather than select: images open the image previewer and video opens
     * VideoShowActivity. For audio, both the adapter and the listener are replaced, so taps open
     * AudioShowActivity.
     */
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);

        BaseRecylerAdapter mediaAdapter=adapter;
        BaseRecylerAdapter.OnItemClickLitener<ZFileBean>listener=new BaseRecylerAdapter.OnItemClickLitener<ZFileBean>() {
            @Override
            public void onItemClick(View view, int position, ZFileBean zFileBean) {
                String path = zFileBean.getPath();
                if (type == TYPE_IMAGE) {
                    ImageLoader2.with(mContext)
                            .preview()
                            .load(path, MediaType.IMAGE)
                            .show();
                } else {
                    VideoShowActivity.startActivity(mContext, path, "");
                }
            }
        };

        if (type == TYPE_AUDIO) {
            mediaAdapter=audioAdapter;
            listener=new BaseRecylerAdapter.OnItemClickLitener<ZFileBean>() {
                @Override
                public void onItemClick(View view, int position, ZFileBean zFileBean) {
                    String path = zFileBean.getPath();
                    AudioShowActivity.start(mContext, path);
                }
            };
        }

        mediaAdapter.setOnItemClickLitener(listener);

    }

    /**
     * Shared by every FileSenderTask. Each callback moves to the UI thread and drops its work once
     * the activity is finishing or destroyed, so a late callback neither touches released views
     * nor advances the queue.
     */
    private final OnTransferChangeListener onTransferChangeListener = new OnTransferChangeListener() {
        @Override
        public void onStartComputeMD5(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                // 可显示 MD5 计算进度
                if (!isFinishing() && !isDestroyed()) { }
            });
        }

        @Override
        public void onStartTransfer(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                // The counter is one-based: with three queued paths and sendIndex 0 the title
                // reads "传输中 1/3： name".
                int total = sendQueue.size();
                int cur = sendIndex + 1;
                builder.setTitle("传输中 " + cur + "/" + total + "： " + fileTransfer.getFileName());
                builder.setProgress(0);
                // Shown on the first file's start and not dismissed between files, so one dialog
                // spans the whole queue.
                if (!dialog.isShowing() && !isFinishing() && !isDestroyed()) dialog.show();
            });
        }

        @Override
        public void onProgressChanged(FileTransfer fileTransfer,
                                      long transferred,
                                      int percentage,
                                      double speedBps,
                                      long total,
                                      double speedMBps,
                                      long eta) {
            // Only the percentage is displayed; byte counts, speeds and ETA are ignored.
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    builder.setProgress(percentage);
                }
            });
        }

        // A failed file is logged and skipped; the queue moves on to the next entry without
        // retrying.
        @Override
        public void onTransferFailed(FileTransfer fileTransfer, Exception e) {
            runOnUiThread(() -> {
                VtbLogUtil.e("fileTransfer--->",e.toString());
                if (!isFinishing() && !isDestroyed()) {
                    sendIndex++;
                    sendNext();
                }
            });
        }

        @Override
        public void onTransferSucceed(FileTransfer fileTransfer) {
            runOnUiThread(() -> {

                if (!isFinishing() && !isDestroyed()) {

                    // Each successful file becomes a send record. Its fileType is derived from the
                    // path, and a type other than video, image or audio leaves fileType unset.
                    TransmissionRecordEntity entity=new TransmissionRecordEntity();
                    entity.setName(fileTransfer.getFileName());
                    entity.setCreateTime(System.currentTimeMillis());
                    entity.setType(ReceiverListActivity.typeSend);

                    String fileType=FileUtil.getFileType(fileTransfer.getFilePath());

                    if("video".equals(fileType)){
                        entity.setFileType("type_video");
                    } else if("image".equals(fileType)){
                        entity.setFileType("type_picture");
                    } else if("audio".equals(fileType)){
                        entity.setFileType("type_audio");
                    }

                    entity.setPath(fileTransfer.getFilePath());
                    entity.setOriginalSize(fileTransfer.getFileSize());
                    // Both the raw byte count and its formatted text are stored.
                    entity.setSize(FileRemover.formatSize(fileTransfer.getFileSize()));
                    VbftDatabaseManager.getInstance(mContext).getTransmissionRecordDao().insert(entity);

                    VtbLogUtil.e(TAG,"onTransferSucceed: "+new Gson().toJson(entity));


                    // Advancing only after the record is written keeps sendIndex on the file whose
                    // callbacks are still arriving until it is finished.
                    sendIndex++;
                    sendNext();
                }
            });
        }

        // Only logs; a receive event does not change the send queue.
        @Override
        public void onReceiveFileTransfer(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                if (!isFinishing()&&!isDestroyed()) {
                    VtbLogUtil.e("fileReceive--->",fileTransfer.toString());
                }
            });
        }
    };

    /**
     * Sends the entry at sendIndex, or marks completion once sendIndex reaches the end. Missing
     * files are skipped by recursing with the next index. Example: for queue [a, b(deleted), c]
     * with sendIndex 1, b is skipped and c is submitted; a queue whose files are all gone ends
     * straight in the completion branch.
     */
    private void sendNext() {
        if(StringUtils.isEmpty(serverIp)){
            ToastUtils.showShort("未获取到接收端IP");
            return;
        }

        // Completion only retitles the dialog and sets 100; the dialog is left open.
        if (sendIndex >= sendQueue.size()) {
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    builder.setTitle("传输完成");
                    builder.setProgress(100);
                }
            });
            return;
        }

        String path = sendQueue.get(sendIndex);
        File file = new File(path);
        if (!file.exists()) {
            sendIndex++;
            sendNext();
            return;
        }

        // The sender name comes from the "username" default preference, or "Unknown" when it is
        // unset.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        FileTransfer ft = new FileTransfer(file);
        ft.setSenderName(prefs.getString("username", "Unknown"));
        // A fresh task is made per file. taskFuture tracks the latest submission, which
        // startTransferQueue checks and onDestroy cancels.
        task = new FileSenderTask(ft, serverIp, onTransferChangeListener,transferNetwork);
        taskFuture = ExecutorManager.getInstance().getExecutor().submit(task);
    }

    /**
     * Requests camera, location and storage permissions behind a prompt. It then requires Wi-Fi to
     * be on and the queue to be non-empty before opening the QR scanner.
     */
    private void startScan() {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                this,
                true,
                true,
                "相机,定位和存储权限",
                "• 相机权限：用于扫描设备二维码以建立连接\n" +
                        "• 定位权限：用于搜索并发现周围的传输设备\n" +
                        "• 存储权限：用于访问及保存传输的文件内容", true,
                VTBVbftStringUtils.getPersmissionsPrompt(mContext),
                hasPermission -> {
                    if (!hasPermission) {
                        return;
                    }
                    // Permission granted
                    if(!wifiManager.isWifiEnabled()){
                        // With Wi-Fi off it asks to turn it on and stops here; start has to be
                        // pressed again once Wi-Fi is up.
                        ToastUtils.showLong(getString(R.string.vbft_toast_06));
                        WifiLManager.openWifi(mContext);
                        return;
                    }

                    if(sendQueue==null||sendQueue.isEmpty()){
                        ToastUtils.showShort(getString(R.string.vbft_toast_03));
                        return;
                    }

                    // A Wi-Fi scan is started before the QR scanner opens; connectWifi and the
                    // result callback start further scans.
                    wifiManager.startScan();
                    launcher.launch(new Intent(mContext, CaptureActivity.class));

                },
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION});
    }


    /**
     * 扫描二维码连接wifi
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only a successful scan that returned data continues; a cancelled scan leaves
                    // the queue unsent.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        wifiManager.startScan();
                        // The decoded text is passed unchanged to connectWifi, which splits it
                        // into SSID and key.
                        String wifiInfo = ScannerBase.getScanResult(result.getData());
                        connectWifi(wifiInfo);
                    }
                }
            });

    /**
     * @param wifiInfo ssid password
     */
    private void connectWifi(String wifiInfo) {
        // Splits the scanned text and joins that network, using a network request on Android Q and
        // later, or by adding and enabling a WifiConfiguration below Q. Either way a
        // NetworkCallback supplies the gateway address that startTransferQueue uses as the
        // receiver address.
        wifiManager.startScan();
        String[] wifiMessage = WifiLManager.getSSidAndShareKey(wifiInfo);
        // Built on every version but used only by the pre-Q branch.
        WifiConfiguration wifiConfig = WifiLManager.createWifiConfig(wifiMessage[0], wifiMessage[1]);
        VtbLogUtil.e("-------------------", "addNetworkwifi: -->" + wifiMessage[0]);

        // Android Q and later: element 0 is used as the SSID and element 1 as the WPA2 passphrase.
        // The request asks for a Wi-Fi transport that is not restricted and is trusted.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            WifiNetworkSpecifier.Builder specifierBuilder= new WifiNetworkSpecifier.Builder();
            specifierBuilder.setSsid(wifiMessage[0]);
            specifierBuilder.setWpa2Passphrase(wifiMessage[1]);
            WifiNetworkSpecifier specifier =specifierBuilder.build();

            NetworkRequest.Builder requestBuilder=new NetworkRequest.Builder();
            requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
            requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
            requestBuilder.setNetworkSpecifier(specifier);
            NetworkRequest request=requestBuilder.build();

            cm=(ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm!=null){
                // Only one callback is kept: an earlier scan's callback is unregistered before the
                // new one replaces it.
                if(callback!=null) cm.unregisterNetworkCallback(callback);
                // onAvailable runs on a ConnectivityManager thread, so the queue is started on the
                // UI thread.
                callback =new ConnectivityManager.NetworkCallback(){
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        super.onAvailable(network);
                        transferNetwork=network;
                        // Binding routes this process's traffic through the joined network; the
                        // same network is also passed to each FileSenderTask.
                        cm.bindProcessToNetwork(network);//绑定进程
                        // The receiver address is taken as the gateway of the network's default
                        // route.
                        String gatewayIp=getGatewayIp(cm,network);
                        VtbLogUtil.e(TAG,"Q+ gatewayIp = "+gatewayIp);
                        // Without a gateway the queue is not started; the link properties are
                        // logged to help diagnose the failure.
                        if(StringUtils.isEmpty(gatewayIp)){
                            VtbLogUtil.e(TAG,"LinkProperties = "+cm.getLinkProperties(network));
                            ToastUtils.showShort("获取接收端IP失败，请重试");
                            return;
                        }

                        runOnUiThread(() -> startTransferQueue(gatewayIp));
                    }
                };

                // The callback stays registered until the next scan or onDestroy, which also
                // undoes the process binding.
                cm.requestNetwork(request,callback);
            }
        }else {
            // Below Q: the configuration is added, and enableNetwork with true asks the system to
            // connect to it in preference to other networks.
            int networkId = wifiManager.addNetwork(wifiConfig);
            VtbLogUtil.e("-------------------", "addNetwork: -->" + networkId);
            boolean isSuccess = false;
            // addNetwork returns -1 on failure; any other id, 0 included, is enabled.
            if (networkId != -1) {
                isSuccess = wifiManager.enableNetwork(networkId, true);
            }
            VtbLogUtil.e("-------------------", "isSuccess--" + isSuccess);
            if (isSuccess) {
                // The gateway is read from the DHCP info once the joined network is up.
                cm=(ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Same single-callback rule as the Q+ branch.
                if(callback!=null) cm.unregisterNetworkCallback(callback);
                callback =new ConnectivityManager.NetworkCallback(){
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        // The callback watches any Wi-Fi network, so it ignores availability
                        // events unless the current connection is the network just added.
                        if(wifiManager.getConnectionInfo().getNetworkId()!=networkId) return;
                        // DhcpInfo.gateway is an int address; Formatter.formatIpAddress turns it
                        // into dotted text such as 192.168.43.1.
                        String ip = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
                        runOnUiThread(() -> startTransferQueue(ip));
                    }
                };
                cm.registerNetworkCallback(new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(),callback);
            } else {
                // Adding or enabling failed, so no callback is registered and nothing is sent.
                ToastUtils.showShort(getString(R.string.vbft_toast_02));
            }
        }
    }

    /**
     * Returns the gateway of the first default route that has one, or null when the network has no
     * link properties or no such route.
     */
    private static String getGatewayIp(ConnectivityManager cm, Network network) {
        LinkProperties lp = cm.getLinkProperties(network);
        if (lp == null) return null;

        for (RouteInfo route : lp.getRoutes()) {
            if (route != null && route.isDefaultRoute() && route.getGateway() != null) {
                // InetAddress -> 地址文本
                return route.getGateway().getHostAddress();
            }
        }
        return null;
    }

    /**
     * Every new connection sets the address and restarts the queue from the first file, unless a
     * send is still in flight.
     */
    private void startTransferQueue(String serverIp) {
        // The address is stored before the in-flight check, so while a send is running the files
        // sent after it use the new address.
        this.serverIp = serverIp;
        if (taskFuture != null && !taskFuture.isDone()) return;
        sendIndex = 0;
        sendNext();
    }

    /**
     * Start button: copies the selected paths into sendQueue, resets the index and begins the
     * permission and scan flow. Later edits to the strip do not reach sendQueue until start is
     * pressed again.
     */
    @Override
    public void onClickCallback(View view) {
        if(view.getId()==R.id.tv_start){
            List<String> list = selectedAdapter.getList();
            if(list.isEmpty()){
                ToastUtils.showShort("请选择文件");
                return;
            }

            sendQueue.clear();
            sendQueue.addAll(new ArrayList<>(list));
            sendIndex = 0;

            startScan();
        }
    }

    /**
     * Delete tap in the strip: removes the entry at position from a copy of the strip's list and
     * hands the copy back. It then drops the first selected bean with the same path from the
     * active adapter's selection, refreshes that adapter and updates both counters.
     */
    @Override
    public void baseOnClick(View view, int position, Object obj) {
        if (view.getId() == R.id.iv_delete) {
            // obj is cast to String, so the strip adapter must pass the path as the click object.
            String path = (String) obj;
            List<String> copy = new ArrayList<>(selectedAdapter.getList());
            copy.remove(position);
            selectedAdapter.addAllAndClear(copy);

            List<ZFileBean> selectedBeans = type == TYPE_AUDIO ? audioAdapter.getSelectedMediaList() : adapter.getSelectedMediaList();
            // Stops after the first bean whose path matches.
            for (int i=0;i<selectedBeans.size();i++){
                ZFileBean bean=selectedBeans.get(i);
                String beanPath=bean.getPath();
                if(beanPath.equals(path)){
                    selectedBeans.remove(i);
                    BaseRecylerAdapter mediaAdapter=adapter;

                    if (type == TYPE_AUDIO) {
                        mediaAdapter=audioAdapter;
                    }
                    mediaAdapter.notifyDataSetChanged();
                    break;
                }
            }

            // Images and video both read the grid adapter; only audio reads the audio adapter.
            // Example: two selected beans with max 9 and two strip entries show "已选择(2/9)个文件" and
            // "开始传输(2)".
            List<ZFileBean> selectedMedia = type == TYPE_IMAGE ? adapter.getSelectedMediaList() : type == TYPE_VIDEO ? adapter.getSelectedMediaList() : audioAdapter.getSelectedMediaList();
            int selectedCount = selectedMedia.size();
            binding.tvSize.setText("已选择(" + selectedCount + "/" + max + ")个文件");
            binding.tvStart.setText("开始传输(" + selectedAdapter.getList().size() + ")");
        }
    }

    /**
     * Dismisses the dialog, cancels the current send with interruption and empties the queue. It
     * then unregisters the network callback and clears the process binding, but only if a callback
     * was ever registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (taskFuture != null) taskFuture.cancel(true);
        taskFuture = null;
        task = null;
        sendQueue.clear();

        if (callback != null) {
            if (cm != null) {
                cm.unregisterNetworkCallback(callback);
                cm.bindProcessToNetwork(null); // 解绑绑定，允许系统恢复默认网络
            }
        }
    }

    /**
     * Called by both adapters. It rebuilds the strip's list from a copy with the path appended or
     * removed, then refreshes the counters. No duplicate check is made, so a path reported as
     * selected twice appears twice.
     */
    @Override
    public void onMediaSelected(ZFileBean media, boolean isSelected) {
        String path = media.getPath();

        List<String> newList;
        if (isSelected) {
            newList = new ArrayList<>(selectedAdapter.getList());
            newList.add(path);
        } else {
            newList = new ArrayList<>(selectedAdapter.getList());
            // List.remove(Object) removes only the first equal path.
            newList.remove(path);
        }

        selectedAdapter.addAllAndClear(newList);

        List<ZFileBean> selectedMedia = type == TYPE_IMAGE ? adapter.getSelectedMediaList() : type == TYPE_VIDEO ? adapter.getSelectedMediaList() : audioAdapter.getSelectedMediaList();
        int selectedCount = selectedMedia.size();
        binding.tvSize.setText("已选择(" + selectedCount + "/" + max + ")个文件");
        binding.tvStart.setText("开始传输(" + selectedAdapter.getList().size() + ")");
    }
}
