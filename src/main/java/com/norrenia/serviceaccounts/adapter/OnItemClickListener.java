/*
 * A callback that receives the clicked item itself, not its position.
 */
package com.norrenia.serviceaccounts.adapter;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
