/*
 * Single-method callback that hands one integer position to its implementer.
 */
package com.lanrano.alerto_sos.sos.Interfaces;

public interface ShareLink {
    void OnClickOnSHare(int pos);
}
