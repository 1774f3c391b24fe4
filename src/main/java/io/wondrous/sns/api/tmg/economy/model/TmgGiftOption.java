/*
 * Gson model of one selectable option of a gift, with its name, price, weight, thumbnail and
 * animation variants; the thumbnail is resolved through the UrlResolver with a DisplayConfig.
 */
package io.wondrous.sns.api.tmg.economy.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import assets.DisplayConfig;
import assets.UrlResolver;

import java.util.Collections;
import java.util.List;

public class TmgGiftOption {
    @SerializedName("name")
    private String name;

    /**
     * Primitive, so a missing key leaves 0, as with weight.
     */
    @SerializedName("exchangePrice")
    private int exchangePrice;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("weight")
    private int weight;

    @SerializedName("animations")
    private List<TmgGiftAnimation> animations;

    public UrlResolver resolver;

    public TmgGiftOption(UrlResolver resolver) {
        this.resolver = resolver;
    }

    @NonNull
    public List<TmgGiftAnimation> getAnimations() {
        // Never returns null: a missing animations key gives an immutable empty list, so callers
        // can loop without a null check but must not add to it.
        return animations == null ? Collections.emptyList() : animations;
    }

    public int getExchangePrice() {
        return exchangePrice;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public String getThumbnail(DisplayConfig config) {
        // Skips the resolver for a missing thumbnail and returns null directly.
        return thumbnail != null ? resolver.resolveImageUrl(thumbnail, config) : null;
    }

    public int getWeight() {
        return weight;
    }
}
