/*
 * Shows three lists of apps in one recycler view and swaps the adapter and layout when the tab
 * changes: installed apps, installed apps whose package names are stored as collected in a local
 * database, and APK files found in an export folder on external storage. Each load runs on the
 * RxJava io scheduler and delivers one list to the main thread. That list refills the tab's cache
 * list and adapter, and the empty view is toggled only if that tab is still showing. currentTab is
 * the shared state that decides which load runs on resume, after a tab change and after a collect
 * toggle. Row popups lead to sharing an APK, exporting it by copy, toggling its collected row, or
 * deleting or installing an exported APK.
 */
package com.prilania.newtoolfile1980.ui.mime.file;

import app.core.PopupDialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.tabs.TabLayout;
import com.welnovel.filetransmission1980.entitys.AppInfo;
import com.welnovel.filetransmission1980.utils.FileUtil;
import com.welnovel.filetransmission1980.utils.VTBVbftStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.prilania.newtoolfile1980.dao.DatabaseManager;
import com.prilania.newtoolfile1980.databinding.ActivityAppManageBinding;
import com.prilania.newtoolfile1980.entitys.AppCollectEntity;
import com.prilania.newtoolfile1980.ui.adapter.AppManageAdapter;
import com.prilania.newtoolfile1980.utils.VTBStringUtils;
import com.xwkppp.sqzao.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppManageActivity extends BaseActivity<ActivityAppManageBinding, BasePresenter> {

    /**
     * Set from the TabLayout position. loadData uses it to pick one of the three loads, and each
     * load's onNext checks it so that a late result for another tab still refills its own adapter
     * but leaves the shared empty view alone.
     */
    private int currentTab = 0; // 0:已安装, 1:已收藏, 2:已导出

    /**
     * Last result per tab, cleared and refilled only in the matching load's onNext on the main
     * thread. installedList is also copied by loadCollectedApps so it can skip a second scan of
     * installed apps.
     */
    private final List<AppInfo> installedList = new ArrayList<>();
    private final List<AppInfo> collectedList = new ArrayList<>();
    private final List<AppInfo> exportedList = new ArrayList<>();

    /**
     * One adapter per tab, so a tab switch only changes which adapter the recycler view shows. The
     * installed tab uses its own item layout, while the collected and exported tabs share the same
     * row layout.
     */
    private AppManageAdapter manageAdapter;
    private AppManageAdapter collectedAdapter;
    private AppManageAdapter exportedAdapter;

    /**
     * Set once in initView. exportAppToLocal writes into this folder and loadExportedApps scans
     * it, so both work on this one path.
     */
    private String exportDirPath;

    /** The running loads, disposed when the screen is destroyed. */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_app_manage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the shown tab, so APKs or collect rows changed while
        // away appear on return.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops pending loads from calling onNext on adapters and views of
        // a finished screen. Only the subscriptions handed over in the three load methods'
        // onSubscribe are held here.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void initView() {
        binding.included.setTitleStr("apk文件提取");
        binding.included.tvTitleRight.setVisibility(View.GONE);

        String sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Example: with an external storage root of /sdcard the folder is /sdcard/ApkExport.
        exportDirPath = sdCardDir + File.separator + "ApkExport"; // 直接在sdcard下

        // Each adapter starts with an empty list, and data arrives later through addAllAndClear in
        // the loads' onNext.
        manageAdapter = new AppManageAdapter(mContext, new ArrayList<>(), R.layout.item_app_manage);
        collectedAdapter = new AppManageAdapter(mContext, new ArrayList<>(), R.layout.item_app_exported);
        exportedAdapter = new AppManageAdapter(mContext, new ArrayList<>(), R.layout.item_app_exported);

        // The tabs are added in this order so that positions 0, 1 and 2 match the currentTab
        // values and the branches in switchTab.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已安装"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已收藏"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已导出"));

        // Sets up and loads the first tab. currentTab still holds its initial 0 here, so loadData
        // picks the installed list.
        switchTab(0);
    }

    @Override
    public void bindEvent() {
        // Clicks from the layout go to onClickCallback, which acts only on the title back button.
        binding.setOnClickListener(this::onClickCallback);
        
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of selection reloads. Reselecting the shown tab does nothing, so a
                // refresh then comes from onResume or from an action.
                currentTab = tab.getPosition();
                switchTab(currentTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Installed and collected rows share one popup because both hold installed apps. Exported
        // rows get the delete/install popup instead.
        manageAdapter.setOnMoreClickListener((view, entity, position) -> {
            showManageMorePopup(view, entity, position);
        });

        collectedAdapter.setOnMoreClickListener((view, entity, position) -> {
            showManageMorePopup(view, entity, position);
        });

        exportedAdapter.setOnMoreClickListener((view, entity, position) -> {
            showExportedMorePopup(view, entity, position);
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    private void switchTab(int position) {
        // 清除所有分隔线
        while (binding.recycler.getItemDecorationCount() > 0) {
            binding.recycler.removeItemDecorationAt(0);
        }

        if (position == 0) {
            // Two-column grid with 14dp gaps. Padding is 14dp on the left, right and bottom and
            // 8dp on top.
            binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
            binding.recycler.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(14), false));
            binding.recycler.setPadding(SizeUtils.dp2px(14), SizeUtils.dp2px(8), SizeUtils.dp2px(14), SizeUtils.dp2px(14));
            binding.recycler.setAdapter(manageAdapter);
        } else if (position == 1) {
            // The list tabs reset padding to bottom-only, because the side padding set for tab 0
            // would otherwise stay on the view.
            binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
            binding.recycler.setPadding(0, 0, 0, SizeUtils.dp2px(14));
            binding.recycler.setAdapter(collectedAdapter);
        } else if (position == 2) {
            binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
            binding.recycler.setPadding(0, 0, 0, SizeUtils.dp2px(14));

            binding.recycler.setAdapter(exportedAdapter);
        }

        // loadData reads currentTab, not position. Both are equal when called from the tab
        // listener, and from initView currentTab is still 0.
        loadData();
    }

    private void loadData() {
        // A currentTab outside 0 to 2 loads nothing.
        if (currentTab == 0) {
            loadInstalledApps();
        } else if (currentTab == 1) {
            loadCollectedApps();
        } else if (currentTab == 2) {
            loadExportedApps();
        }
    }

    /**
     * The loading dialog shown here is hidden in onComplete on success or in onError on failure;
     * RxJava never calls both.
     */
    private void loadInstalledApps() {
        showLoadingDialog();
        Observable.create(emitter -> {
            ArrayList<AppInfo> apps= VTBVbftStringUtils.getAllAppInfo2(mContext,
                    true);
            // A null result becomes an empty list, so onNext always gets a list and the empty view
            // can show.
            if (apps == null) {
                apps = new ArrayList<>();
            }
            emitter.onNext(apps);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                    @Override
                    public void onNext(Object list) {
                        // The Observable is untyped, so the list arrives as Object and is cast
                        // back.
                        @SuppressWarnings("unchecked")
                        List<AppInfo> appList = (List<AppInfo>) list;
                        installedList.clear();
                        installedList.addAll(appList);
                        // The adapter is filled from the refreshed cache, and the cache is kept
                        // for loadCollectedApps.
                        manageAdapter.addAllAndClear(installedList);
                        // If the user moved to another tab during the load, the adapter is still
                        // refilled but the empty view is left to the shown tab.
                        if (currentTab == 0) updateEmptyView(installedList.isEmpty());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without onComplete, so the dialog must be hidden
                        // here too.
                        Log.e("-----error", String.valueOf(e.getLocalizedMessage()));
                        hideLoadingDialog();
                        ToastUtils.showShort("加载已安装列表失败");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Joins the collect rows with the installed apps by package name. Example: collects [a, c] and
     * installed [a, b, c] give [a, c]. A collected package that is no longer installed drops out
     * of the list, but its row stays in the database.
     */
    private void loadCollectedApps() {
        showLoadingDialog();
        // A copy taken on the main thread; installedList itself is only changed there.
        List<AppInfo> installed = new ArrayList<>(installedList);
        Observable.create(emitter -> {
            // 获取所有收藏的应用包名
            List<AppCollectEntity> collects = DatabaseManager.getInstance(mContext).getAppCollectDao().getAll();
            List<String> collectedPackageNames = new ArrayList<>();
            // A null from getAll is treated as having no collects.
            if (collects != null) {
                for (AppCollectEntity entity : collects) {
                    collectedPackageNames.add(entity.getPackageName());
                }
            }
            
            // 获取所有已安装应用
            if (installed.isEmpty()) {
                installed.addAll(VTBVbftStringUtils.getAllAppInfo2(mContext, true));
            }
            
            // 筛选出收藏的应用
            List<AppInfo> collectedApps = new ArrayList<>();
            for (AppInfo app : installed) {
                // Output keeps the installed order, not the collect order. A package stored twice
                // still appears once, because each installed app is checked once.
                if (collectedPackageNames.contains(app.getPackage_name())) {
                    collectedApps.add(app);
                }
            }
            emitter.onNext(collectedApps);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                    @Override
                    public void onNext(Object list) {
                        @SuppressWarnings("unchecked")
                        List<AppInfo> appList = (List<AppInfo>) list;
                        collectedList.clear();
                        collectedList.addAll(appList);
                        collectedAdapter.addAllAndClear(collectedList);
                        if (currentTab == 1) updateEmptyView(collectedList.isEmpty());
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtils.showShort("加载收藏列表失败");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Scans only the top level of the export folder for files whose name ends in .apk in any case,
     * so "Notes(2.1).APK" matches. A missing folder or a null listing gives an empty list, and the
     * empty view then shows.
     */
    private void loadExportedApps() {
        showLoadingDialog();
        Observable.create(emitter -> {
            List<AppInfo> exportedApps = new ArrayList<>();
            File dir = new File(exportDirPath);
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    PackageManager pm = mContext.getPackageManager();
                    for (File file : files) {
                        if (file.isFile() && file.getName().toLowerCase().endsWith(".apk")) {
                            try {
                                // 解析 APK 文件获取包信息
                                android.content.pm.PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
                                if (packageInfo != null) {
                                    // 设置 APK 路径以加载图标和标签
                                    android.content.pm.ApplicationInfo appInfo = packageInfo.applicationInfo;
                                    // Pointing sourceDir and publicSourceDir at the archive lets
                                    // getApplicationLabel and loadIcon read resources from the
                                    // file itself.
                                    appInfo.sourceDir = file.getAbsolutePath();
                                    appInfo.publicSourceDir = file.getAbsolutePath();

                                    AppInfo app = new AppInfo();
                                    app.setUid(appInfo.uid);
                                    // The version is appended in parentheses, for example
                                    // "Notes(2.1)". A null versionName shows as "(null)" through
                                    // string concatenation.
                                    app.setLabel(pm.getApplicationLabel(appInfo).toString() + "(" + packageInfo.versionName + ")");
                                    app.setPackage_name(packageInfo.packageName);
                                    app.setIcon(VTBVbftStringUtils.drawableToBitmap(appInfo.loadIcon(pm)));
                                    // Delete and install later work on this path, the exported
                                    // file and not the installed app.
                                    app.setSourceDir(file.getAbsolutePath());
                                    app.setSize(VTBVbftStringUtils.getFileSize(file.length()));
                                    exportedApps.add(app);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            emitter.onNext(exportedApps);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                    @Override
                    public void onNext(Object list) {
                        @SuppressWarnings("unchecked")
                        List<AppInfo> appList = (List<AppInfo>) list;
                        exportedList.clear();
                        exportedList.addAll(appList);
                        exportedAdapter.addAllAndClear(exportedList);
                        if (currentTab == 2) updateEmptyView(exportedList.isEmpty());
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtils.showShort("加载导出列表失败");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Shows either the empty text or the list, never both. Called after a load of the tab that is
     * shown, with that tab's list.
     */
    private void updateEmptyView(boolean isEmpty) {
        if (isEmpty) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.recycler.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the collect row on the io thread before building the popup, so the third item's
     * text and icon show the current state. That state is captured and passed to toggleCollectApp.
     */
    private void showManageMorePopup(View view, AppInfo entity, int position) {
        Observable.create(emitter -> {
            boolean isCollected = DatabaseManager.getInstance(mContext).getAppCollectDao().getByPackageName(entity.getPackage_name()) != null;
            emitter.onNext(isCollected);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Object isCollectedObj) -> {
                    boolean isCollected = (Boolean) isCollectedObj;
                    // items and icons are parallel arrays, and the callback index selects the
                    // action. Their order must stay in step with the branches below.
                    String[] items = new String[]{"分享安装包", "导出到本地", isCollected ? "已收藏" : "收藏"};
                    int[] icons = new int[]{R.mipmap.ic_pop_share, R.mipmap.ic_pop_export, isCollected ? R.mipmap.ic_pop_collect_active : R.mipmap.ic_pop_collect};
                    new PopupDialog.Builder(mContext)
                            .setAnchor(view)
                            .setItems(items, icons, (index, text) -> {
                                if (index == 0) {
                                    shareApp(entity);
                                } else if (index == 1) {
                                    confirmExportApp(entity);
                                } else if (index == 2) {
                                    toggleCollectApp(entity, isCollected);
                                }
                            }, 0, 0, Gravity.LEFT | Gravity.CENTER_VERTICAL)
                            .show();
                }, throwable -> {
                    hideLoadingDialog();
                    ToastUtils.showShort("查询收藏状态失败");
                });
    }

    private void showExportedMorePopup(View view, AppInfo entity, int position) {
        // Index 0 deletes and index 1 installs, matching the branch order in the callback.
        String[] items = new String[]{"删除", "安装"};
        int[] icons = new int[]{R.drawable.ic_pop_delete, R.mipmap.ic_pop_install};
        new PopupDialog.Builder(mContext)
                .setAnchor(view)
                .setItems(items, icons, (index, text) -> {
                    if (index == 0) {
                        confirmDeleteExportedApp(entity, position);
                    } else if (index == 1) {
                        installExportedApp(entity);
                    }
                }, 0, 0, Gravity.LEFT | Gravity.CENTER_VERTICAL)
                .show();
    }

    private void shareApp(AppInfo entity) {
        // A null source directory ends in a toast. The authority string must match a FileProvider
        // declared for the app; installExportedApp uses the same one.
        if (entity.getSourceDir() != null) {
            VtbShareUtils.shareFile(mContext, "com.xwkppp.sqzao.fileProvider", entity.getSourceDir());
        } else {
            ToastUtils.showShort("安装包路径不存在");
        }
    }

    private void confirmExportApp(AppInfo entity) {
        String version = "";
        try {
            version = mContext.getPackageManager().getPackageInfo(entity.getPackage_name(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The message names the app label and the full export folder, and the export starts only
        // from confirm. Cancel does nothing.
        String msg = "确认要将" + entity.getLabel() + "的安装包导出到本地目录\n" + exportDirPath + "\n下吗？";
        DialogUtil.showConfirmRreceiptDialog(mContext, "提示", msg,new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                exportAppToLocal(entity);
            }
        });
    }

    /**
     * Copies the APK at the app's sourceDir to exportDirPath/label(version).apk. Example: label
     * "Notes" and version "2.1" give Notes(2.1).apk. On success the exported tab is not reloaded
     * here; the file appears the next time that tab loads.
     */
    private void exportAppToLocal(AppInfo entity) {
        showLoadingDialog("正在导出...");
        Observable.create(emitter -> {
            try {
                File sourceFile = new File(entity.getSourceDir());
                if (!sourceFile.exists()) {
                    // return stops the emitter after onError, so the copy is never tried without a
                    // source file.
                    emitter.onError(new Exception("安装包源文件不存在"));
                    return;
                }

                File destDir = new File(exportDirPath);
                if (!destDir.exists()) {
                    // Creates any missing parent folders. If the folder still cannot be made, the
                    // copy below reports failure.
                    destDir.mkdirs();
                }

                // Kept when the version lookup throws, for example if the package cannot be found.
                String version = "1.0.0";
                try {
                    version = mContext.getPackageManager().getPackageInfo(entity.getPackage_name(), 0).versionName;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String fileName = entity.getLabel() + "(" + version + ")" + ".apk";

                File destFile = new File(destDir, fileName);

                boolean success = FileUtils.copy(sourceFile, destFile);
                if (success) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("写入目标文件失败"));
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hideLoadingDialog();
                    ToastUtils.showShort("导出成功");
                }, throwable -> {
                    hideLoadingDialog();
                    ToastUtils.showShort("导出失败：" + throwable.getMessage());
                });
    }

    /**
     * isCollected is the state read when the popup opened: true deletes the row by package name,
     * and false inserts a row holding only the package name. loadData then refreshes the shown
     * tab, so on the collected tab an uncollected app disappears.
     */
    private void toggleCollectApp(AppInfo entity, boolean isCollected) {
        showLoadingDialog();
        Observable.create(emitter -> {
            if (isCollected) {
                DatabaseManager.getInstance(mContext).getAppCollectDao().deleteByPackageName(entity.getPackage_name());
            } else {
                AppCollectEntity collect = new AppCollectEntity();
                collect.setPackageName(entity.getPackage_name());
                DatabaseManager.getInstance(mContext).getAppCollectDao().insert(collect);
            }
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hideLoadingDialog();
                    ToastUtils.showShort(isCollected ? "已取消收藏" : "收藏成功");
                    loadData();
                }, throwable -> {
                    hideLoadingDialog();
                    ToastUtils.showShort("收藏操作失败");
                });
    }

    private void confirmDeleteExportedApp(AppInfo entity, int position) {
        // Deletion runs only from confirm. Cancel leaves the file.
        DialogUtil.showConfirmRreceiptDialog(mContext, "提示", "确定要删除该备份安装包吗？",new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                deleteExportedApp(entity, position);
            }
        });
    }

    /**
     * Deletes the exported file on the io thread. A file that no longer exists counts as success,
     * and a delete that returns false throws inside create, which RxJava delivers to onError. On
     * success the exported list is reloaded directly, because this action comes only from the
     * exported tab.
     */
    private void deleteExportedApp(AppInfo entity, int position) {
        showLoadingDialog("正在删除...");
        Observable.create(emitter -> {
            File file = new File(entity.getSourceDir());
            if (file.exists() && !file.delete()) {
                throw new java.io.IOException("Could not delete " + file);
            }
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hideLoadingDialog();
                    ToastUtils.showShort("删除成功");
                    loadExportedApps();
                }, throwable -> {
                    hideLoadingDialog();
                    ToastUtils.showShort("删除失败");
                });
    }

    private void installExportedApp(AppInfo entity) {
        File file = new File(entity.getSourceDir());
        // Checks the file before the permission prompt, so no prompt appears for an APK that is
        // gone.
        if (!file.exists()) {
            ToastUtils.showShort("安装包文件已被移动或删除");
            return;
        }
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true,
                "安装应用权限申请", "为了能够正常安装应用，我们需要获取安装未知应用的权限，点击“确定”前往授权", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isAllResult) {
                        if (isAllResult) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // setFlags replaces all flags, so it must come before addFlags, or
                                // it would wipe the read grant added below.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri uri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    uri = FileProvider.getUriForFile(mContext, "com.xwkppp.sqzao.fileProvider", file);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } else {
                                    uri = Uri.fromFile(file);
                                }
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                // A missing installer or any other start failure is caught below
                                // and shown as a toast.
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("无法调用系统安装器");
                            }
                        }
                    }
                }, Manifest.permission.REQUEST_INSTALL_PACKAGES);
    }

    /**
     * Asks the system to uninstall the package through ACTION_DELETE with a package: URI. Failures
     * are logged and shown as a toast.
     */
    private void uninstallApp(Context context, String packageName) {
        try {
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE);
            uninstallIntent.setData(Uri.parse("package:" + packageName));
            uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(uninstallIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "无法卸载该应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the system settings page for the given package. It is static, so it needs only a
     * context, and failures are only logged.
     */
    public static void openAppDetail(Context context, String packageName) {
        try {
            Intent detailIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            detailIntent.setData(Uri.parse("package:" + packageName));
            detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
