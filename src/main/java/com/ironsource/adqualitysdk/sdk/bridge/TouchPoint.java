package com.ironsource.adqualitysdk.sdk.bridge;

/** One touch of the user: its screen position, its wall-clock time and the uptime when it happened. */
public final class TouchPoint {
    private final int x;
    private final int y;
    private final long wallTime;
    private final long uptime;

    TouchPoint(int x, int y, long wallTime, long uptime) {
        this.x = x;
        this.y = y;
        this.wallTime = wallTime;
        this.uptime = uptime;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final long getWallTime() {
        return wallTime;
    }

    public final long getUptime() {
        return uptime;
    }
}
