package com.welnovel.filetransmission1980.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.welnovel.filetransmission1980.entitys.PhoneNameInfo;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts through the ContentResolver.
 */
public class ContactType {
    private final Context context;

    public ContactType(Context context) {
        this.context = context;
    }

    /**
     * Every contact with its first phone number (null when it has none), at most limit of them; a
     * negative limit reads all. The name is also the head the list sorts and groups by.
     */
    public List<PhoneNameInfo> getInformation(int limit) throws JSONException {
        List<PhoneNameInfo> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor contacts = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
        if (contacts == null) {
            return list;
        }
        while (contacts.moveToNext() && (limit < 0 || list.size() < limit)) {
            String name = contacts.getString(1);
            String number = null;
            Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contacts.getString(0)}, null);
            if (phones != null) {
                if (phones.moveToFirst()) {
                    number = phones.getString(0);
                }
                phones.close();
            }
            list.add(new PhoneNameInfo(name, number, name));
        }
        contacts.close();
        return list;
    }
}
