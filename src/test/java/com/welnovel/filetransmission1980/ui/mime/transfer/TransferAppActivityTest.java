package com.welnovel.filetransmission1980.ui.mime.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.dao.VbftDatabaseManager;
import com.welnovel.filetransmission1980.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission1980.ui.adapter.AppAdm2Adapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class TransferAppActivityTest {
    private final SendFlow flow = new SendFlow();

    @After
    public void close() throws Exception {
        flow.close();
    }

    private static int tapAndShow(RecyclerView list, int position) {
        SendFlow.layout(list, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        SendFlow.layout(list, 2000);
        ImageView mark = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_se);
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsAppsTogglesAndSendsTheChosenApk() throws Exception {
        byte[] apk = new byte[200_000];
        new Random(2).nextBytes(apk);
        File source = new File(flow.app.getCacheDir(), "base.apk");
        Files.write(source.toPath(), apk);
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.example.notes";
        info.name = "Notes";
        info.nonLocalizedLabel = "Notes";
        info.sourceDir = source.getPath();
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.applicationInfo = info;
        resolveInfo.activityInfo.packageName = info.packageName;
        resolveInfo.activityInfo.name = "com.example.notes.Main";
        shadowOf(flow.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo);

        TransferAppActivity activity = Robolectric.buildActivity(TransferAppActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            SendFlow.idle();
        }
        AppAdm2Adapter adapter = (AppAdm2Adapter) list.getAdapter();
        int notes = 0;
        while (!"Notes".equals(adapter.getItem(notes).getLabel())) notes++;

        assertEquals(R.mipmap.lib_ic_selected, tapAndShow(list, notes));
        assertEquals(R.mipmap.lib_ic_unchecked2, tapAndShow(list, notes));
        SendFlow.click(activity, R.id.tv_start);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        tapAndShow(list, notes);
        SendFlow.click(activity, R.id.tv_start);
        SendFlow.scanAndJoin(activity);
        List<File> received = flow.awaitReceived(1);
        assertEquals("Notesv.apk", received.get(0).getName());
        assertArrayEquals(apk, Files.readAllBytes(received.get(0).toPath()));
        List<TransmissionRecordEntity> records = VbftDatabaseManager.getInstance(activity).getTransmissionRecordDao().getRecordsByType("type_apk");
        assertEquals(1, records.size());
        assertEquals("send", records.get(0).getType());
    }
}
