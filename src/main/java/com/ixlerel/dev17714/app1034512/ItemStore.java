/*
 * Position-indexed get and set of Item values.
 */
package com.ixlerel.dev17714.app1034512;

public interface ItemStore {

    Item get(int position);
    void set(int position, Item item);

}
