/*
 * Opens the app-private SharedPreferences file named by the caller and keeps it in one final
 * field.
 */
package org.peltevia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名打开的 SharedPreferences
 */
public class SharedPreferencesHelper {
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
