package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** Base of the objects and native functions a script calls: typed reads of a call's arguments. */
public class BaseCommand {

    /**
     * The argument at that index as the type asked for (null stays null); a script number is turned into
     * the Integer or Long asked for. An index past the end throws.
     */
    static <T> T argument(List<Object> args, int index, Class<T> type) {
        Object value = args.get(index);
        if (value instanceof Number && type == Integer.class) {
            value = ((Number) value).intValue();
        } else if (value instanceof Number && type == Long.class) {
            value = ((Number) value).longValue();
        }
        return type.cast(value);
    }

    /** Whether there is an argument at that index of that type. */
    static boolean hasArgument(List<Object> args, int index, Class<?> type) {
        return index < args.size() && type.isInstance(args.get(index));
    }

    @SuppressWarnings("unchecked")
    static List<Object> getList(List<Object> args, int index) {
        return argument(args, index, List.class);
    }
}
