/*
 * Static helpers used across the app's screens: hiding the soft keyboard, writing text to a .vcf
 * file in the app's transfer folder, removing an image or video from the media store by file path,
 * rendering drawables to bitmaps, formatting byte counts, listing installed apps, giving
 * permission prompt text, resolving picker paths and asking the media scanner to index a file. The
 * methods keep no state of their own, and no call order is required. The only shared data is the
 * vendor prefix table, which the launcher-based app listing reads. Both app listings render each
 * icon through drawableToBitmap and format each APK size through getFileSize.
 */
package com.welnovel.filetransmission1980.utils;

import app.core.ContentUriPathResolver;
import app.core.UriStringUtils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.welnovel.filetransmission1980.entitys.AppInfo;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类名 VTBVbftStringUtils
 * @描述 通用工具类
 */
public class VTBVbftStringUtils {
    // 需要过滤的开头
    private static final String[] VENDOR_PREFIX = {
            "com.miui",
            "com.xiaomi",
            "com.huawei",
            "com.honor",
            "com.oppo",
            "com.coloros",
            "com.vivo",
            "com.samsung",
            "com.oneplus",
            "com.realme",
            "com.transsion",   // 传音系（非 Google）
            "com.lenovo",
            "com.meizu"
    };

    /**
     * The context is cast to Activity, so it must be an Activity. Nothing happens when no view
     * holds focus, because the window token comes from the focused view.
     */
    public static void closeSoftKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && ((Activity)context).getCurrentFocus() != null) {
            // A keyboard the user opened explicitly stays shown.
            inputMethodManager.hideSoftInputFromWindow(((Activity)context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Writes content as UTF-8 to transfer-folder/name.vcf and returns that path, or null if
     * creating or writing throws IOException. Any existing file with that name is deleted first,
     * so the result holds only the new content. For name "alice" the file is alice.vcf.
     */
    public static String createFile(Context context, String name, String content) {
        File file = new File(VtbFileUtil.getBaseFilePath(context, "transfer", false) + "/" + name + ".vcf");
        if (file.exists()) {
            file.delete();
        }

        try {
            file.createNewFile();
            //获取文件输出流，因为我们需要向文件里输入内容
            OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8"); //true表示在文件末追加
            osw.write(content);//写入内容
            osw.close();//关闭输出流
            Log.i("文件创建", "文件创建成功");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }

    /**
     * Looks up the path's row id in the images table first. Only when no image row matches does it
     * look in the video table. It then deletes the matching row by its content URI, and if neither
     * table has the path nothing is deleted. The scan broadcast goes out in every case so the
     * media store sees the file's current state.
     */
    public static void deleteImage(Context context, String path) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = MediaStore.Images.Media.query(contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
        Uri uri;
        if (cursor.moveToFirst()) {
            long _id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, _id);
            context.getContentResolver().delete(uri, null, null);
        } else {
            cursor.close();
            cursor = MediaStore.Images.Media.query(contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
            if (cursor.moveToFirst()) {
                long _id = cursor.getLong(0);
                uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, _id);
                context.getContentResolver().delete(uri, null, null);
            }
        }
        // Closes whichever cursor is current: the image cursor on a hit, or the video cursor after
        // the image cursor was already closed in the else branch.
        cursor.close();

        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File file = new File(path);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    public static final Bitmap drawableToBitmap(Drawable drawable) {
        // Opaque drawables get RGB_565 and all others keep alpha with ARGB_8888. A drawable with no
        // intrinsic size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 生成经过处理之后的文件大小
     *
     * @param size
     * @return
     */
    public static String generatorFileSizeStrValue(long size) {
        // Sizes above 1048576 bytes show in M and sizes above 1024 bytes show in KB, both with one
        // decimal; smaller sizes show as raw bytes with "b". For 1572864 bytes, 1572864 / 1048576
        // = 1.5 gives "1.5M". Exactly 1024 bytes gives "1024b" because the tests are strict.
        DecimalFormat format = new DecimalFormat("0.0");
        if (size > 1048576L) {
            return format.format((float) size / 1048576.0F) + "M";
        } else {
            return size > 1024L ? format.format((float) size / 1024.0F) + "KB" : size + "b";
        }
    }

    /**
     * Lists every installed package, not only launchable ones. The uid set here is a running index
     * in PackageManager's return order, not the app's real uid. The icon and size are computed
     * before the system test, so filtered system apps still cost an icon render and a size walk.
     */
    public static ArrayList<AppInfo> getAllAppInfo(Context mContext, boolean filterSystem) {
        ArrayList<AppInfo> appList = new ArrayList<>();
        PackageManager pm = mContext.getPackageManager();
        int i = 0;
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            AppInfo app = new AppInfo();
            app.setUid(i++);
            Drawable drawable = packageInfo.applicationInfo.loadIcon(pm);
            final Bitmap bitmap = drawableToBitmap(drawable);
            app.setIcon(bitmap);
            String label = pm.getApplicationLabel(packageInfo.applicationInfo).toString();
            app.setLabel(label);
            app.setPackage_name(packageInfo.applicationInfo.packageName);
            app.setClassname(packageInfo.applicationInfo.name);
            app.setSourceDir(packageInfo.applicationInfo.sourceDir);
            long fileSize = FileUtil.getFileOrFolderSize(new File(packageInfo.applicationInfo.sourceDir));
            app.setSize(getFileSize(fileSize));
            boolean isSystem = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // Keeps the app unless filtering is on and FLAG_SYSTEM is set.
            if (!isSystem || !filterSystem) {
                appList.add(app);
            }
        }
        return appList;
    }

    /**
     * Lists only apps that have a launcher activity, with one entry per resolved activity, so an
     * app with two launcher activities appears twice. Unlike getAllAppInfo, it stores the real app
     * uid and skips filtered apps before loading their icons.
     */
    public static ArrayList<AppInfo> getAllAppInfo2(Context mContext, boolean filterSystem) {
        ArrayList<AppInfo> appInfos = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            ApplicationInfo app = resolveInfo.activityInfo.applicationInfo;

            // An app counts as built in if it has a system flag, including an updated system app,
            // or if its APK is under /system, /vendor or /product.
            boolean isAosp = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || (app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                    || app.sourceDir.startsWith("/system")
                    || app.sourceDir.startsWith("/vendor")
                    || app.sourceDir.startsWith("/product");

            boolean isVendor = false;
            for (String prefix : VENDOR_PREFIX) {
                if (app.packageName.startsWith(prefix)) {
                    isVendor = true;
                    break;
                }
            }

            // Vendor prefixes and com.google.android or com.android names also count as system
            // whatever their flags or install location. So with filtering on,
            // com.google.android.youtube is dropped.
            boolean isSystem = isAosp || isVendor
                    || app.packageName.startsWith("com.google.android")
                    || app.packageName.startsWith("com.android");
            if (filterSystem && isSystem) {
                continue;
            }

            AppInfo info = new AppInfo();

            info.setUid(app.uid);
            info.setLabel(packageManager.getApplicationLabel(app).toString());
            info.setPackage_name(app.packageName);
            Drawable drawable = app.loadIcon(packageManager);
            Bitmap bitmap = drawableToBitmap(drawable);
            info.setIcon(bitmap);
            info.setSourceDir(app.sourceDir);
            long fileSize = FileUtil.getFileOrFolderSize(new File(app.sourceDir));
            info.setSize(getFileSize(fileSize));
            appInfos.add(info);
        }
        return appInfos;
    }

    /**
     * 获取下载文件夹
     *
     * @return
     */
    public static String getDownFolder() {
        // Returns the shared public Downloads directory on external storage, not an app-private
        // folder.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /**
     * Integer division picks the unit. GB and MB are then formatted with up to two decimals, while
     * KB stays a truncated whole number. So 1536 bytes gives "1KB" and 1572864 bytes gives
     * "1.5MB".
     */
    public static String getFileSize(long size) {
        String fileSize = "";
        if (size / 1024 / 1024 / 1024 > 0) {
            fileSize = new DecimalFormat("#.##").format(size / 1024f / 1024f / 1024f) + "GB";
        } else if (size / 1024 / 1024 > 0) {
            fileSize = new DecimalFormat("#.##").format(size / 1024f / 1024f) + "MB";
        } else if (size / 1024 > 0) {
            fileSize = size / 1024 + "KB";
        } else {
            fileSize = size + "B";
        }

        return fileSize;
    }

    /**
     * Maps permission names to Chinese prompt text, and both storage permissions share one
     * message. The context is not used. Each message ends with three newlines, which keeps them
     * apart when several are joined together.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> prompts = new HashMap<>();
        prompts.put("android.permission.MANAGE_EXTERNAL_STORAGE", "存储权限--\n  用于在文件传输、管理及预览场景中读取、写入及保存您的文件和媒体数据\n\n\n");
        prompts.put("android.permission.READ_EXTERNAL_STORAGE", "存储权限--\n  用于在文件传输、管理及预览场景中读取、写入及保存您的文件和媒体数据\n\n\n");
        prompts.put("android.permission.READ_CONTACTS", "通讯录权限--\n  仅用于在通讯录备份或传输功能中，读取及保存联系人信息\n\n\n");
        prompts.put("android.permission.CAMERA", "相机权限--\n  用于扫描二维码以快速建立设备间的连接\n\n\n");
        prompts.put("android.permission.ACCESS_FINE_LOCATION", "定位权限--\n  根据系统要求，搜索及发现附近的传输设备需要开启位置服务\n\n\n");
        return prompts;
    }

    public static String getPictureSelectorPath(Context context, LocalMedia media) {
        // When UriStringUtils treats the picker path as a content URI, ContentUriPathResolver
        // turns it into a file path; any other path is returned unchanged.
        return UriStringUtils.isContentUri(media.getPath()) ? ContentUriPathResolver.getPath(context, Uri.parse(media.getPath())) : media.getPath();
    }

    /**
     * Encodes to UTF-8 and decodes back, so for text without unpaired surrogates the result equals
     * the input. If the charset is missing, the catch returns the input unchanged, and a null
     * input throws NullPointerException.
     */
    public static String toUtf8(String input) {
        String output = "";
        try {
            output = new String(input.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            output = input;
        }
        return output;
    }

    public static void updateGallery(Context context, String path) {
        VtbLogUtil.e("--------------------", "scanFile");
        // The scan runs asynchronously. The callback only logs the scanned path and the URI the
        // scanner gave it, which is null when the scan failed.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Log.i("-----------------", "Scanned " + path + ":");
                Log.i("-----------------", "-> uri=" + uri);
            }
        });
    }

}
