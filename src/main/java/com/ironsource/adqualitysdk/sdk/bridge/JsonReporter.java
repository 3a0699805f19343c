package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Takes the records a tracker makes: each fills its JSON for the key and value it is about. */
interface JsonReporter<K, T> {
    void recordFirst(JSONObject json, K key, T value);

    void recordSecond(JSONObject json, K key, T value);

    void recordWithExtra(JSONObject json, K key, Object extra, T value);

    void recordWithTiming(JSONObject json, K key, Object extra, T value);

    void recordWithDetail(JSONObject json, K key, T value);

    void recordWithSource(JSONObject json, K key, T value);

    void recordWithCode(JSONObject json, K key, Object extra, T value);

    void recordWithStatus(JSONObject json, K key, T value);
}
