/*
 * Scans device storage for files and lets the user pick some to zip, or one archive to unzip, into
 * the app's output folder. The mode comes from the `type` extra, read in `initView`: 0 means
 * compress and any other value means unzip. The mode picks the extensions scanned and whether the
 * adapter allows several selections or one. The adapter's result list holds the selection that the
 * start button acts on. Each success is written as a transform record keyed with
 * `ZipRecordActivity.FILE_COMPRESS` or `FILE_UNZIP`, so that activity can list it.
 */
package com.prilania.newtoolfile1980.ui.mime.format;

import app.core.AdManager;
import app.core.FileLoadListeners;
import app.core.FileScanTask;
import app.core.FileUtils2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.kathline.library1980.content.ZFileBean;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.newtoolfile1980.dao.DatabaseManager;
import com.prilania.newtoolfile1980.databinding.ActivityZipAndCompressBinding;
import com.prilania.newtoolfile1980.entitys.RecordTransEntity;
import com.prilania.newtoolfile1980.ui.adapter.FileAdapter;
import com.prilania.newtoolfile1980.utils.FileUtils;
import com.prilania.newtoolfile1980.utils.VTBTimeUtils;
import com.xwkppp.sqzao.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ZipAndCompressActivity extends BaseActivity<ActivityZipAndCompressBinding, BasePresenter> {
    /**
     * Mode flag, where 0 means compress and anything else means unzip; it is set once in
     * `initView` and read again on each start click.
     */
    public int type;
    public FileAdapter fileAdapter;

    public static void start(Context mContext, int type) {
        Intent intent = new Intent(mContext, ZipAndCompressActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // A missing extra falls back to 0, so the screen opens in compress mode.
        type = getIntent().getIntExtra("type", 0);
        binding.included.setTitleStr(type == 0 ? "压缩" : "解压");
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(SizeUtils.dp2px(9)));
        binding.recycler.setPadding(SizeUtils.dp2px(14), SizeUtils.dp2px(9), SizeUtils.dp2px(14), SizeUtils.dp2px(9));
        fileAdapter = new FileAdapter(this, new ArrayList<>(), R.layout.item_file);
        fileAdapter.setEdit(true);
        // Unzip mode allows a single selection because only the first selected archive is
        // processed.
        fileAdapter.setSingle(type != 0);
        binding.recycler.setAdapter(fileAdapter);
        binding.tvStart.setText(type == 0 ? "开始压缩" : "开始解压");
        getData();
        AdManager.getInstance().showInterstitial(this);
    }

    private void getData() {
        FileScanTask task = new FileScanTask(mContext, new FileLoadListeners.LoadListener() {
            @Override
            public void invoke(List<ZFileBean> list) {
                fileAdapter.addAllAndClear(list);
                // Resetting the result list after replacing the items keeps selections from an
                // earlier list from surviving into this one.
                fileAdapter.setResultList(new ArrayList<>());
                if (CollectionUtils.isEmpty(list)) {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.recycler.setVisibility(View.GONE);
                    return;
                }
                binding.recycler.setVisibility(View.VISIBLE);
                binding.tvEmpty.setVisibility(View.GONE);
            }
        });
        // Compress mode lists office documents to pack, while unzip mode lists existing archives.
        task.scan(type == 0 ? FileUtils2.officeExtensions : FileUtils2.compressedExtensions);
    }


    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_back) {
            finish();
        } else if (v.getId() == R.id.tv_start) {
            if (type == 0) {
                //压缩
                handleFileCompress();
            } else {
                //解压
                List<ZFileBean> resultList = fileAdapter.getResultList();
                if (CollectionUtils.isEmpty(resultList)) {
                    ToastUtils.showShort("请选择文件");
                    return;
                }
                // Only the first selection is used; with single selection on, this is the one
                // chosen archive.
                ZFileBean zFileBean = resultList.get(0);
                // The trailing separator is needed because the output paths are built by plain
                // string concatenation.
                String folderPath = FileUtils.getFilePath(getString(R.string.file_name)) + File.separator;
                handleFile(zFileBean.getFilePath(), folderPath);
            }
        }
    }

    /**
     * Stores the file's path, name, size text (two decimals via `byte2FitMemorySize`), and both a
     * raw and a formatted creation time. The two times come from one `currentTimeMillis` value, so
     * they always agree. `key` decides which list in `ZipRecordActivity` shows the entry.
     */
    public void insertTransformRecord(String filePath, String key) {
        RecordTransEntity entity = new RecordTransEntity();
        entity.setPath(filePath);
        File file = new File(filePath);
        entity.setName(file.getName());
        entity.setKey(key);
        entity.setSize(ConvertUtils.byte2FitMemorySize(file.length(), 2));
        entity.setCreateTime(System.currentTimeMillis());
        entity.setTime(VTBTimeUtils.formatDateTime(entity.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        DatabaseManager.getInstance(mContext).getRecordTransformDao().insert(entity);
    }


    private void handleFile(String zipFilePath, String destDirectory) {
        try {
            List<File> files = ZipUtils.unzipFile(zipFilePath, destDirectory);
            // A record and the success toast appear only when the library returns a non-null list;
            // a null result ends silently.
            if (files != null) {
                insertTransformRecord(zipFilePath, ZipRecordActivity.FILE_UNZIP);
                ToastUtils.showShort("解压成功");
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("解压失败");
        }
    }

    private void handleFileCompress() {
        List<ZFileBean> resultList = fileAdapter.getResultList();
        if (CollectionUtils.isEmpty(resultList)) {
            ToastUtils.showShort("请选择文件");
            return;
        }
        List<String> files = new ArrayList<>();
        for (ZFileBean zFileBean : resultList) {
            files.add(zFileBean.getFilePath());
        }
        String folderPath = FileUtils.getFilePath(getString(R.string.file_name)) + File.separator;
        // The millisecond timestamp gives each press a distinct archive name inside the same
        // output folder.
        String outputFile = folderPath + "压缩文件" + System.currentTimeMillis() + ".zip";
        try {
            ZipUtils.zipFiles(files, outputFile);
            ToastUtils.showShort("压缩成功");
            // The media scanner broadcast makes the new archive visible to other apps that browse
            // media, before the record is stored.
            notifyZipFileAdded(mContext, outputFile);
            insertTransformRecord(outputFile, ZipRecordActivity.FILE_COMPRESS);
        } catch (IOException e) {
            VtbLogUtil.e("TAG", "zipFile: " + e.getMessage());
            ToastUtils.showShort("压缩文件失败");
        }
    }


    private static void notifyZipFileAdded(Context context, String zipFilePath) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(zipFilePath));
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_zip_and_compress);
    }

}
