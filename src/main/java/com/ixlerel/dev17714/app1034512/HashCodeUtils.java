/*
 * Folds values into a running int hash in order, so the same values in another order usually give
 * a different result.
 */
package com.ixlerel.dev17714.app1034512;

import java.lang.reflect.Array;

// Combines hash codes, expanding arrays element by element.
public final class HashCodeUtils {

	public static int appendHash(int result, Object val) {
		if (val == null) {
			return combineHash(result, 0);
		} else if (!val.getClass().isArray()) {
			return combineHash(result, val.hashCode());
		} else {
			int length = Array.getLength(val);
			for (int i = 0; i < length; i++) {
				result = appendHash(result, Array.get(val, i));
			}
			return result;
		}
	}

	public static int combineHash(int previousHash, int value) {
		// Overflow wraps; e.g. (17, 5) gives 17 * 37 + 5 = 634.
		return (previousHash * 37) + value;
	}
}
