/*
 * Value object describing a purchasable subscription: its id, description, store SKU, cost and
 * length, all set once in the constructor and exposed only through getters.
 */
package com.aa.swipe.model;

public class SubscriptionPackage extends BaseModel {

    private String subscriptionId;
    private String description;
    private String sku;
    /**
     * Cost and length are boxed types, so they may be null; getCost and getLength return them
     * unchanged, and unboxing a null result throws.
     */
    private Double subscriptionCost;
    private Integer subscriptionLength;

    public SubscriptionPackage(String subscriptionId, String description, String sku, Double
            subscriptionCost, Integer subscriptionLength) {
        this.subscriptionId = subscriptionId;
        this.description = description;
        this.sku = sku;
        this.subscriptionCost = subscriptionCost;
        this.subscriptionLength = subscriptionLength;
    }

    /////////////////////////////////////////////////////////////////////////
    // Getters
    /////////////////////////////////////////////////////////////////////////

    public Double getCost() {
        return subscriptionCost;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return subscriptionId;
    }

    public Integer getLength() {
        return subscriptionLength;
    }

    public String getSku() {
        return sku;
    }
}
