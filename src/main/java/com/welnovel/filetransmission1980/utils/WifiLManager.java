package com.welnovel.filetransmission1980.utils;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Wi-Fi helpers for joining the receiver's hotspot.
 */
public class WifiLManager {

    /**
     * The SSID and the password of a Wi-Fi QR text such as "WIFI:T:WPA;S:Net1;P:abc;;".
     */
    public static String[] getSSidAndShareKey(String wifiInfo) {
        String[] result = new String[2];
        for (String field : wifiInfo.replaceFirst("^WIFI:", "").split(";")) {
            if (field.startsWith("S:")) {
                result[0] = field.substring(2);
            } else if (field.startsWith("P:")) {
                result[1] = field.substring(2);
            }
        }
        return result;
    }

    /**
     * A WPA network configuration (for addNetwork below Android 10).
     */
    public static WifiConfiguration createWifiConfig(String ssid, String password) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = "\"" + password + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        return config;
    }

    /**
     * Turns Wi-Fi on; from Android 10, where apps may not, opens the system's Wi-Fi panel.
     */
    public static void openWifi(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.startActivity(new Intent(Settings.Panel.ACTION_WIFI).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(true);
        }
    }
}
