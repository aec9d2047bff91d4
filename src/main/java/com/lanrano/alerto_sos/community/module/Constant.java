/*
 * Holds one shared string constant, "server_id", for code that refers to that key by name.
 */
package com.lanrano.alerto_sos.community.module;

public class Constant {
    public static final String SERVER_ID = "server_id";


}
