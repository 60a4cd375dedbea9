package com.welnovel.filetransmission1980.entitys;

/**
 * One contact of the phone as the contacts transfer lists it. nameHead is what the list sorts and
 * groups by; select is 0 (never touched), above 0 (chosen) or below 0 (unchosen again).
 */
public class PhoneNameInfo {
    private String name;
    private String phoneNumber;
    private String nameHead;
    private int select;

    public PhoneNameInfo(String name, String phoneNumber, String nameHead) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.nameHead = nameHead;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNameHead() {
        return nameHead;
    }

    public void setNameHead(String nameHead) {
        this.nameHead = nameHead;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
