/*
 * Fixed-capacity Item store indexed by position, whose array is allocated on the first set. size
 * is one past the highest position ever given a non-null item.
 */
package com.ixlerel.dev17714.app1034512;

import java.util.Arrays;

public final class ItemList implements ItemStore {

    private int capacity;

    int size;
    Item[] items;

    public ItemList() {
        this(10);
    }

    public ItemList(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public final Item get(int position) {
        if (position >= 0 && position < size && items != null) {
            return items[position];
        }

        return null;
    }

    /**
     * Positions outside 0..capacity-1 are silently ignored. With capacity 10 on an empty list,
     * set(3, x) gives size 4 with slots 0-2 null; a later set(3, null) clears the slot but size
     * stays 4.
     */
    @Override
    public final void set(int position, Item item) {
        if (position < 0 || position >= capacity) {
            return;
        }

        if (items == null) {
            items = new Item[capacity];
        }

        items[position] = item;

        if (item != null && position >= size) {
            size = position + 1;
        }
    }

    @Override
    public final String toString() {
        String string = getClass().getName() + "{";
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                string += ", ";
            }
            if (items[i] == null) {
                string += i + ":null";
            } else {
                string += i + ":" + items[i].toString();
            }
        }

        return string + "}";
    }

    @Override
    public final int hashCode() {
        // Hash and equality use size and array contents. Once both arrays exist, lists of
        // different capacity with the same items are unequal, since Arrays.equals compares
        // lengths.
        return HashCodeUtils.appendHash(size + 851, items);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (!getClass().equals(o.getClass())) {
            return false;
        }

        final ItemList other = (ItemList) o;

        return EqualityUtils.equal(size, other.size) &&
                Arrays.equals(items, other.items);
    }
}
