/*
 * Wraps the context's default SharedPreferences. Writes go through setValue, which stores Booleans
 * natively and any other value as a Gson JSON string, then calls apply. Only the sign-in flag is
 * exposed, and it reads false when it has never been written.
 */
package com.welrovan.samsungclub.commons.functional;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class AppPreferences {
    private final Context context;
    private SharedPreferences mSharedPreferences;

    public AppPreferences(Context context) {
        this.context = context;
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public final Context getContext() {
        return context;
    }

    public final SharedPreferences getMSharedPreferences() {
        return mSharedPreferences;
    }

    public final void setMSharedPreferences(SharedPreferences mSharedPreferences) {
        this.mSharedPreferences = mSharedPreferences;
    }

    /**
     * A null value takes the else branch and is stored as the string "null". A key read with
     * getBoolean must have been written as a Boolean, or SharedPreferences throws
     * ClassCastException.
     */
    private final void setValue(String key, Object value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, new Gson().toJson(value));
        }

        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    public final void setHizoSignInOk(boolean hizoSignInOk) {
        setValue("HizoSignInOk", hizoSignInOk);
    }

    public final boolean getHizoSignInOk() {
        return mSharedPreferences.getBoolean("HizoSignInOk", false);
    }
}
