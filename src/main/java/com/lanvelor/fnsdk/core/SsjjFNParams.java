package com.lanvelor.fnsdk.core;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * String parameters passed between the SDK and its adapters, in insertion order.
 */
public class SsjjFNParams {
    /**
     * Insertion order is kept, so keys() and toJson list fields in the order they were put.
     */
    private final Map<String, String> mValues = new LinkedHashMap<>();

    public void put(String key, String value) {
        // A repeated key replaces the old value but keeps its first position.
        mValues.put(key, value);
    }

    public String get(String key) {
        return mValues.get(key);
    }

    public String get(String key, String defaultValue) {
        String value = mValues.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * A missing or non-integer value gives the default.
     */
    public int get(String key, int defaultValue) {
        try {
            // parseInt(null) also throws NumberFormatException, so a missing key gives the default
            // as well.
            return Integer.parseInt(mValues.get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public Set<String> keys() {
        return mValues.keySet();
    }

    /**
     * Adds every field of a JSON object as a string; text that is not a JSON object adds
     * nothing.
     */
    public SsjjFNParams parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString gives numbers and booleans as their text form.
                put(key, object.getString(key));
            }
        } catch (Exception e) {
            LogUtil.e("SsjjFNParams parse fail: " + json);
        }
        return this;
    }

    public String toJson() {
        // An empty map gives {}.
        return new JSONObject(mValues).toString();
    }

    @Override
    public String toString() {
        return toJson();
    }
}
