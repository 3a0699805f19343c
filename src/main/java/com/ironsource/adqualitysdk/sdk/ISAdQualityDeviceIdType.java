package com.ironsource.adqualitysdk.sdk;

/** The kind of device id the app hands the SDK; the SDK's files name no constant of it yet. */
public enum ISAdQualityDeviceIdType {
}
