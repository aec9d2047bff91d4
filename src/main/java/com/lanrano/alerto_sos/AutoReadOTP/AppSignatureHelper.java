/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanrano.alerto_sos.AutoReadOTP;

public class AppSignatureHelper {}
