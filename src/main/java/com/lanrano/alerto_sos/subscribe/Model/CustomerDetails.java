package com.lanrano.alerto_sos.subscribe.Model;

/**
 * The customer object of an order-creation reply (Response1.customer_details). No caller reads
 * its fields, so none are declared.
 */
public class CustomerDetails {
}
