/*
 * Lists the files whose extensions match a given filter and lets the user open, copy the path of,
 * rename, delete or inspect each one, either in a manage mode with bulk select and delete, or in a
 * picker mode that returns the chosen paths to the caller. The two start methods put intent extras
 * that initView reads to pick a grid or list layout, build the adapter and call getData, which
 * fills the adapter from a FileScanTask. bindEvent uses fileAdapter, which only initView creates,
 * so initView has to run before it. Deletions pass through a confirm dialog, run on a background
 * executor and end with getData reloading the list on the main thread.
 */
package com.prilania.newtoolfile1980.ui.mime.file;

import app.core.AdManager;
import app.core.CancelListener;
import app.core.ConfirmListener;
import app.core.FileLoadListeners;
import app.core.FileRemover;
import app.core.FileScanTask;
import app.core.FileUtils2;
import app.core.ImageLoader2;
import app.core.MediaType;
import app.core.PopupDialog;
import app.core.ResultCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kathline.library1980.content.ZFileBean;
import com.library.middle.widget.pop.FileInfoPopup;
import com.library.middle.widget.pop.FileReNamePopup;
import com.welnovel.filetransmission1980.ui.mime.play.AudioShowActivity;
import com.welnovel.filetransmission1980.ui.mime.play.VideoShowActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.newtoolfile1980.databinding.ActivityAllFileBinding;
import com.prilania.newtoolfile1980.ui.adapter.FileAdapter;
import com.prilania.newtoolfile1980.utils.VTBStringUtils;
import com.xwkppp.sqzao.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AllFileActivity extends BaseActivity<ActivityAllFileBinding, BasePresenter> {


    /**
     * Extensions handed to FileScanTask.scan and compared with the image and video extension
     * arrays to choose the layout; null when the extra is absent, which gives the list layout
     * because Arrays.equals of null and a non-null array is false.
     */
    public String[] filterArray;
    public FileAdapter fileAdapter;
    /**
     * Mirrors the select-all button; getData resets it to false on every load.
     */
    public boolean isAllChoose;
    /**
     * Toggled only by the title button in manage mode; while true, tapping an item does not open
     * the file.
     */
    public boolean isEdit;
    public boolean toEdit;  //是否可以点击右上角编辑，反之会点击后直接返回数据
    public boolean isSingle;  // 是否是单选

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        fileAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ZFileBean>() {
            @Override
            public void onItemClick(View view, int position, ZFileBean bean) {
                if (isEdit) {
                    return;
                }
                String path = bean.getFilePath();
                String mimeType = bean.getMimeType();
                String type = bean.getFileType().toLowerCase();
                if (FileUtils2.isAudioFile(type, mimeType)) {
                    AudioShowActivity.start(mContext, path);
                } else if (FileUtils2.isVideoFile(type, mimeType)) {
                    VideoShowActivity.startActivity(mContext, path, "");
                } else if (FileUtils2.isImageFile(type, mimeType)) {
                    ImageLoader2.with(mContext).preview()
                            .load(path, MediaType.IMAGE).show();
                } else {
                    VTBStringUtils.openFile(mContext, new File(path));
                }
            }
        });

        fileAdapter.setBaseAdapterOnClick(new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View view, int p, Object bean) {
                // Only the more icon is handled; clicks on other child views of an item are
                // ignored.
                switch (view.getId()) {
                    case R.id.iv_more:
                        showFileEditPopup(view,p);
                        break;
                }
            }
        });
    }

    private void showFileEditPopup(View view, int p) {
        // The callback below maps menu positions 0 to 3 onto these labels, and icons is indexed in
        // parallel, so reordering one array means reordering the other and the position checks
        // too.
        String[] items = {"复制", "重命名", "删除", "查看"};
        int[] icons = {R.mipmap.ic_pop_copy, R.mipmap.ic_pop_rename, R.drawable.ic_pop_delete, R.mipmap.ic_pop_view};
        new PopupDialog.Builder(mContext).setAnchor(view)
                .setItems(items, icons, (position, item) -> {
                    if (position == 0) {
                        ClipboardUtils.copyText(fileAdapter.getItem(p).getFilePath());
                        ToastUtils.showShort("复制成功");
                    } else if (position == 1) {
                        showRenameDialog(p);
                    } else if (position == 2) {
                        // A single file is wrapped in a one-element list so it goes through the
                        // same confirm and delete path as a bulk deletion.
                        delFile(Collections.singletonList(fileAdapter.getItem(p)));
                    } else if (position == 3) {
                        showFileInfo(fileAdapter.getItem(p).getFilePath());
                    }
                }, 0, 0, Gravity.CENTER_VERTICAL | Gravity.LEFT)
                .show();
    }


    private void showRenameDialog(int p) {
        ZFileBean bean = fileAdapter.getItem(p);
        // The popup is given the base name and the extension separately, for example "/a/note.txt"
        // gives "note" and ".txt"; a file with no extension gets just ".".
        String name = FileUtils.getFileNameNoExtension(bean.getFilePath());
        String ext = FileUtils.getFileExtension(bean.getFilePath());
        new PopupDialog.Builder(mContext).setPopup(new FileReNamePopup(mContext, name, '.' + ext, new ResultCallback<String>() {
            @Override
            public void result(String s) {
                rename(s, p);
            }
        })).show();
    }

    private void rename(String name, int p) {
        // An empty name from the popup is ignored and nothing is renamed.
        if (TextUtils.isEmpty(name)) return;
        ZFileBean fileBean = fileAdapter.getItem(p);
        File file = new File(fileBean.getFilePath());
        String ext = FileUtils.getFileExtension(file.getName());
        String newName = name;
        // A typed suffix equal to the old extension is stripped, and the old extension is then
        // always appended, so the extension cannot change: for "note.txt", typing "memo" or
        // "memo.txt" gives "memo.txt", but "memo.md" gives "memo.md.txt".
        if (ext.length() > 0 && name.endsWith("." + ext)) {
            newName = name.substring(0, name.length() - ext.length() - 1);
        }
        newName += (ext.isEmpty() ? "" : "." + ext);
        if (FileUtils.rename(file, newName)) {
            // The bean is updated in place with the parent folder plus the new name, and only that
            // row is redrawn, with no rescan.
            fileBean.setFilePath(new File(file.getParent(), newName).getAbsolutePath());
            fileBean.setFileName(newName);
            fileAdapter.notifyItemChanged(p);
        } else {
            ToastUtils.showShort("重命名失败");
        }
    }

    private void showFileInfo(String path) {
        new PopupDialog.Builder(mContext).setPopup(new FileInfoPopup(mContext, path)).show();
    }

    private void shareFile(String path) {
        VtbShareUtils.shareFile(mContext, "com.xwkppp.sqzao.fileProvider", path);
    }

    @Override
    public void initView() {
        // Without these extras, as with the three-argument start, the screen opens in manage mode
        // with multi-select.
        toEdit = getIntent().getBooleanExtra("toEdit", true);
        isSingle = getIntent().getBooleanExtra("isSingle", false);

        String title = getIntent().getStringExtra("title");
        filterArray = getIntent().getStringArrayExtra("filterArray");
        binding.included.setTitleStr(title);
        // In manage mode the title button toggles editing; in picker mode it confirms the
        // selection and returns it.
        binding.included.setTitleRight(toEdit ? "管理" : "确定");
        // Arrays are compared element by element, so a differently ordered or extended extension
        // array falls back to the list layout.
        if (Arrays.equals(filterArray, FileUtils2.imageExtensions) || Arrays.equals(filterArray, FileUtils2.videoExtensions)) {
            binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
            fileAdapter = new FileAdapter(this, new ArrayList<>(), R.layout.item_image);
            binding.recycler.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(11), false));

        } else {
            binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            fileAdapter = new FileAdapter(this, new ArrayList<>(), R.layout.item_file);
            binding.recycler.addItemDecoration(new ItemDecorationPading(SizeUtils.dp2px(9)));

        }
        binding.recycler.setPadding(SizeUtils.dp2px(14), SizeUtils.dp2px(9), SizeUtils.dp2px(14), SizeUtils.dp2px(9));

        binding.recycler.setAdapter(fileAdapter);
        fileAdapter.setSingle(isSingle);
        // In picker mode the adapter starts in selection mode at once, while in manage mode it
        // stays off until the title button turns it on.
        fileAdapter.setEdit(!toEdit);

        // The bottom bar with select-all and delete is shown only while manage mode is on.
        binding.clBottom.getRoot().setVisibility(View.GONE);
        getData();

        AdManager.getInstance().init(this);

    }

    private void getData() {
        // The listener below hides this dialog; getData also runs again after each deletion batch.
        showLoadingDialog("加载中...");
        FileScanTask fileScanTask = new FileScanTask(mContext, new FileLoadListeners.LoadListener() {
            @Override
            public void invoke(List<ZFileBean> fileBeans) {
                hideLoadingDialog();
                // The list is replaced and the selection and select-all button reset on every
                // load, so paths from a previous load never stay selected after a reload.
                fileAdapter.addAllAndClear(fileBeans);
                fileAdapter.setResultList(new ArrayList<ZFileBean>());
                isAllChoose = false;
                binding.clBottom.tvAll.setText("全选");
                binding.clBottom.tvAll.setSelected(false);
                // The empty message and the list swap visibility, so exactly one of them is shown
                // after each load.
                if (CollectionUtils.isEmpty(fileBeans)) {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.recycler.setVisibility(View.GONE);
                } else {
                    binding.recycler.setVisibility(View.VISIBLE);
                    binding.tvEmpty.setVisibility(View.GONE);
                }
            }
        });
        fileScanTask.scan(filterArray);
    }


    /**
     * Use this overload to get a result back: picker mode finishes with RESULT_OK and a string
     * list under "paths".
     */
    public static void start(Context mContext, String[] filterArray, String title, boolean toEdit, boolean isSingle, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(mContext, AllFileActivity.class);
        intent.putExtra("filterArray", filterArray);
        intent.putExtra("title", title);
        intent.putExtra("toEdit", toEdit);
        intent.putExtra("isSingle", isSingle);
        launcher.launch(intent);
    }

    /**
     * Leaves out toEdit and isSingle, so initView falls back to its defaults, and no result comes
     * back because it uses startActivity.
     */
    public static void start(Context mContext, String[] filterArray, String title) {
        Intent intent = new Intent(mContext, AllFileActivity.class);
        intent.putExtra("filterArray", filterArray);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_all_file);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // The flag, button label, selected state and adapter selection change together,
                // and getData resets all of them on reload.
                isAllChoose = !isAllChoose;
                binding.clBottom.tvAll.setText(isAllChoose ? "取消全选" : "全选");
                binding.clBottom.tvAll.setSelected(isAllChoose);
                fileAdapter.setAllChoose(isAllChoose);
                break;
            case R.id.tv_start:
                // Deletes whatever the adapter reports as selected; with nothing selected it only
                // shows a toast.
                List<ZFileBean> resultList = fileAdapter.getResultList();
                if (CollectionUtils.isEmpty(resultList)) {
                    ToastUtils.showShort("请选择文件");
                    return;
                }
                delFile(resultList);
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                if (!toEdit) {// 直接点击确定，并返回数据
                    // Only file paths are returned, one per selected bean, and an empty selection
                    // keeps the screen open.
                    List<ZFileBean> data = fileAdapter.getResultList();
                    if (CollectionUtils.isEmpty(data)) {
                        com.blankj.utilcode.util.ToastUtils.showShort("当前没有选中文件");
                        return;
                    }
                    ArrayList<String> paths = new ArrayList<>();
                    for (ZFileBean bean : data) {
                        paths.add(bean.getFilePath());
                    }
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("paths", paths);
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    //管理模式
                    isEdit = !isEdit;
                    // The label, bottom bar and adapter edit flag switch together, and leaving
                    // manage mode does not clear the current selection.
                    binding.included.setTitleRight(isEdit ? "退出管理" : "管理");
                    binding.clBottom.getRoot().setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    fileAdapter.setEdit(isEdit);
                }
                break;
        }
    }

    private void delFile(List<ZFileBean> resultList) {
        // Deletion starts only from the confirm button; cancelling closes the dialog and leaves
        // the files untouched.
        new PopupDialog.Builder(mContext)
                .setConfirm("温馨提示", "确定要删除吗?删除不可以恢复",
                "取消", "确认",
                new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        handleFileDel(resultList);
                    }
                }, new CancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, false, R.layout.popup_confirm)
                .show();
    }


    private void handleFileDel(List<ZFileBean> resultList) {
        // Returning before showLoadingDialog means an empty list never leaves a loading dialog
        // open.
        if (CollectionUtils.isEmpty(resultList)) return;
        showLoadingDialog();
        // Each call creates its own single-thread executor, so removals run one at a time in list
        // order, off the main thread. This method returns before they run; the executor ends
        // after the last task.
        ExecutorService pool = Executors.newSingleThreadExecutor();
        for (ZFileBean bean : resultList) {
            // Each task reads its bean's path when it runs on the worker thread, not when it is
            // queued.
            pool.execute(() -> {
                String path = bean.getFilePath();
                FileRemover.remove(this, new File(path));
            });

        }

        // Queued after the removals: the loading dialog is hidden and the list reloaded once they
        // have all run, unless the screen is gone by then.
        pool.execute(() -> new Handler(Looper.getMainLooper()).post(() -> {
            // Skips UI work if the activity was destroyed while the removals were running.
            if (isDestroyed()) return;
            hideLoadingDialog();
            getData();
        }));
        // shutdown lets the queued removals and the reload task finish but accepts no new tasks.
        pool.shutdown();
    }
}
