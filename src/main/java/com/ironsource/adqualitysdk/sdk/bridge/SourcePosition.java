package com.ironsource.adqualitysdk.sdk.bridge;

/** Where a node stands in a script: the script's name and the line. */
public final class SourcePosition {
    private final String source;
    private final int line;

    private SourcePosition(String source, int line) {
        this.source = source;
        this.line = line;
    }

    public static SourcePosition of(String source, int line) {
        return new SourcePosition(source, line);
    }

    @Override
    public final String toString() {
        return source + ":" + line;
    }
}
