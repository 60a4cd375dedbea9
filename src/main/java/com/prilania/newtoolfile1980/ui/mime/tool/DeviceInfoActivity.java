/*
 * Shows a device information screen built from hardware and storage snapshots taken once in
 * initView. It adds total RAM from ActivityManager and a battery capacity read by reflection.
 * initView must create hardwareData and storageData before showData reads them, so the order of
 * its steps matters. bindEvent makes each info row clickable, and a click copies that row's
 * displayed text, placeholders such as N/A included, to the clipboard.
 */
package com.prilania.newtoolfile1980.ui.mime.tool;

import app.core.AdManager;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.newtoolfile1980.databinding.ActivityDeviceInfoBinding;
import com.xwkppp.sqzao.R;
import com.zy.devicelibrary1980.UtilsApp;
import com.zy.devicelibrary1980.data.HardwareData;
import com.zy.devicelibrary1980.data.StorageData;
import com.zy.devicelibrary1980.utils.StorageQueryUtil;

public class DeviceInfoActivity extends WrapperBaseActivity<ActivityDeviceInfoBinding, BasePresenter> {

    /**
     * Both fields are assigned in initView and stay null until then, so showData must not run
     * earlier.
     */
    private HardwareData hardwareData;
    private StorageData  storageData;


    /**
     * Only empty text is refused, with a toast. Otherwise the text replaces the primary clip under
     * the label 设备信息 and is echoed back in a toast.
     */
    private void copyToClipboard(String display) {
        if (TextUtils.isEmpty(display)) {
            ToastUtils.showShort("内容为空");
        } else {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData         clip      = ClipData.newPlainText("设备信息", display);
            clipboard.setPrimaryClip(clip);
            ToastUtils.showShort("已复制: " + display);
        }
    }

    /**
     * Divides by 1073741824 (1024³, which fits in an int) and formats with one decimal in the
     * default locale. For example, 8589934592 bytes gives 8.0, shown as 8.0GB. Negative input
     * returns N/A.
     */
    private String formatStorage(long bytes) {
        if (bytes < 0) {
            return "N/A";
        }
        double gb = (double) bytes / (1024 * 1024 * 1024);
        return String.format("%.1fGB", gb);
    }


    /**
     * Reads the battery capacity through the internal PowerProfile class by reflection, then
     * truncates the double from getAveragePower("battery.capacity"), so 4000.0 becomes 4000mAh.
     * Any exception, such as a missing class or method, returns the fixed text 4500mAh instead.
     */
    private String getBatteryCapacity() {
        try {
            Object powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(this);
            double capacity = (double) Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", String.class)
                    .invoke(powerProfile, "battery.capacity");
            return ((int) capacity) + "mAh";
        } catch (Exception e) {
            return "4500mAh";
        }
    }

    /**
     * Maps null or empty values to N/A so no row is left blank.
     */
    private String safeString(String value) {
        return TextUtils.isEmpty(value) ? "N/A" : value;
    }

    private void showData() {
        //渐变卡片
        binding.tvGradientModel.setText(safeString(hardwareData.getModel()));
        binding.tvGradientSystem.setText("系统版本: " + safeString(hardwareData.getDisplay()));

        //基础信息
        binding.tvDeviceName.setText(safeString(hardwareData.getProduct()));
        // Used space is total minus usable. For example, 137438953472 bytes total with
        // 107374182400 usable shows 28.0GB/128.0GB.
        long storageTotal    = storageData.internal_storage_total;
        long usedStorage     = storageTotal - storageData.internal_storage_usable;
        binding.tvStorageSpace.setText(formatStorage(usedStorage) + "/" + formatStorage(storageTotal));
        binding.tvSerialNumber.setText(safeString(hardwareData.getSerial_number()));

        //硬件信息
        binding.tvResolution.setText(safeString(hardwareData.getResolution()));
        // The 寸 suffix is added after safeString, so a missing size shows as N/A寸.
        binding.tvScreenSize.setText(safeString(hardwareData.getPhysical_size()) + "寸");
        // getMemoryInfo fills this object in place; totalMem is in bytes and goes through the same
        // GB formatting as storage.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        binding.tvMemorySize.setText(formatStorage(memoryInfo.totalMem));
        // The battery type is a fixed label and is not queried from the device.
        binding.tvBatteryType.setText("锂电池");
        binding.tvBatteryCapacity.setText(getBatteryCapacity());
    }



    /**
     * Uses a plain explicit intent with no extras, because the screen gathers all its data itself.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_device_info);

    }
    @Override
    public void bindEvent() {
        // Each listener reads its TextView at click time, so it copies exactly what showData
        // wrote, suffixes like GB or 寸 included.
        binding.layoutDeviceName.setOnClickListener(v -> {copyToClipboard(binding.tvDeviceName.getText().toString());});
        binding.layoutStorageSpace.setOnClickListener(v -> {copyToClipboard(binding.tvStorageSpace.getText().toString());});
        binding.layoutSerialNumber.setOnClickListener(v -> {copyToClipboard(binding.tvSerialNumber.getText().toString());});
        binding.layoutResolution.setOnClickListener(v -> {copyToClipboard(binding.tvResolution.getText().toString());});
        binding.layoutScreenSize.setOnClickListener(v -> {copyToClipboard(binding.tvScreenSize.getText().toString());});
        binding.layoutMemorySize.setOnClickListener(v -> {copyToClipboard(binding.tvMemorySize.getText().toString());});
        binding.layoutBatteryType.setOnClickListener(v -> {copyToClipboard(binding.tvBatteryType.getText().toString());});
        binding.layoutBatteryCapacity.setOnClickListener(v -> {copyToClipboard(binding.tvBatteryCapacity.getText().toString());});


    }

    @Override
    public void initView() {
        initToolBar("手机信息");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);

        // UtilsApp gets the application before HardwareData and the storage query are created, and
        // both must exist before showData runs.
        UtilsApp.init(getApplication());
        hardwareData = new HardwareData();
        // A fresh StorageData goes into the query and the returned object is kept; its
        // internal_storage_total and internal_storage_usable fields feed the storage row.
        storageData = StorageQueryUtil.queryWithStorageManager(new StorageData());
        showData();
        //加载广告
        AdManager.getInstance().loadBanner(this,binding.container5);

    }

    /**
     * Clicks are handled by the per-row listeners set in bindEvent, so this callback has no work.
     */
    @Override
    public void onClickCallback(View view) {


    }
}
