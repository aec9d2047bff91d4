/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.lanrano.alerto_sos.adapter;

public class AdapterReferralDetails {
}
