/*
 * Wraps one private preferences file, opened in the constructor. A write picks the typed setter
 * from the value, and a read picks the getter from the default. So a key must be read with a
 * default of the same type it was written with.
 */
package com.jalvivan.photoshopgrail.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences封装：按默认值的类型读取，支持String、boolean、int
 */
public class MySharedPreferences {
    private final SharedPreferences sp;

    public MySharedPreferences(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * null 视为删除该键
     */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any other type is stored as text; for example a Long 5L becomes the string "5".
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public Object getValue(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        // A null default also ends up here. Reading a key that was stored as another type throws
        // ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
