/*
 * Callback for a tap or a long press on a list item, given by its position.
 */
package com.lanrano.alerto_sos.childSafety;

public interface OnItemClickListener {
    void onItemClick(int position);
    void onLongClick(int position);
}
