/*
 * Loads the device contacts on a background thread, sorts them and marks the first contact of each
 * initial letter for a selectable list with a side letter bar. When the user starts a transfer,
 * each selected contact that has a phone number is written to a vCard file and its path is queued.
 * The user then scans a QR code holding the receiver's Wi-Fi SSID and passphrase; the activity
 * joins that network and takes its gateway address as the receiver IP. Files are sent one at a
 * time by FileSenderTask on a shared executor, and the transfer listener advances sendIndex and
 * calls sendNext until the queue is exhausted. Along the way it updates a progress dialog and
 * records successful sends in the database.
 */
package com.welnovel.filetransmission1980.ui.mime.transfer;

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
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.king.zxing.CaptureActivity;
import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.dao.VbftDatabaseManager;
import com.welnovel.filetransmission1980.databinding.VbftActivityAffirmTransferBinding;
import com.welnovel.filetransmission1980.entitys.FileTransfer;
import com.welnovel.filetransmission1980.entitys.PhoneNameInfo;
import com.welnovel.filetransmission1980.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission1980.service.FileSenderTask;
import com.welnovel.filetransmission1980.ui.adapter.MainHistoryList3Adapter;
import com.welnovel.filetransmission1980.utils.ContactType;
import com.welnovel.filetransmission1980.utils.ExecutorManager;
import com.welnovel.filetransmission1980.utils.VTBVbftStringUtils;
import com.welnovel.filetransmission1980.utils.WifiLManager;
import com.welnovel.filetransmission1980.utils.transfer.OnTransferChangeListener;
import com.welnovel.filetransmission1980.widget.SideBar;
import com.welnovel.filetransmission1980.widget.dialog.ProgressDialog;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONException;

public class AffirmTransferActivity extends WrapperBaseActivity<VbftActivityAffirmTransferBinding, BasePresenter> {
	/**
	 * Paths of the vCard files built by clickSend; sendIndex is the position of the file currently
	 * being sent, and both are read and advanced on the main thread by the listener callbacks.
	 */
	private final List<String> sendQueue = new ArrayList<>();
	private int sendIndex = 0;
	private String TAG = "---------------------";
	private PhoneNameInfo phonePath;
	private List<PhoneNameInfo> allContacts;
	private ProgressDialog.Builder builder;
	private ProgressDialog dialog;
	private MainHistoryList3Adapter historyList3Adapter;
	private byte[] bytes = new byte[30];
	private FileSenderTask task;
	private Future taskFuture;
	private String serverIp;
	private WifiManager wifiManager;
	/**
	 * Receives the result of the QR scanner; only a RESULT_OK result with data is turned into
	 * scanned text and passed to connectWifi, so a cancelled scan does nothing.
	 */
	private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
		@Override
		public void onActivityResult(ActivityResult result) {
			if (result.getResultCode() == RESULT_OK && result.getData() != null) {
				wifiManager.startScan();
		  		String wifiInfo = ScannerBase.getScanResult(result.getData());
				connectWifi(wifiInfo);
			}
		}
	});

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i(TAG,"onDestroy");
		// Cancelling with interruption stops a running send. The network callback and process
		// binding are released whenever a callback was registered, with or without a send.
		if (task != null && taskFuture != null) {
			taskFuture.cancel(true);
			task = null;
			taskFuture = null;
		}
		if(callback !=null && cm!=null) {
			cm.unregisterNetworkCallback(callback);
			cm.bindProcessToNetwork(null);
		}
	}
	/**
	 * Splits the scanned text into SSID and passphrase and joins that network by one of two paths,
	 * depending on API level; both end by calling startTransferQueue on the main thread with the
	 * network's gateway address.
	 */
	private void connectWifi(String wifiInfo) {
		wifiManager.startScan();
		boolean isSuccess = false;
		Log.e("-------------------","wifiInfo received");
		// wifiMessage[0] is used as the SSID and wifiMessage[1] as the WPA2 passphrase. Both come
		// from the scanned QR text.
		String wifiMessage[] = WifiLManager.getSSidAndShareKey(wifiInfo);
		WifiConfiguration wifiConfig = WifiLManager.createWifiConfig(wifiMessage[0],wifiMessage[1]);
		Log.e("-------------------","addNetworkwifi: -->"+wifiMessage[0]);
		// On API 29 and later the join goes through a NetworkRequest carrying a
		// WifiNetworkSpecifier; the system asks the user to confirm and calls onAvailable once the
		// device is connected.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder();
			specifierBuilder.setSsid(wifiMessage[0]);
			specifierBuilder.setWpa2Passphrase(wifiMessage[1]);
			WifiNetworkSpecifier wifiNetworkSpecifier = specifierBuilder.build();
			NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
			requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
			requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
			requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
			requestBuilder.setNetworkSpecifier(wifiNetworkSpecifier);
			NetworkRequest networkRequest=requestBuilder.build();
			cm = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				// Dropping the previous callback before making a new request keeps only one
				// request alive when the user scans again, so an older callback cannot start a
				// second queue.
				if (callback != null) cm.unregisterNetworkCallback(callback);
				// 请求连接指定 SSID 与密码的 Wi-Fi；网络可用后把进程绑定到该网络，并以其网关 IP 作为接收端地址。
				callback = new ConnectivityManager.NetworkCallback() {
					@Override
					public void onAvailable(@NonNull Network network) {
						super.onAvailable(network);
						transferNetwork = network;
						// Binding the process makes sockets opened by the app use this Wi-Fi
						// network instead of whatever network is the system default; onDestroy
						// undoes the binding.
						cm.bindProcessToNetwork(network);
						String gatewayIp = getGatewayIp(cm, network);
						Log.e(TAG, "Q+ gatewayIp = " + gatewayIp);
						// With no default-route gateway the queue is not started, and the user has
						// to scan again.
						if (StringUtils.isEmpty(gatewayIp)) {
							Log.e(TAG, "LinkProperties = " + cm.getLinkProperties(network));
							ToastUtils.showShort("获取接收端IP失败，请重试");
							return;
						}
						runOnUiThread(() -> startTransferQueue(gatewayIp));
					}
				};
				// onAvailable runs on a ConnectivityManager thread, not the main thread, so the
				// queue is started on the main thread.
				cm.requestNetwork(networkRequest, callback);
			}
		} else {
			// Below API 29 the network is saved through the WifiConfiguration; enableNetwork with
			// true also disables the other saved networks so the device moves to this one.
			int networkId = wifiManager.addNetwork(wifiConfig);
			Log.e("-------------------","addNetwork: -->"+networkId);
			// addNetwork returns -1 on failure; an id of 0 is valid.
			if (networkId != -1) {
				isSuccess = wifiManager.enableNetwork(networkId, true);
			}
			Log.e("-------------------","isSuccess--"+isSuccess);
			if (isSuccess) {
				// The queue starts once the joined network is up, with that network's gateway.
				cm = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (callback != null) cm.unregisterNetworkCallback(callback);
				callback = new ConnectivityManager.NetworkCallback() {
					@Override
					public void onAvailable(@NonNull Network network) {
						// onAvailable fires for any Wi-Fi network matching the broad request,
						// including one that is already connected, so only the network id added
						// above may start the queue.
						if (wifiManager.getConnectionInfo().getNetworkId() != networkId) return;
						String gatewayIP = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
						runOnUiThread(() -> startTransferQueue(gatewayIP));
					}
				};
				// transferNetwork is only assigned in the API 29+ branch, so on this path each
				// FileSenderTask receives whatever value it already holds, normally null.
				cm.registerNetworkCallback(new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), callback);
			} else {
				ToastUtils.showShort(getString(R.string.vbft_toast_02));
			}
		}

	}

	@Override
    public void initView() {
		initToolBar("联系人传输");
		getImageViewLeft().setImageResource(R.mipmap.vbft_ic_back);
		setToolBarBg(null);
		wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		builder = new ProgressDialog.Builder(mContext);
		dialog = builder.create();
		builder.setOnClick(this);
		binding.rvListBody.setLayoutManager(new LinearLayoutManager(mContext));
		// allContacts has not been assigned yet at this point; the list is filled later through
		// addAllAndClear in initObs.
		historyList3Adapter = new MainHistoryList3Adapter(mContext, allContacts, R.layout.vbft_select_hitory_info3);
		binding.sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// getPositionForSection returns -1 when no contact starts with the touched letter,
				// and the list then stays where it is.
				int position = historyList3Adapter.getPositionForSection(s);
				if (position != -1) {
					LinearLayoutManager manager = (LinearLayoutManager) binding.rvListBody.getLayoutManager();
					manager.scrollToPositionWithOffset(position, 0);
				}
			}
		});
		initObs();
	}
	/**
	 * A JSONException from getInformation leaves the empty list in place, so the loading dialog is
	 * still hidden and an empty list is shown.
	 */
	public void initObs() {
		binding.rvListBody.setAdapter(historyList3Adapter);
		showLoadingDialog();
		io.reactivex.rxjava3.core.Observable.create((io.reactivex.rxjava3.core.ObservableOnSubscribe<List<PhoneNameInfo>>) e -> {
					List<PhoneNameInfo> contacts = new ArrayList<>();
					ContactType mContactType = new ContactType(mContext);
					try {
						contacts = mContactType.getInformation(-1);
					} catch (JSONException jsonException) {
						jsonException.printStackTrace();
					}
					e.onNext(contacts);
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(contactsList -> {
					hideLoadingDialog();
					if (contactsList == null) return;
					// Compares uppercased heads: letters A–Z first in alphabetical order, then
					// other heads by string order, then empty or null heads. Example: heads "b",
					// "Zed", "张", null sort as B, ZED, 张, then the empty one.
					Collections.sort(contactsList, new Comparator<PhoneNameInfo>() {
						@Override
						public int compare(PhoneNameInfo o1, PhoneNameInfo o2) {
		                    String a = o1.getNameHead() == null ? "" : o1.getNameHead().toUpperCase();
		                    String b = o2.getNameHead() == null ? "" : o2.getNameHead().toUpperCase();
							// 相同返回0
							if (a.equals(b)) return 0;
		                    // 空值排在有值的后面
		                    if (a.isEmpty())
		                        return 1;
		                    if (b.isEmpty())
		                        return -1;
		                    // 判断是否为英文字符
		                    boolean isEnglish1 = a.charAt(0) >= 'A' && a.charAt(0) <= 'Z';
		                    boolean isEnglish2 = b.charAt(0) >= 'A' && b.charAt(0) <= 'Z';
		                    if (isEnglish1 && isEnglish2) {
		                        // 都是英文字符，按字母顺序比较
		                        return a.compareTo(b);
		                    } else if (isEnglish1) {
		                        // a 是英文字符，排在非英文字符前面
		                        return -1;
		                    } else if (isEnglish2) {
		                        // b 是英文字符，a 不是，a 排在 b 后面
		                        return 1;
		                    } else {
		                        // 都不是英文字符，直接按字符串比较
		                        return a.compareTo(b);
		                    }
						}
					});
					// Keeps a head only on the first contact of each letter group and blanks it on
					// the rest, so each section label is shown once. Example: sorted heads "adam",
					// "Amy", "Bob", "9x" become "A", "", "B", "#". Because the original heads are
					// overwritten, sorting these objects again by nameHead would no longer group
					// them.
					String lastNameHead = "";
					for (PhoneNameInfo bean : contactsList) {
						String head = bean.getNameHead();
	
						String curNameHead = "#"; // 默认为“#”
	
						if (head != null && head.length() > 0) {
							char firstChar = head.toUpperCase().charAt(0);
							if (firstChar >= 'A' && firstChar <= 'Z') { // 判断是否为大写字母
								curNameHead = String.valueOf(firstChar);
							}
						}
						if (!curNameHead.equals(lastNameHead)) {
							bean.setNameHead(curNameHead);
							lastNameHead = curNameHead;
						} else {
							bean.setNameHead("");
						}
					}
					allContacts = contactsList;
					historyList3Adapter.addAllAndClear(allContacts);
					binding.tvSize.setText("已选择" + 0 + "个联系人");
				});
	}
	@Override
    public void bindEvent() {
		binding.setOnClickListener(this::onClickCallback);
		historyList3Adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
			@Override
			public void onItemClick(View view, int position, Object item) {
				// The count label is recomputed from the adapter after every tap rather than kept
				// in a separate counter.
				historyList3Adapter.setSelect(position);
				binding.tvSize.setText("已选择" + historyList3Adapter.getSelectCount() + "个联系人");
			}


		});

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbft_activity_affirm_transfer);
    }

    @Override
    public void onClickCallback(View view) {

        if (view.getId() == R.id.tv_start) {
			clickSend();
		}
    }

	/**
	 * Builds the queue from the current selection; contacts with a blank phone number are skipped
	 * and do not advance idx.
	 */
	private void clickSend() {
		if (sendQueue == null) return;

		// Clearing discards paths from an earlier run, so pressing start again sends only the
		// current selection; sendIndex is reset later in startTransferQueue.
		sendQueue.clear();           // 队列本身
		int idx = 0;
		for (PhoneNameInfo info : allContacts) {
			if (info != null && info.getSelect() > 0) {
				String name = info.getName() == null ? "" : info.getName().trim();
				String tel = info.getPhoneNumber() == null ? "" : info.getPhoneNumber().trim();
				if (StringUtils.isEmpty(tel)) continue;
				idx++;
				// Only the name is escaped; the number is written as trimmed. Lines end with "\n".
				String vcard = "BEGIN:VCARD\n" + "VERSION:3.0\n" + "FN;CHARSET=UTF-8:" + escapeVCardText(name) + "\n" + "TEL;TYPE=CELL:" + tel + "\n" + "END:VCARD\n";
				// The timestamp has one-second resolution, so the running idx suffix ("_1", "_2",
				// …) keeps file names from one press distinct; a file that could not be written
				// (empty path) is left out of the queue.
				String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(System.currentTimeMillis()) + "_" + idx;
				String path = VTBVbftStringUtils.createFile(mContext, fileName, vcard);
				if (!StringUtils.isEmpty(path)) {
					sendQueue.add(path);
				}
			}
		}
		if (sendQueue.isEmpty()) {
			ToastUtils.showShort("请选择联系人");
			return;
		}
		// 扫码连接接收端 Wi-Fi 后开始发送
		startScan();
	}
	/**
	 * Fine location is requested with the camera and storage permissions because Android requires
	 * it for Wi-Fi scanning and joining. If Wi-Fi is off it is only switched on and the scanner is
	 * not opened, so the user must press start again.
	 */
	private void startScan(){
		XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(AffirmTransferActivity.this, true, true, "", String.format(getString(R.string.vbft_hint_11), getString(R.string.vbft_hint_15)), true, SelectFileActivity.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
			@Override
			public void requestResult(boolean allGranted) {
				if (!allGranted) return;
				if (wifiManager.isWifiEnabled() == false) {
					ToastUtils.showLong(getString(R.string.vbft_toast_06));
					WifiLManager.openWifi(mContext);
				} else {
					wifiManager.startScan();
					launcher.launch(new Intent(mContext, CaptureActivity.class));
				}
			}
		}, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION");
	}
	/**
	 * Backslashes are escaped first so that the backslashes added for ";" and "," are not doubled.
	 * Example: "Li, Wei;Jr" becomes "Li\, Wei\;Jr". A newline becomes the two characters \n and
	 * carriage returns are dropped.
	 */
	private String escapeVCardText(String s) {
		if (s == null) return "";
		return s.replace("\\", "\\\\")
				.replace(";", "\\;")
				.replace(",", "\\,")
				.replace("\n", "\\n")
				.replace("\r", "");
	}

	private void startTransferQueue(String serverIp) { // serverIp=网关
		// serverIp is stored even when the early return below is taken, so a send chain already
		// running sends its remaining files to the new address.
		this.serverIp = serverIp;
		// Resetting the index makes each new connection send the whole queue from the first file,
		// unless a send is still in flight.
		if (taskFuture != null && !taskFuture.isDone()) return;
		sendIndex = 0;
		sendNext();
	}

	private static String getGatewayIp(ConnectivityManager cm, Network network) {
		LinkProperties lp = cm.getLinkProperties(network);
		if (lp == null) return null;
		for (RouteInfo route : lp.getRoutes()) {
			if (route != null && route.isDefaultRoute() && route.getGateway() != null) {
				return route.getGateway().getHostAddress();
			}
		}
		return null;
	}
	/**
	 * Submits at most one task per call; the next call comes from onTransferSucceed or
	 * onTransferFailed, so files go out strictly one after another. Each call runs on the main
	 * thread.
	 */
	private void sendNext() {
		if (StringUtils.isEmpty(serverIp)) {
			ToastUtils.showShort("未获取到接收端IP");
			return;
		}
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
		File f = new File(path);
		// A queued file that no longer exists is skipped by recursing with the next index, without
		// a task or any listener callback.
		if (!f.exists()) {
			sendIndex++;
			sendNext();
			return;
		}
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AffirmTransferActivity.this);
		FileTransfer ft = new FileTransfer(f);
		// The sender name comes from the default preferences key "username", falling back to
		// "Unknown".
		ft.setSenderName(sharedPreferences.getString("username", "Unknown"));

		task = new FileSenderTask(ft, serverIp, onTransferChangeListener, transferNetwork);
		// taskFuture is kept so that startTransferQueue can tell whether a send is in flight and
		// onDestroy can cancel it.
		taskFuture = ExecutorManager.getInstance().getExecutor().submit(task);

	}

	/**
	 * The callbacks come from the sender task's thread; each one hops to the main thread and skips
	 * dialog updates once the activity is finishing or destroyed.
	 */
	private final OnTransferChangeListener onTransferChangeListener = new OnTransferChangeListener() {
		@Override
		public void onProgressChanged(final FileTransfer ft, long transferred, int percents, double speed, long total, double speedMB, long remainSeconds) {
			AffirmTransferActivity.this.runOnUiThread(() -> {
				if (isFinishing() || isDestroyed()) return;
				builder.setProgress(percents);
			});

		}

		@Override
		public void onReceiveFileTransfer(FileTransfer ft) {
			AffirmTransferActivity.this.runOnUiThread(() -> {
				if (isFinishing() || isDestroyed()) return;
				Log.e("fileReceive--->", ft.toString());
			});
		}

		@Override
		public void onStartComputeMD5(FileTransfer ft) {
			AffirmTransferActivity.this.runOnUiThread(() -> {
				if (isFinishing() || isDestroyed()) return;
			});
		}

		@Override
		public void onStartTransfer(FileTransfer ft) {
			AffirmTransferActivity.this.runOnUiThread(() -> {
				if (isFinishing() || isDestroyed()) return;
				int total =sendQueue.size();
				// The shown index is 1-based: with three queued files and sendIndex 1 the title
				// reads "传输中 2/3：" followed by the file name.
				int index = sendIndex+1;
				builder.setTitle("传输中 "+index+"/"+total+"： "+ ft.getFileName());
				builder.setProgress(0);
				if(!dialog.isShowing()){
					dialog.show();
				}
			});
		}

		@Override
		public void onTransferFailed(FileTransfer ft, Exception exception) {
			AffirmTransferActivity.this.runOnUiThread(() -> {
				Log.e("fileTransfer--->", exception.toString());
				if (!isFinishing() && !isDestroyed()) {
					builder.setTitle(getString(R.string.vbft_hint_06));
					builder.setProgress(100);
				}
				// On failure the queue still advances when the activity is finishing, because only
				// the dialog update is guarded; on success the early return above stops the chain
				// in that case.
				sendIndex++;
				sendNext();
			});
		}

		@Override
		public void onTransferSucceed(FileTransfer ft) {
			AffirmTransferActivity.this.runOnUiThread(() -> {
				if (isFinishing() || isDestroyed()) return;
				builder.setProgress(100);
				builder.setTitle(getString(R.string.vbft_hint_05));
				// The next task is submitted before the record for this file is inserted; the
				// insert then runs on the main thread.
				sendIndex++;
				sendNext();
				TransmissionRecordEntity  mTransmissionRecordEntity = new TransmissionRecordEntity();
				mTransmissionRecordEntity.setName(ft.getFileName());
				mTransmissionRecordEntity.setCreateTime(System.currentTimeMillis());
				mTransmissionRecordEntity.setType("send");
				mTransmissionRecordEntity.setFileType("type_phone");
				mTransmissionRecordEntity.setPath(ft.getFilePath());
				mTransmissionRecordEntity.setOriginalSize(ft.getFileSize());
				mTransmissionRecordEntity.setSize(FileRemover.formatFileSize(ft.getFileSize()));
				VbftDatabaseManager.getInstance(mContext).getTransmissionRecordDao().insert(mTransmissionRecordEntity);
			});
		}
	};
	/**
	 * cm and callback hold the single active network callback so that a rescan can replace it and
	 * onDestroy can release it; transferNetwork is handed to each FileSenderTask.
	 */
	private ConnectivityManager cm;
	private ConnectivityManager.NetworkCallback callback;
	private Network transferNetwork;
}
