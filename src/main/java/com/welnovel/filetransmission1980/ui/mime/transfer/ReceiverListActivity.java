/*
 * Lists the stored transmission records of one file type, chosen by the "type" extra that start()
 * puts in the intent, and lets the user open, inspect, share, rename or delete each record, or
 * bulk-delete in a manage mode. initView reads the type and builds an empty adapter, bindEvent
 * wires row taps to that adapter, and onResume fills it through getData. bindEvent dereferences
 * transAdapter, so it needs initView to have run first. Deletes reload the whole list through
 * getData, which also clears the selection, while a rename updates one record and redraws only its
 * row.
 */
package com.welnovel.filetransmission1980.ui.mime.transfer;

import app.core.CancelListener;
import app.core.ConfirmListener;
import app.core.ImageLoader2;
import app.core.MediaType;
import app.core.PopupDialog;
import app.core.ResultCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.library.middle.widget.pop.FileEditPopup;
import com.library.middle.widget.pop.FileInfoPopup;
import com.library.middle.widget.pop.FileReNamePopup;
import com.library.middle.widget.view.VerticalItemDecoration;
import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.dao.VbftDatabaseManager;
import com.welnovel.filetransmission1980.databinding.ActivityReceiverListBinding;
import com.welnovel.filetransmission1980.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission1980.ui.adapter.TransFileAdapter;
import com.welnovel.filetransmission1980.ui.mime.play.AudioShowActivity;
import com.welnovel.filetransmission1980.ui.mime.play.VideoShowActivity;
import com.welnovel.filetransmission1980.utils.FileUtil;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReceiverListActivity extends WrapperBaseActivity<ActivityReceiverListBinding, BasePresenter> {


    /**
     * Manage mode, flipped by the right toolbar title; it drives the bottom bar's visibility and
     * the adapter's edit state.
     */
    public boolean isEdit = false;
    /**
     * Select-all state shown on the bottom bar; getData forces it back to false on every reload.
     */
    public boolean isAll = false;
    public String fileType;
    public static String typeSend = "send";
    public static String typeReceive = "receive";

    /**
     * Holds the rows and the selected list; every position passed to the callbacks below indexes
     * into its current contents.
     */
    public TransFileAdapter transAdapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        // A row tap opens the file in a way that depends on the screen's type, not on the record.
        // A type other than the four strings tested does nothing.
        transAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {

                TransmissionRecordEntity file = transAdapter.getItem(position);

                if (fileType.equals("type_apk")) {
                    FileUtil.installApk(mContext, file.getPath());
                } else if (fileType.equals("type_picture")) {
                    ImageLoader2.with(mContext).preview()
                            .load(file.getPath(), MediaType.IMAGE).show();
                } else if (fileType.equals("type_video")) {
                    VideoShowActivity.startActivity(mContext, file.getPath(), "");
                } else if (fileType.equals("type_audio")) {
                    AudioShowActivity.start(mContext, file.getPath());
                }


            }
        });

        transAdapter.setBaseAdapterOnClick(new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View viewById, int position, Object item) {

                // The select icon toggles the record by membership in the adapter's selected list.
                // Only that row is redrawn, and isAll and the select-all label are left as they
                // were.
                if (viewById.getId() == R.id.iv_select) {
                    TransmissionRecordEntity file = transAdapter.getItem(position);
                    if (transAdapter.getSelectedFiles().contains(file)) {
                        transAdapter.getSelectedFiles().remove(file);
                    } else {
                        transAdapter.getSelectedFiles().add(file);
                    }

                    transAdapter.notifyItemChanged(position);

                } else if (viewById.getId() == R.id.iv_more) {
                    showFileEditPopup(position);
                }


            }
        });

    }

    /**
     * Reloads the records for fileType from the database and replaces the adapter's rows. Runs on
     * every resume and after each delete, so it is the single point where the list and the
     * selection are brought back in line with storage.
     */
    public void getData() {


        List<TransmissionRecordEntity> list = VbftDatabaseManager.getInstance(mContext).getTransmissionRecordDao().getRecordsByType(fileType);
        // The selection is replaced before the rows are reloaded, so records that were just
        // deleted or renamed are not still counted as selected, and select-all is switched off.
        transAdapter.setSelectedFiles(new ArrayList<>());
        isAll = false;
        binding.clBottom.tvAll.setSelected(isAll);
        binding.clBottom.tvAll.setText("全选");
        transAdapter.addAllAndClear(list);

        // The empty-state view shows only when the query returned no rows, including a null
        // result.
        binding.tvEmpty.setVisibility(CollectionUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {

        initToolBar("接收记录");
        getImageViewLeft().setImageResource(R.mipmap.vbft_ic_back);
        showRightTitle("管理");
        setRightTitleOnClickListener();

        // Must be set through start(). Item taps call fileType.equals, so a missing extra leaves this
        // null and a tap throws.
        fileType = getIntent().getStringExtra("type");

        // Starts empty; rows arrive only when getData runs.
        transAdapter = new TransFileAdapter(mContext, new ArrayList<>(), R.layout.item_trans_file);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rv.addItemDecoration(new VerticalItemDecoration(SizeUtils.dp2px(23), SizeUtils.dp2px(10)));
        binding.rv.setAdapter(transAdapter);


        // Hidden until manage mode is switched on.
        binding.clBottom.getRoot().setVisibility(View.GONE);

    }

    @Override
    public void onClickCallback(View viewById) {

        if (viewById.getId() == R.id.tv_title_right) {

            isEdit = !isEdit;
            getRightTitle().setText(isEdit ? "退出管理" : "管理");
            binding.clBottom.getRoot().setVisibility(isEdit ? View.VISIBLE : View.GONE);
            transAdapter.setEdit(isEdit);
        } else if (viewById.getId() == R.id.tv_all) {
            // Select-all flips the flag, the label and the adapter's selection together, so the
            // three stay in step until getData resets them.
            isAll = !isAll;
            binding.clBottom.tvAll.setSelected(isAll);
            binding.clBottom.tvAll.setText(isAll ? "取消全选" : "全选");

            transAdapter.setAllChoose(isAll);


        } else if (viewById.getId() == R.id.tv_start) {
            // The bottom action button runs the bulk delete of the current selection.
            delFile();
        }


    }

    /**
     * Bulk delete. An empty selection shows a toast and returns before any dialog. On confirm, the
     * selected records are deleted, and getData then reloads the rows and clears the selection.
     */
    private void delFile() {

        List<TransmissionRecordEntity> selectedFiles = transAdapter.getSelectedFiles();
        if (CollectionUtils.isEmpty(selectedFiles)) {
            showToast("请选择要删除的文件");
            return;
        }

        DialogUtil.showConfirmRreceiptDialog(mContext, "确认删除", "", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                VbftDatabaseManager.getInstance(mContext).getTransmissionRecordDao().deleteList(selectedFiles);
                showToast("删除成功");
                getData();
            }
        });


    }

    /**
     * Single delete from the row menu. The record is looked up by position only when the user
     * confirms, then the list is reloaded.
     */
    private void delFile(int position) {

        new PopupDialog.Builder(mContext)
                .setConfirm("温馨提示", "确定要删除吗?删除不可以恢复", "取消", "确认", new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        TransmissionRecordEntity file = transAdapter.getItem(position);
                        VbftDatabaseManager.getInstance(mContext).getTransmissionRecordDao().delete(file);
                        getData();
                    }
                }, new CancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }, false, com.library.middle.R.layout.popup_confirm)
                .show();

    }

    /**
     * The menu reports its choice as a string: "info", "rename", "share" or "del". Any other value
     * is ignored.
     */
    private void showFileEditPopup(int position) {
        new PopupDialog.Builder(mContext).setPopup(new FileEditPopup(mContext, new ResultCallback<String>() {
            @Override
            public void result(String result) {

                if ("info".equals(result)) {
                    TransmissionRecordEntity file = transAdapter.getItem(position);
                    showFileInfo(file.getPath());

                } else if ("rename".equals(result)) {

                    showRenameDialog(position);
                } else if ("share".equals(result)) {
                    TransmissionRecordEntity file = transAdapter.getItem(position);
                    shareFile(file.getPath());
                } else if ("del".equals(result)) {
                    delFile(position);
                }


            }
        })).show();


    }

    private void shareFile(String path) {
        // The provider authority is the app's package name plus ".fileProvider", so it has to
        // match the FileProvider authority the app declares for sharing to work.
        VtbShareUtils.shareFile(mContext, mContext.getPackageName() + ".fileProvider", path);
    }


    private void showFileInfo(String path) {

        new PopupDialog.Builder(mContext).setPopup(new FileInfoPopup(mContext, path)).show();

    }

    /**
     * Passes the base name and "." plus the extension separately, so the popup edits only the
     * name. A path with no extension gives "" as its extension here, and "." is passed as the
     * suffix.
     */
    private void showRenameDialog(final int position) {

        TransmissionRecordEntity file = transAdapter.getItem(position);
        String name = FileUtils.getFileNameNoExtension(file.getPath());
        String extension = FileUtils.getFileExtension(file.getPath());

        new PopupDialog.Builder(mContext).setPopup(
                new FileReNamePopup(mContext, name, "." + extension, new ResultCallback<String>() {
                    @Override
                    public void result(String result) {
                        rename(result, position);
                    }
                })
        ).show();


    }

    /**
     * Builds the final name by keeping the original extension. For /x/a.mp4, an input of "b.mp4"
     * has ".mp4" stripped to "b" and becomes "b.mp4", and "b" also becomes "b.mp4". An empty input
     * changes nothing.
     */
    private void rename(String newName, int position) {
        if (TextUtils.isEmpty(newName)) return;
        TransmissionRecordEntity record = transAdapter.getItem(position);
        File oldFile = new File(record.getPath());
        String extension = FileUtils.getFileExtension(oldFile.getName());
        // Drop a typed extension so the original one is appended only once
        if (extension.length() > 0 && newName.endsWith("." + extension)) {
            newName = newName.substring(0, newName.length() - extension.length() - 1);
        }
        String finalName;
        finalName = newName + (extension.isEmpty() ? "" : ("." + extension));
        // If the rename on disk fails, a toast is shown and the database record is left untouched,
        // so record and file stay consistent.
        if (!FileUtils.rename(oldFile, finalName)) {
            ToastUtils.showShort("重命名失败");
            return;
        }
        // The new file stays in the old parent directory. The stored path and name are updated to
        // match, and only this row is redrawn instead of reloading the list.
        File newFile = new File(oldFile.getParent(), finalName);
        record.setPath(newFile.getAbsolutePath());
        record.setName(finalName);
        VbftDatabaseManager.getInstance(mContext).getTransmissionRecordDao().update(record);
        transAdapter.notifyItemChanged(position);
    }

    /**
     * The type string must be one that getRecordsByType and the tap handler recognise, for example
     * "type_video", or taps open nothing.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, ReceiverListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_receiver_list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up records added or changed while this screen was in the
        // background, and it resets any selection.
        getData();
    }
}
