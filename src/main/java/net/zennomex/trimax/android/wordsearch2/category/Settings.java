/*
 * Stores whole-number choices by key in one private SharedPreferences file, so every caller using
 * the same key sees the same value.
 */
package net.zennomex.trimax.android.wordsearch2.category;

import android.content.Context;

/**
 * The player's choices, kept in the app's SharedPreferences
 */
public class Settings {

    private static final String PREFS_NAME = "settings";

    /**
     * Gives defaultValue when the key was never saved.
     */
    public static int getIntValue(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(key, defaultValue);
    }

    public static void saveIntValue(Context context, String key, int value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putInt(key, value).apply();
    }
}
