/*
 * Null-safe equality: two nulls match, and null never equals a non-null value.
 */
package com.ixlerel.dev17714.app1034512;

public final class EqualityUtils {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
