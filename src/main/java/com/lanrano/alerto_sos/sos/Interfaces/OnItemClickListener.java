/*
 * Callback through which a list reports a click with two integer arguments.
 */
package com.lanrano.alerto_sos.sos.Interfaces;

public interface OnItemClickListener {
    void OnClick(int pos, int position);
}
