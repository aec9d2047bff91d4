/*
 * Wraps one drawable resource id for an intro slide.
 */
package com.lanrano.alerto_sos.bean;

public class InfoItem {
    public int imageRes;

    public InfoItem(int imageRes) {
        this.imageRes = imageRes;
    }
}
