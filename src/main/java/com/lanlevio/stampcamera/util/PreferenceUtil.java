package com.lanlevio.stampcamera.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Int and boolean settings by key, kept in the app's default shared preferences; each set is
 * written at once.
 */
public class PreferenceUtil {
    SharedPreferences mPref;

    PreferenceUtil(Context context) {
        mPref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each call makes a new object, but all of them use the same default preferences, so a value
     * set through one is seen by the others.
     */
    public static PreferenceUtil instance(Context context) {
        return new PreferenceUtil(context);
    }

    /**
     * Reading with the int getter a key stored as a boolean, or the other way round, throws
     * ClassCastException.
     */
    public int get(String key, int defValue) {
        return mPref.getInt(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return mPref.getBoolean(key, defValue);
    }

    public void set(String key, int value) {
        // apply updates memory at once and writes to disk in the background.
        mPref.edit().putInt(key, value).apply();
    }

    public void set(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }
}
