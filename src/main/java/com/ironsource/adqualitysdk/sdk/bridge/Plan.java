/*
 * Collects a script's options in PlanBuilder through its setters, then build copies the builder's
 * current options into a new Plan, together with the request, the names and the mode; every field
 * of the Plan is final. The builder keeps its values, so it can be set further and built again.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** The options a script's Bridge set, applied to one request with the Bridge's names and mode. */
public final class Plan {
    private final Request request;
    private final List<String> names;
    private final int mode;
    /**
     * Boxed types, so an option the builder never set stays null here, which is distinct from
     * false or zero.
     */
    private final Integer limit, offset, size, depth, priority, level, width;
    private final Boolean enabled, secure, cache, verbose, async, strict;
    private final ScriptFunction function;

    /**
     * Private, so Plans come only from PlanBuilder.build; each field is copied from the builder,
     * so setter calls made after build leave this Plan unchanged.
     */
    private Plan(PlanBuilder b, Request request, List<String> names, int mode) {
        this.request = request;
        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // in this Plan.
        this.names = names;
        this.mode = mode;
        this.limit = b.limit;
        this.offset = b.offset;
        this.size = b.size;
        this.depth = b.depth;
        this.priority = b.priority;
        this.level = b.level;
        this.width = b.width;
        this.enabled = b.enabled;
        this.secure = b.secure;
        this.cache = b.cache;
        this.verbose = b.verbose;
        this.async = b.async;
        this.strict = b.strict;
        this.function = b.function;
    }

    /** Holds the options as the script sets them; each build makes a new Plan of the current ones. */
    public static final class PlanBuilder {
        private Integer limit, offset, size, depth, priority, level, width;
        private Boolean enabled, secure, cache, verbose, async, strict;
        private ScriptFunction function;

        Plan build(Request request, List<String> names, int mode) {
            return new Plan(this, request, names, mode);
        }

        /**
         * A null value puts the option back to unset; every setter below works the same way.
         */
        void setLimit(Integer value) {
            limit = value;
        }

        void setOffset(Integer value) {
            offset = value;
        }

        void setEnabled(Boolean value) {
            enabled = value;
        }

        void setSize(Integer value) {
            size = value;
        }

        void setDepth(Integer value) {
            depth = value;
        }

        void setSecure(Boolean value) {
            secure = value;
        }

        void setPriority(Integer value) {
            priority = value;
        }

        void setCache(Boolean value) {
            cache = value;
        }

        void setLevel(Integer value) {
            level = value;
        }

        void setVerbose(Boolean value) {
            verbose = value;
        }

        void setWidth(Integer value) {
            width = value;
        }

        void setAsync(Boolean value) {
            async = value;
        }

        void setStrict(Boolean value) {
            strict = value;
        }

        void setFunction(ScriptFunction value) {
            function = value;
        }
    }
}
