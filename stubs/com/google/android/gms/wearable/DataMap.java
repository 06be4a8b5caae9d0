// Stand-in for the Wearable API's DataMap: the values of a data item.
package com.google.android.gms.wearable;

import java.util.HashMap;
import java.util.Map;

public final class DataMap {
    final Map<String, Object> values = new HashMap<>();

    public final void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public final void putInt(String key, int value) {
        values.put(key, value);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public final int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }
}
