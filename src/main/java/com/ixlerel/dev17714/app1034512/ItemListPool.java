/*
 * Object pool of ItemList instances, each made with the capacity given here.
 */
package com.ixlerel.dev17714.app1034512;

import android.support.v7.widget.RecyclerView;

public final class ItemListPool extends ObjectPool<ItemList> {
    private int capacity;

    public RecyclerView.AdapterDataObserver observer;

    public ItemListPool(int minCapacity, int chunkSize, int capacity) {
        super(minCapacity, chunkSize);
        this.capacity = capacity;
    }

    @Override
    protected ItemList[] newArray(int size) {
        return new ItemList[size];
    }

    @Override
    protected ItemList createItem() {
        return new ItemList(capacity);
    }

    /**
     * Nulls entries from size-1 down to 0 and leaves size at 0, so a reused list reads as empty
     * while keeping its allocated array.
     */
    @Override
    protected void recycleItem(ItemList item) {
        if (item.items != null) {
            while (item.size > 0) {
                item.items[--item.size] = null;
            }
        }
    }
}
