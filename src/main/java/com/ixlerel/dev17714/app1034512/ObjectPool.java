/*
 * Hands out reusable items by position. ensureCapacity sizes the backing array for a total count.
 * When the total fits, each item sits at its own position. Otherwise a smaller window is reused:
 * each position maps to position modulo the array length, and positions records which position
 * each slot holds. acquire reads or creates the item, recycling one that was held for a different
 * position.
 */
package com.ixlerel.dev17714.app1034512;

import java.util.Arrays;

public abstract class ObjectPool<E> {
    private int minCapacity, chunkSize;

    private E[] items;
    private int[] positions;

    private int total;

    protected ObjectPool(int minCapacity, int chunkSize) {
        this.minCapacity = minCapacity;
        this.chunkSize = chunkSize;
    }

    protected abstract E createItem();
    protected abstract void recycleItem(E item);
    protected abstract E[] newArray(int size);

    public final void ensureCapacity(int capacity, int paginationTotal) {
        if (items != null && capacity > items.length) {
            // Growth rounds up past the next chunk boundary and always ends beyond the request:
            // with chunkSize 20, both 45 and 40 become 60.
            capacity = chunkSize * (capacity / chunkSize + 1);
            if (positions != null) {
                if (items != null && items.length >= positions.length) {
                    final E[] newItems = newArray(capacity);
                    final int[] newPositions = new int[capacity];
                    Arrays.fill(newPositions, -1);
                    for (int i = 0; i < positions.length; i++) {
                        final int position = positions[i];
                        if (position != -1) {
                            // Tracked items are rehashed into the larger array by position. Slots
                            // with no recorded position have their item recycled and dropped.
                            final int index = position % capacity;
                            newItems[index] = items[i];
                            newPositions[index] = position;
                        } else {
                            final E item = items[i];
                            if (item != null) {
                                recycleItem(item);
                            }
                        }
                    }
                    items = newItems;
                    positions = newPositions;
                } else {
                    throw new IllegalStateException("positions.length > elements.length");
                }
            } else if (items != null) {
                final E[] newItems = newArray(capacity);
                System.arraycopy(items, 0, newItems, 0, items.length);
                items = newItems;
            }
        }
        if (items == null) {
            // First allocation, with capacity 20 and minCapacity 50: a total of 30 gives a direct
            // array of 30 and no positions, while a total of 500 gives a window of max(20,
            // chunkSize) slots.
            final int minimum = Math.max(capacity, minCapacity);
            if (paginationTotal <= minimum) {
                final int length = Math.max(paginationTotal, capacity);
                items = newArray(length);
                positions = null;
            } else {
                final int length = Math.max(capacity, chunkSize);
                items = newArray(length);
                positions = new int[length];
                Arrays.fill(positions, -1);
            }
        }
        total = paginationTotal;
    }

    public final E acquire(int position) {
        // Passing the current length asks for no growth and only refreshes total. Before anything
        // is allocated, it allocates at least chunkSize slots.
        ensureCapacity(items != null ? items.length : chunkSize, total);
        E item = null;
        if (items != null) {
            // In direct mode, position must be within 0..length-1 or the index throws.
            if (items.length >= total) {
                if (items[position] == null) {
                    items[position] = createItem();
                }
                item = items[position];
            } else {
                // smaller than the total: slots are reused by position modulo the array size
                final int index = position % items.length;
                if (items[index] != null) {
                    if (positions == null || positions[index] != position) {
                        recycleItem(items[index]);
                    }
                } else {
                    items[index] = createItem();
                }

                if (positions != null) {
                    positions[index] = position;
                }
                item = items[index];
            }
        }

        return item;
    }
}
