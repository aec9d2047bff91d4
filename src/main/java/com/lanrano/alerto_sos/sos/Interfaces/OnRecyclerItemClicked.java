/*
 * Callback reporting a clicked item's kind, its object and its position.
 */
package com.lanrano.alerto_sos.sos.Interfaces;

public interface OnRecyclerItemClicked {
    void onRecyclerItemClicked(int type, Object o, int position);

}
