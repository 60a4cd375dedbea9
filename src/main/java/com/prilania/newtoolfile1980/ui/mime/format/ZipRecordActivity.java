/*
 * Lists stored compress or unzip records, picked by the `type` extra (0 for compress, otherwise
 * unzip). `getTransFormData` queries the database on an IO thread and fills the adapter on the
 * main thread. It runs at start and again after each deletion. A "manage" toggle shows a bottom
 * bar with select-all and delete for the adapter's selection. Each row's popup offers info, rename
 * (which renames the file on disk and updates its record), delete and share.
 */
package com.prilania.newtoolfile1980.ui.mime.format;

import app.core.AdManager;
import app.core.CancelListener;
import app.core.ConfirmListener;
import app.core.InputListener;
import app.core.PopupDialog;
import app.core.ResultCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.library.middle.widget.pop.FileEditPopup;
import com.library.middle.widget.pop.FileInfoPopup;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.newtoolfile1980.dao.DatabaseManager;
import com.prilania.newtoolfile1980.databinding.ActivityZipRecordBinding;
import com.prilania.newtoolfile1980.entitys.RecordTransEntity;
import com.prilania.newtoolfile1980.ui.adapter.TransAdapter;
import com.xwkppp.sqzao.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZipRecordActivity extends BaseActivity<ActivityZipRecordBinding, BasePresenter> {
    public int type;
    public TransAdapter adapter;
    /**
     * Key values stored in each record's key column; `ZipAndCompressActivity` writes them and
     * `getTransFormData` filters by them.
     */
    public static String FILE_COMPRESS = "FILE_COMPRESS";
    public static String FILE_UNZIP = "FILE_UNZIP";
    /**
     * Toggled by the title's right button; it drives the bottom bar's visibility, the title text
     * and the adapter's edit mode together.
     */
    public boolean isEdit;
    /**
     * Each press of the select-all button flips this flag and pushes it to the adapter, while the
     * button's text and selected state follow the same value.
     */
    public boolean isAllChoose;

    public static void start(Context mContext, int type) {
        Intent intent = new Intent(mContext, ZipRecordActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        adapter.setBaseAdapterOnClick(new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View view, int position, Object data) {
                showMoreDialog(view, position, (RecordTransEntity) data);
            }
        });
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        binding.included.setTitleStr(type == 0 ? "压缩" : "解压");
        binding.included.setTitleRight("管理");
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new TransAdapter(this, new ArrayList<>(), R.layout.item_transform);
        binding.recycler.setAdapter(adapter);
        binding.recycler.addItemDecoration(new ItemDecorationPading(SizeUtils.dp2px(9)));
        binding.recycler.setPadding(SizeUtils.dp2px(14), SizeUtils.dp2px(9), SizeUtils.dp2px(14), SizeUtils.dp2px(9));
        // The bar starts hidden to match `isEdit` being false.
        binding.clBottom.getRoot().setVisibility(View.GONE);
        getTransFormData();
        AdManager.getInstance().showBanner(this, binding.container);
    }


    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_back) {
            finish();
        } else if (v.getId() == R.id.tv_title_right) {
            isEdit = !isEdit;
            binding.included.setTitleRight(isEdit ? "退出管理" : "管理");
            binding.clBottom.getRoot().setVisibility(isEdit ? View.VISIBLE : View.GONE);
            adapter.setEdit(isEdit);
        } else if (v.getId() == R.id.tv_all) {
            isAllChoose = !isAllChoose;
            binding.clBottom.tvAll.setText(isAllChoose ? "取消全选" : "全选");
            binding.clBottom.tvAll.setSelected(isAllChoose);
            adapter.setAllChoose(isAllChoose);
        } else if (v.getId() == R.id.tv_start) {
            // The adapter's selection feeds the same confirm-and-delete path as a single row
            // delete.
            List<RecordTransEntity> resultList = adapter.getResultList();
            if (CollectionUtils.isEmpty(resultList)) {
                ToastUtils.showShort("请选择文件");
                return;
            }
            delFile(resultList);
        }
    }


    private void showMoreDialog(View view, int position, RecordTransEntity entity) {
        new PopupDialog.Builder(mContext)
                .setAnchor(view)
                .setPopup(new FileEditPopup(mContext, new ResultCallback<String>() {
                    @Override
                    public void result(String key) {
                        // Keys emitted by `FileEditPopup`; any other key does nothing.
                        if ("info".equals(key)) {
                            showFileInfo(entity.getPath());
                        } else if ("rename".equals(key)) {
                            showRenameDialog(position);
                        } else if ("del".equals(key)) {
                            delFile(Collections.singletonList(entity));
                        } else if ("share".equals(key)) {
                            VtbShareUtils.shareFile(mContext, "com.xwkppp.sqzao.fileProvider", entity.getPath());
                        }
                    }
                })).show();
    }

    private void showFileInfo(String path) {
        new PopupDialog.Builder(mContext)
                .setPopup(new FileInfoPopup(mContext, path))
                .show();
    }

    private void showRenameDialog(int position) {
        // The input is prefilled with the current name without its extension, because the
        // extension is re-added in `rename`.
        String oldName = FileUtils.getFileNameNoExtension(adapter.getItem(position).getPath());
        new PopupDialog.Builder(mContext)
                .input("文件命名", "", oldName, "", new InputListener() {
                    @Override
                    public void onInput(String text) {
                        // Checks run in order: empty input, then an unchanged name, then any dot.
                        // Rejecting dots keeps the user from changing or adding an extension.
                        if (text.isEmpty()) {
                            showToast("请输入文件名");
                        } else if (text.equals(oldName)) {
                            showToast("文件名未改变");
                        } else if (text.contains(".")) {
                            showToast("文件名不能包含点号");
                        } else {
                            rename(text, position);
                        }
                    }
                }, new CancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, R.layout.popup_input)
                .show();
    }

    /**
     * Keeps the old extension. For example, with path `/d/a.zip` and text `b`, the extension is
     * `zip` and the new name becomes `b.zip`. If the text already ends with `.zip`, that suffix is
     * stripped before being added back, so it is never doubled.
     */
    private void rename(String text, int position) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        RecordTransEntity entity = adapter.getItem(position);
        File oldFile = new File(entity.getPath());
        String extension = FileUtils.getFileExtension(oldFile.getName());
        String newName = text;
        if (extension.length() > 0 && newName.endsWith("." + extension)) {
            newName = newName.substring(0, newName.length() - (extension.length() + 1));
        }
        // A file without an extension is renamed to exactly the typed text.
        newName += extension.isEmpty() ? "" : ("." + extension);

        // The record is touched only when the disk rename succeeds, so the database never points
        // at a name that does not exist.
        if (!FileUtils.rename(oldFile, newName)) {
            ToastUtils.showShort("重命名失败");
        } else {
            // The new path is built from the old parent folder plus the new name, since renaming
            // does not move the file.
            entity.setPath(new File(oldFile.getParent(), newName).getAbsolutePath());
            entity.setName(newName);
            DatabaseManager.getInstance(mContext).getRecordTransformDao().update(entity);
            // Only the edited row is redrawn; the list is not reloaded.
            adapter.notifyItemChanged(position);
        }
    }


    private void delFile(List<RecordTransEntity> resultList) {
        new PopupDialog.Builder(mContext)
                .setConfirm("删除文件", "确定删除记录吗？", "取消", "确认", new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Deletes the given records through the DAO and then reloads, so the list
                        // and the empty view reflect what remains.
                        DatabaseManager.getInstance(mContext).getRecordTransformDao().delete(resultList);
                        showToast("删除成功");
                        getTransFormData();
                    }
                }, new CancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, false, R.layout.popup_confirm)
                .show();
    }

    /**
     * The query runs on `Schedulers.io()`, and the results are delivered on the Android main
     * thread, where views may be touched. `onError` does nothing, so a failed query leaves the
     * current list and views as they were.
     */
    private void getTransFormData() {
        Observable.create(new ObservableOnSubscribe<List<RecordTransEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<RecordTransEntity>> emitter) throws Throwable {
                        emitter.onNext(DatabaseManager.getInstance(mContext).getRecordTransformDao().getRecordsByKey(type == 0 ? FILE_COMPRESS : FILE_UNZIP));
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RecordTransEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<RecordTransEntity> recordTransEntities) {
                        // The adapter's contents are replaced rather than appended, so repeated
                        // reloads never duplicate rows.
                        adapter.addAllAndClear(recordTransEntities);
                        boolean isEmpty = CollectionUtils.isEmpty(recordTransEntities);
                        binding.tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                        binding.recycler.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_zip_record);
    }

}
