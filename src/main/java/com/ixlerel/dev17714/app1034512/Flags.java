/*
 * Reports whether bit value 8 is set: 12 yes, 4 no.
 */
package com.ixlerel.dev17714.app1034512;

public final class Flags {

    public static boolean hasFlagBit8(int flags) {
        return (flags & 8) != 0;
    }

}
