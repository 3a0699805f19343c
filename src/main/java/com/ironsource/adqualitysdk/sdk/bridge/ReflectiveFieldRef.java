/*
 * Resolves a member access on the value of an operand. The operand is evaluated first. If it
 * yields a ScriptInstance, the name is looked up as one of its functions; otherwise the named
 * field declared on the value's runtime class is read by reflection with access checks turned off.
 * Any failure on the reflective path, including a null value or a missing field, yields a null
 * result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;

public final class ReflectiveFieldRef extends Expression {
    private Expression operand;
    private String fieldName;

    public ReflectiveFieldRef(Expression operand, String fieldName, SourcePosition source) {
        super(source);
        this.operand = operand;
        this.fieldName = fieldName;
    }

    @Override
    public final EvalResult evaluate(CallScope scope, ScriptInstance tracker) {
        EvalResult r = operand.evaluate(scope, tracker);
        Object obj = r.getValue();
        if (obj instanceof ScriptInstance) {
            ScriptInstance instance = (ScriptInstance)obj;
            // Only functions are reachable on a ScriptInstance, because this return skips the
            // reflective branch.
            return new EvalResult(instance.lookupFunction(fieldName));
        }

        // Any other object: read the declared field by reflection, null on failure
        try {
            Class<?> objClass = obj.getClass();
            // getDeclaredField searches only the runtime class itself, so inherited fields are not
            // found and end in the null result.
            Field fld = objClass.getDeclaredField(fieldName);
            // This lets private fields be read. If it throws on a restricted class, the catch
            // below absorbs that too.
            fld.setAccessible(true);
            return new EvalResult(fld.get(obj));
        }
        catch (Exception ex) {
            return new EvalResult(null);
        }
    }

    @Override
    public final String toString() {
        // Prints the operand, a separator decoded from cipherChars, and then the field name.
        return operand.toString() + decryptString(ViewConfiguration.getScrollDefaultDelay() >> 16,
                (char) (ViewConfiguration.getPressedStateDuration() >> 16), 1 - Color.blue(0)).intern() + fieldName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReflectiveFieldRef that = (ReflectiveFieldRef)o;

        // Both operand and field name must match, and a field that is null on both sides counts as
        // equal.
        if (operand != null ? !operand.equals(that.operand) : that.operand != null)
            return false;
        return fieldName != null ? fieldName.equals(that.fieldName) : that.fieldName == null;
    }

    @Override
    public final int hashCode() {
        int result = operand != null ? operand.hashCode() : 0;
        result = 31*result + (fieldName != null ? fieldName.hashCode() : 0);
        return result;
    }

    private static long cipherKey = 2185630704471148785L;
    private static char[] cipherChars = new char[]{
            46,
    };

    // Decodes an obfuscated string literal from cipherChars.
    private static String decryptString(int offset, char mask, int length) {
        synchronized (TableXorState.lock) {
            char[] result = new char[length];
            TableXorState.index = 0;
            while (TableXorState.index < length) {
                // Each output character is cipherChars[index + offset] XORed with index times
                // cipherKey and with mask, so length entries are read starting at offset.
                result[TableXorState.index] = (char)(cipherChars[TableXorState.index + offset] ^
                TableXorState.index * cipherKey ^ mask);
                TableXorState.index++;
            }
            return new String(result);
        }
    }
}
