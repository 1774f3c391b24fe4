/*
 * Gson-mapped price paired with the currency it is quoted in.
 */
package io.wondrous.sns.api.tmg.economy.model;

import com.google.gson.annotations.SerializedName;

public class PriceWithCurrency {

    @SerializedName("price")
    public float price;

    @SerializedName("currency")
    public String currency;

}
