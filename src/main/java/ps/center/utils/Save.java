/*
 * Persists settings in one private SharedPreferences file reached through Super's application
 * context, writing synchronously with commit. put picks the storage type from the value's runtime
 * class. A reader must use the getter for that type, because a key stored as an int cannot be read
 * back as a long.
 */
package ps.center.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Key-value store on SharedPreferences. Each value keeps its type (int, long, boolean, float,
 * String); any other object is stored as its Gson JSON text, read back with getString.
 */
public class Save {

    /**
     * Holds no state of its own; the preferences are looked up again on every call.
     */
    public static Save instance = new Save();

    private static final String NAME = "ps_center_save";

    /**
     * Depends on Super having a context, so it must not run before one is available.
     */
    private SharedPreferences sp() {
        return Super.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Writing null deletes the key, so later getters return their default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // Example: a List of two strings is stored as JSON array text, which the caller must
            // parse after getString.
            editor.putString(key, new Gson().toJson(value));
        }
        // commit writes before it returns and reports success; false means the write failed.
        return editor.commit();
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }
}
