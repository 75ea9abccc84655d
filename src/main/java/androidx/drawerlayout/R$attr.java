/*
 * Holds one public static int, a, that any code may reassign.
 */
package androidx.drawerlayout;

public final class R$attr {
    public static int a = 2130968976;
}
