/*
 * Holds one public static int, a, that any code may reassign.
 */
package androidx.drawerlayout;

public final class R$dimen {
    public static int a = 2131165286;
}
