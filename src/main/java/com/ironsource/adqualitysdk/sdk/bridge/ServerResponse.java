package com.ironsource.adqualitysdk.sdk.bridge;

/** A server's answer to one request: body, status code and message, and how long it took. */
public final class ServerResponse {
    private final String body;
    private final int code;
    private final String message;
    private final long elapsedMs;

    ServerResponse(String body, int code, String message, long elapsedMs) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.elapsedMs = elapsedMs;
    }

    public String getBody() {
        return body;
    }
}
