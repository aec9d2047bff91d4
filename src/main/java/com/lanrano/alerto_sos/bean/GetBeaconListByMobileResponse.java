/*
 * Gson wrapper for the beacon-list-by-mobile reply, which turns the returned items into a set of
 * normalized MAC addresses that are allocated.
 */
package com.lanrano.alerto_sos.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GetBeaconListByMobileResponse {

    @SerializedName("GetBeaconListByMobileResult")
    private List<BeaconListItem> getBeaconListByMobileResult;

    public List<BeaconListItem> getGetBeaconListByMobileResult() {
        return getBeaconListByMobileResult;
    }

    public void setGetBeaconListByMobileResult(List<BeaconListItem> getBeaconListByMobileResult) {
        this.getBeaconListByMobileResult = getBeaconListByMobileResult;
    }

    /**
     * Skips null items, unallocated items and null MACs, then trims and upper-cases each address,
     * so " aa:bb " and "AA:BB" end up as one entry; a null list gives an empty set.
     */
    public Set<String> getAllocatedMacAddresses() {
        Set<String> macs = new HashSet<>();
        if (getBeaconListByMobileResult == null) {
            return macs;
        }
        for (BeaconListItem item : getBeaconListByMobileResult) {
            if (item != null && item.isAllocated() && item.getMacAddress() != null) {
                macs.add(item.getMacAddress().trim().toUpperCase());
            }
        }
        return macs;
    }
}
