/*
 * Plain data for one plan card in PlanAdapter; a monthlyPrice of 0 or -1 hides the prices and the
 * button unless id is 14.
 */
package com.lanrano.alerto_sos.pay;

public class PlanModel {

    public int id;
    public String title;

    public String[] features;
    public int monthlyPrice;  // Monthly price
    public int yearlyPrice;   // Annual price

    public PlanModel(int id, String title, String[] features, int monthlyPrice, int yearlyPrice) {
        this.id = id;
        this.title = title;
        this.features = features;
        this.monthlyPrice = monthlyPrice;
        this.yearlyPrice = yearlyPrice;
    }
}
