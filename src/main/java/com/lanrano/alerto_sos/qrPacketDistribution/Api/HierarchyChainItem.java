/*
 * One link in a role hierarchy: role, mobile number and name, mapped by field name.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class HierarchyChainItem {
    public String Role;
    public String Mobile;
    public String Name;
}
