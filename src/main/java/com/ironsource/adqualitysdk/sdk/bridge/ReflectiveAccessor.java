package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/** A value a script reached by reflection: the value, and the field it was read from (null if none). */
interface ReflectiveAccessor<T> {
    T get();

    Field getField();
}
