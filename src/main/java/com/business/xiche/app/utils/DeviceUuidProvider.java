/*
 * Gives a per-install UUID that is reused from private SharedPreferences once made. init reads the
 * stored text first. Only when nothing is stored does it build a name-based UUID from ANDROID_ID,
 * or a random one when that id is null or equals the excluded value, and then it stores the
 * result. getUuid calls init lazily on first use, so callers need not call init themselves.
 */
package com.business.xiche.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * A UUID for this device, kept in preferences once made (from ANDROID_ID, else random).
 */
public class DeviceUuidProvider {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";

    private final Context context;
    private UUID uuid;

    public DeviceUuidProvider(Context context) {
        this.context = context;
    }

    public void init() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id != null) {
            uuid = UUID.fromString(id);
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
            uuid = UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("utf8")));
        } else {
            uuid = UUID.randomUUID();
        }
        // apply writes in the background, but uuid is already set in memory, so getUuid returns it
        // at once.
        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
    }

    public UUID getUuid() {
        if (uuid == null) {
            init();
        }
        return uuid;
    }
}
