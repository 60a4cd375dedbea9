/*
 * Robolectric tests for the picture-choosing send screen opened with TYPE_IMAGE. Each test writes
 * pictures into DCIM under external storage and waits until the screen has listed them. It then
 * chooses rows, starts the send and checks what reached the SendFlow receiver. The SendFlow is
 * created with the test instance and closed after each test.
 */
package com.welnovel.filetransmission1980.ui.mime.transfer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.dao.VbftDatabaseManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SelectFileActivity2Test {
    /**
     * Built with the test instance, so the database reset, the permissions, Wi-Fi and the running
     * receiver are all in place before the screen opens.
     */
    private final SendFlow flow = new SendFlow();

    @After
    public void close() throws Exception {
        // Stops the receiver's threads so that they do not carry over into the next test.
        flow.close();
    }

    @Test
    public void belowAndroid10ThePictureGoesOnlyToTheJoinedNetwork() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        Files.write(new File(dir, "p.jpg").toPath(), "picture".getBytes());
        SelectFileActivity2 activity = openPictures();
        RecyclerView rv = activity.findViewById(R.id.rv);
        choose(rv, 0);
        SendFlow.click(activity, R.id.tv_start);
        // The one chosen file has to arrive with exactly the bytes written, at the address checked
        // by sendBelowQ.
        assertEquals("picture", new String(Files.readAllBytes(flow.sendBelowQ(activity, 1).get(0).toPath())));
    }

    /** Opens the picture screen and waits until it lists the pictures. */
    private SelectFileActivity2 openPictures() throws InterruptedException {
        SelectFileActivity2 activity = Robolectric.buildActivity(SelectFileActivity2.class,
                new Intent(flow.app, SelectFileActivity2.class).putExtra("type", SelectFileActivity2.TYPE_IMAGE)).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The list fills asynchronously, so this polls up to 100 times at 50 ms (about 5 s),
        // running the main looper each time. If the list is still empty after that it returns
        // anyway, and the caller's asserts then fail.
        for (int i = 0; i < 100 && rv.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            SendFlow.idle();
        }
        return activity;
    }

    private static void choose(RecyclerView rv, int position) {
        // A 6000-pixel height gives all ten rows room to be laid out, so a holder exists at every
        // position that is chosen.
        SendFlow.layout(rv, 6000);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_choose).performClick();
        SendFlow.idle();
    }

    @Test
    public void listsPicturesKeepsNineAndSendsThem() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        for (int i = 0; i < 10; i++) {
            Files.write(new File(dir, "p" + i + ".jpg").toPath(), ("picture " + i).getBytes());
        }
        SelectFileActivity2 activity = openPictures();
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(10, rv.getAdapter().getItemCount());

        // The tenth choice is refused with the limit toast, and the counter stays at 9/9.
        for (int i = 0; i < 10; i++) choose(rv, i);
        assertEquals("最多选择9个", SendFlow.toast());
        TextView size = activity.findViewById(R.id.tv_size);
        assertEquals("已选择(9/9)个文件", size.getText().toString());

        RecyclerView strip = activity.findViewById(R.id.select_rv);
        SendFlow.layout(strip, 300);
        // Removing the first entry from the strip of chosen pictures frees a slot (8/9), so
        // choosing row 9, the one refused earlier, brings it back to 9/9.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(8, strip.getAdapter().getItemCount());
        assertEquals("已选择(8/9)个文件", size.getText().toString());
        choose(rv, 9);
        assertEquals("已选择(9/9)个文件", size.getText().toString());

        SendFlow.click(activity, R.id.tv_start);
        // Tapping start opens the scanner, which scanAndJoin then answers before bringing up the
        // receiver's network.
        SendFlow.scanAndJoin(activity);
        assertEquals(9, flow.awaitReceived(9).size());
        // Each of the nine files that arrived also left a stored record of type "type_picture".
        assertEquals(9, VbftDatabaseManager.getInstance(activity).getTransmissionRecordDao().getRecordsByType("type_picture").size());
    }
}
