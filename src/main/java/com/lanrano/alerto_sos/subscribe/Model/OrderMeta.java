/*
 * Has no fields, so Gson creates an instance but keeps none of the JSON content.
 */
package com.lanrano.alerto_sos.subscribe.Model;

public class OrderMeta {
}
