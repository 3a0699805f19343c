/*
 * Sends every report to Logger.errorWithCauseOptional. It joins the message, detail and extra with
 * single spaces, leaving out a detail or extra that is null, and passes print on.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Reports the SDK's own errors. */
final class ErrorReporter {
    private ErrorReporter() {
    }

    static void report(String tag, String message, Throwable throwable, boolean print) {
        report(tag, message, null, throwable, null, print);
    }

    /**
     * This form always prints.
     */
    static void report(String tag, String message, String detail, Throwable throwable) {
        report(tag, message, detail, throwable, null, true);
    }

    static void report(String tag, String message, String detail, Throwable throwable, Object extra, boolean print) {
        // Example: message "load failed", detail "timeout" and extra 3 give the text "load failed
        // timeout 3".
        String text = detail == null ? message : message + ' ' + detail;
        Logger.errorWithCauseOptional(tag, extra == null ? text : text + ' ' + extra, throwable, print);
    }

    /** Reports an error that a tracked web view's page sent. */
    static void reportEvent(String tag, String message, String detail, String extra) {
        // Carries no throwable and always prints.
        report(tag, message, detail, null, extra, true);
    }
}
