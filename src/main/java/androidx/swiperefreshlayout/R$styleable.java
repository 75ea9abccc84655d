/*
 * Holds six int arrays and an int g that stays at its default 0 unless assigned. Arrays a through
 * e repeat arrays in the drawerlayout and app.core styleable classes value for value, while f
 * appears only in this class.
 */
package androidx.swiperefreshlayout;

public final class R$styleable {
    public static int g;
    public static int[] a = {16843173, 16843551, 16844359, 2130968624, 2130969194};
    public static int[] b = {2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092};
    public static int[] c = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969084, 2130969093, 2130969094, 2130969095, 2130969830};
    public static int[] d = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] e = {16843173, 16844052};
    public static int[] f = {2130969654};
}
