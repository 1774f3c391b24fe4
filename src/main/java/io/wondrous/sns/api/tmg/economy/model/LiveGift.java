/*
 * Gson model of one gift product: availability flags, product id and name, category tags, display
 * details and its exchange and purchase costs.
 */
package io.wondrous.sns.api.tmg.economy.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import io.wondrous.sns.api.tmg.payments.model.TmgProductCost;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class LiveGift {

    @SerializedName("active")
    public boolean active;

    @SerializedName("freeOffer")
    public boolean freeOffer;

    @SerializedName("purchasable")
    public boolean purchasable;

    @SerializedName("productId")
    public String productId;

    @SerializedName("name")
    public String name;

    @SerializedName("categories")
    @Nullable
    public List<String> categoryTags;

    @SerializedName("details")
    @Nullable
    public GiftDetails details;

    @SerializedName("exchange")
    public TmgProductCost exchange;

    @SerializedName("purchase")
    public TmgProductCost purchase;

    /**
     * Starts as an immutable empty set, so a gift read without a requiresAny key still has a
     * non-null set, which must not be added to.
     */
    @SerializedName("requiresAny")
    @NonNull
    public Set<String> requiresAny = Collections.emptySet();
}
