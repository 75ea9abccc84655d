/*
 * Holds one public static, non-final int field, a, that any code may reassign.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static int a = 2131363026;
}
