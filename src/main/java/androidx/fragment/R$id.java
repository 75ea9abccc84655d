/*
 * Holds three public static, non-final int fields, a, b and c, that any code may reassign.
 */
package androidx.fragment;

public final class R$id {
    public static int a = 2131362233;
    public static int b = 2131362705;
    public static int c = 2131363034;
}
