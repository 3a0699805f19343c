package com.ironsource.adqualitysdk.sdk.bridge;

/** Base of the class rules a script builds: flags and an option with its value. */
public class BaseConfig {
    int flags;
    int extraFlags;
    boolean option;
    int optionValue;

    /** Sets the flags and the option back to none. */
    protected void reset() {
        flags = 0;
        extraFlags = 0;
        option = false;
        optionValue = -1;
    }

    /** Base of the builders through which a script fills a rule by command name. */
    public static class Builder extends BaseCommand {
    }
}
