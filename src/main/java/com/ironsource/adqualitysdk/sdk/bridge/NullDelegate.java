/*
 * Gives each of the eight JsonReporter record methods it overrides an empty body, so a reporter
 * holding this can call any of them while nothing is stored, sent or returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Takes a reporter's records while no delegate is set, and drops them. */
final class NullDelegate<K, T> implements JsonReporter<K, T> {
    /**
     * No argument is read, so null JSON, key or value passes without error.
     */
    @Override
    public void recordFirst(JSONObject json, K key, T value) {
    }

    @Override
    public void recordSecond(JSONObject json, K key, T value) {
    }

    @Override
    public void recordWithExtra(JSONObject json, K key, Object extra, T value) {
    }

    @Override
    public void recordWithTiming(JSONObject json, K key, Object extra, T value) {
    }

    @Override
    public void recordWithDetail(JSONObject json, K key, T value) {
    }

    @Override
    public void recordWithSource(JSONObject json, K key, T value) {
    }

    @Override
    public void recordWithCode(JSONObject json, K key, Object extra, T value) {
    }

    @Override
    public void recordWithStatus(JSONObject json, K key, T value) {
    }
}
