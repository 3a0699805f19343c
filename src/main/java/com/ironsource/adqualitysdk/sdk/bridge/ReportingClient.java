package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Posts the SDK's JSON reports to the report URL, on the SDK's background thread. */
final class ReportingClient {
    private final String url;

    ReportingClient(String url) {
        this.url = url;
    }

    void send(final String report) {
        TaskExecutor.submit(new SafeTask() {
            @Override
            public void execute() throws Exception {
                HttpJsonClient.post(new JSONObject(report), url);
            }
        });
    }
}
