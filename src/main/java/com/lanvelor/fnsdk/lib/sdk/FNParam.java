/*
 * Holds named objects in insertion order. Putting an existing key replaces its value but keeps its
 * place in keys().
 */
package com.lanvelor.fnsdk.lib.sdk;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named values passed between the game and the SDK.
 */
public class FNParam {
    private final Map<String, Object> mValues = new LinkedHashMap<>();

    public void putObj(String key, Object value) {
        mValues.put(key, value);
    }

    public Object getObj(String key) {
        return mValues.get(key);
    }

    public Set<String> keys() {
        return mValues.keySet();
    }
}
