/*
 * Tests the contact-sending screen with a real contacts provider: contacts are inserted as raw
 * contacts with name and phone data rows, listed grouped by initial letter, picked, and sent as
 * vCards. The flow field holds the shared send helpers and is closed after every test.
 * startWithOneContact covers listing one contact, picking it and pressing start; the tests then
 * check the send path below Android 10, closing before anything is sent, and a full run through
 * letter headers, the side bar, selection and the received files.
 */
package com.welnovel.filetransmission1980.ui.mime.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.contacts.ContactsProvider;
import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.dao.VbftDatabaseManager;
import com.welnovel.filetransmission1980.widget.SideBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AffirmTransferActivityTest {
    /**
     * Each test instance gets its own, since JUnit builds a new instance per test.
     */
    private final SendFlow flow = new SendFlow();

    @After
    public void close() throws Exception {
        // Runs after every test, including failed ones.
        flow.close();
    }

    private void addContact(String name, String number) {
        ContentResolver resolver = flow.app.getContentResolver();
        // An empty raw contact is inserted first and its id parsed from the returned URI; the name
        // and number rows are then tied to it.
        long id = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        insertData(id, StructuredName.CONTENT_ITEM_TYPE, name);
        // A null number leaves the contact with a name row only.
        if (number != null) insertData(id, Phone.CONTENT_ITEM_TYPE, number);
    }

    private void insertData(long rawId, String mimeType, String value) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        values.put(ContactsContract.Data.MIMETYPE, mimeType);
        values.put(ContactsContract.Data.DATA1, value);
        flow.app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    private static TextView row(RecyclerView list, int position, int id) {
        // The layout comes first because findViewHolderForAdapterPosition gives null for a
        // position with no laid-out holder.
        SendFlow.layout(list, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Lists one contact, picks it and presses start. */
    private ActivityController<AffirmTransferActivity> startWithOneContact() throws Exception {
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        addContact("Aee", "1365");
        ActivityController<AffirmTransferActivity> controller = Robolectric.buildActivity(AffirmTransferActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_list_body);
        // The list fills after setup returns, so this polls up to 100 times, 50 ms apart (about 5
        // s), idling in between, and stops once there is any item.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            SendFlow.idle();
        }
        // Called only for its layout step, so holder 0 exists before the click below.
        row(list, 0, R.id.tv_avatar);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        SendFlow.click(controller.get(), R.id.tv_start);
        return controller;
    }

    @Test
    public void belowAndroid10TheVCardGoesOnlyToTheJoinedNetwork() throws Exception {
        // Reads the first file sendBelowQ returns and checks it holds the contact's name line.
        String card = new String(Files.readAllBytes(flow.sendBelowQ(startWithOneContact().get(), 1).get(0).toPath()));
        assertTrue(card, card.contains("FN;CHARSET=UTF-8:Aee\n"));
    }

    @Test
    public void closingBeforeAnySendReleasesTheNetwork() throws Exception {
        SendFlow.scanWithoutGatewayThenClose(startWithOneContact());
    }

    @Test
    public void listsContactsByLetterAndSendsTheChosenAsVCards() throws Exception {
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // Contacts are added Z down to A, yet must be listed in letter order.
        addContact("张三", "400");
        for (char c = 'Z'; c >= 'A'; c--) {
            // Names are the letter plus "ee", with B in lower case and K without a number; numbers
            // are "13" and the letter's char code, so 'A' (65) gives "1365" and 'B' (66) gives
            // "1366".
            addContact((c == 'B' ? "b" : String.valueOf(c)) + "ee", c == 'K' ? null : "13" + (int) c);
        }
        // visible() attaches the window, so the side bar has a real height for the touch math
        // below.
        AffirmTransferActivity activity = Robolectric.buildActivity(AffirmTransferActivity.class).setup().visible().get();
        for (int i = 0; i < 100 && activity.<RecyclerView>findViewById(R.id.rv_list_body).getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            SendFlow.idle();
        }
        RecyclerView list = activity.findViewById(R.id.rv_list_body);
        // 27 rows: the 26 lettered contacts plus the one with a non-Latin name.
        assertEquals(27, list.getAdapter().getItemCount());
        assertEquals("A", row(list, 0, R.id.tv_compress_name).getText().toString());
        // "bee" sits at position 1 under header "B", so a lower-case name is grouped under its
        // upper-case letter.
        assertEquals("bee", row(list, 1, R.id.tv_compress_time).getText().toString());
        assertEquals("B", row(list, 1, R.id.tv_compress_name).getText().toString());
        // The non-Latin name is listed last, under "#".
        assertEquals("#", row(list, 26, R.id.tv_compress_name).getText().toString());

        SendFlow.click(activity, R.id.tv_start);
        // Start with no contact picked only shows a toast.
        assertEquals("请选择联系人", SendFlow.toast());

        SideBar sideBar = activity.findViewById(R.id.sidebar);
        // 19.5 slots down the bar puts the touch in the middle of letter slot 19, not on its edge.
        float y = (19.5f / SideBar.letters.length) * sideBar.getHeight();
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        // A fresh layout applies the scroll the touch requested before the first visible position
        // is read.
        SendFlow.layout(list, 400);
        assertEquals(19, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // Picks positions 0, 1 and 10: "Aee", "bee" and the K contact that was added with no
        // number.
        for (int position : new int[]{0, 1, 10}) {
            row(list, position, R.id.tv_avatar);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        // The count label counts all three picked contacts.
        assertEquals("已选择3个联系人", activity.<TextView>findViewById(R.id.tv_size).getText().toString());

        SendFlow.click(activity, R.id.tv_start);
        SendFlow.scanAndJoin(activity);
        // Although three were picked, exactly two files are expected to arrive, and two records
        // below.
        List<File> received = flow.awaitReceived(2);
        assertEquals(2, received.size());
        String first = new String(Files.readAllBytes(received.get(0).toPath()));
        String second = new String(Files.readAllBytes(received.get(1).toPath()));
        // Each vCard's name line uses the UTF-8 charset and is followed directly by the cell
        // number, lines ending in "\n".
        assertTrue(first, first.startsWith("BEGIN:VCARD") && first.contains("FN;CHARSET=UTF-8:Aee\nTEL;TYPE=CELL:1365\n"));
        assertTrue(second, second.contains("FN;CHARSET=UTF-8:bee\nTEL;TYPE=CELL:1366\n"));
        // The two sends are recorded under "type_phone".
        assertEquals(2, VbftDatabaseManager.getInstance(activity).getTransmissionRecordDao().getRecordsByType("type_phone").size());
    }
}
