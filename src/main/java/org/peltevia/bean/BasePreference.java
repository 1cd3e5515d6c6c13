/*
 * Typed access to one private SharedPreferences file named "data", on which subclasses build their
 * named keys. A single editor made in the constructor is reused by every write, and each write
 * ends with apply, so it is stored asynchronously. Getters return "", false, 0 or a new empty set
 * for a missing key, so contains is the only way to tell an absent key from a stored default.
 */
package org.peltevia.bean;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BasePreference {
    private SharedPreferences.Editor editor;
    private SharedPreferences sp;
    private Context context;
    private String FILE_NAME = "data";

    protected BasePreference(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }


    protected void setString(String k, String v) {
        editor.putString(k, v).apply();
    }

    protected String getString(String k) {
        return sp.getString(k, "");
    }

    protected void setBoolean(String k, boolean v) {
        editor.putBoolean(k, v).apply();
    }

    protected boolean getBoolean(String k) {
        return sp.getBoolean(k, false);
    }

    protected void setInt(String k, int v) {
        editor.putInt(k, v).apply();
    }

    protected int getInt(String k) {
        return sp.getInt(k, 0);
    }

    /**
     * All entries go onto the shared editor and are saved by one apply; an empty map applies no
     * changes.
     */
    protected void setStrings(Map<String, String> keyValues) {
        Iterator<Map.Entry<String, String>> iterator = keyValues.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            editor.putString(next.getKey(), next.getValue());
        }
        editor.apply();
    }

    /**
     * A null Integer value throws NullPointerException on unboxing before apply runs, leaving the
     * earlier puts pending on the shared editor.
     */
    protected void setInts(Map<String, Integer> keyValues) {
        Iterator<Map.Entry<String, Integer>> iterator = keyValues.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> next = iterator.next();
            editor.putInt(next.getKey(), next.getValue());
        }
        editor.apply();
    }

    protected void setBooleans(Map<String, Boolean> keyValues) {
        Iterator<Map.Entry<String, Boolean>> iterator = keyValues.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Boolean> next = iterator.next();
            editor.putBoolean(next.getKey(), next.getValue());
        }
        editor.apply();
    }


    public Boolean contains(String key) {
        return sp.contains(key);
    }


    public void setSet(String key, Set<String> set) {
        editor.putStringSet(key, set);
        editor.apply();
    }

    public Set<String> getSet(String key) {
        return sp.getStringSet(key, new HashSet<String>());
    }

    /**
     * Removes every key in "data", including those written through any subclass.
     */
    public void clear() {
        editor.clear().apply();
    }
}
