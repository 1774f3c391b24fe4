/*
 * Holds a gift's display metadata as read by Gson from its JSON keys, and turns the raw asset
 * paths into usable URLs on demand. Each URL getter passes the stored path, plus a DisplayConfig
 * for images, to the UrlResolver given at construction. Nothing is cached, so every call resolves
 * again. Flags kept as Boolean stay null when their key is missing, which lets callers tell
 * absence from false.
 */
package io.wondrous.sns.api.tmg.economy.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import assets.DisplayConfig;
import assets.UrlResolver;

import io.wondrous.sns.api.tmg.gift.customizable.TmgGiftCustomizableInfo;

import java.util.ArrayList;
import java.util.Map;

public class GiftDetails {

    @SerializedName("image")
    @Nullable
    private String mImage;

    @SerializedName("thumbnail")
    @Nullable
    private String mThumbnail;

    @SerializedName("giftPill")
    @Nullable
    private String mGiftPill;

    @SerializedName("lottieAnimation")
    @Nullable
    private String mLottieAnimation;

    @SerializedName("hiFiLottie")
    @Nullable
    private String mHiFiLottie;

    @SerializedName("lottieAnimations")
    @Nullable
    private ArrayList<String> mLottieAnimations;

    @SerializedName("visible")
    @Nullable
    private Boolean mVisible;

    @SerializedName("audio")
    @Nullable
    private String mAudio;

    /**
     * Primitive, so a missing premiumGift key reads as false.
     */
    @SerializedName("premiumGift")
    private boolean mIsPremium;

    @SerializedName("willDismissMenu")
    @Nullable
    private Boolean mShouldDismissGiftMenu;

    @SerializedName("backgroundColor")
    @Nullable
    private String mBackgroundColor;

    /**
     * Public and read directly as well as through the locked getters below; when it is null those
     * getters return null, an empty string or 0.
     */
    @SerializedName("lockedMeta")
    @Nullable
    public LockedMeta mLockedMeta;

    @SerializedName("promotion")
    @Nullable
    public ProductPromotion promotion;

    @SerializedName("game")
    @Nullable
    private Game game;

    @SerializedName("confirmation")
    @Nullable
    private TmgProductConfirmation confirmation;

    @SerializedName("optionFlags")
    @Nullable
    public OptionFlags optionFlags;

    @SerializedName("customizable")
    @Nullable
    private TmgGiftCustomizableInfo customizableInfo;

    @SerializedName("options")
    @Nullable
    public Map<String, TmgGiftOption> giftOptions;

    /**
     * Every resolving getter dereferences this, so a null resolver makes them throw
     * NullPointerException.
     */
    public final UrlResolver resolver;

    public GiftDetails(UrlResolver resolver) {
        this.resolver = resolver;
    }

    @Nullable
    public String getAudio() {
        return resolver.resolveAudioUrl(mAudio);
    }

    @Nullable
    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    @Nullable
    public TmgProductConfirmation getConfirmation() {
        return confirmation;
    }

    @Nullable
    public TmgGiftCustomizableInfo getCustomizableInfo() {
        return customizableInfo;
    }

    @Nullable
    public Game getGame() {
        return game;
    }

    @Nullable
    public String getGiftPill(DisplayConfig config) {
        return resolver.resolveImageUrl(mGiftPill, config);
    }

    @Nullable
    public String getHiFiLottie() {
        return resolver.resolveAnimationUrl(mHiFiLottie);
    }

    @Nullable
    public String getLockedText() {
        return mLockedMeta != null ? mLockedMeta.getName() : null;
    }

    @Nullable
    public String getLockedTextLocalized(DisplayConfig config) {
        // Resolves the locked metadata's thumbnail with the display config. With no locked
        // metadata it returns an empty string, not null as getLockedText does.
        return mLockedMeta != null
            ? resolver.resolveLockedContent(mLockedMeta.getThumbnail(), config)
            : "";
    }

    @Nullable
    public String getLottieAnimation() {
        return resolver.resolveAnimationUrl(mLottieAnimation);
    }

    @Nullable
    public ArrayList<String> getLottieAnimations() {
        ArrayList<String> lottieAnimations = null;
        // Returns null for a missing or empty list. Otherwise it builds a new list of the same
        // size with each path resolved in order: two stored paths give two resolved URLs at the
        // same positions. The stored list is left unchanged.
        if (mLottieAnimations != null && hasLottieAnimations()) {
            lottieAnimations = new ArrayList<>(mLottieAnimations.size());
            for (int index = 0; index < mLottieAnimations.size(); index++) {
                lottieAnimations.add(resolver.resolveAnimationUrl(mLottieAnimations.get(index)));
            }
        }
        return lottieAnimations;
    }

    @Nullable
    public Boolean getShouldDismissGiftMenu() {
        return mShouldDismissGiftMenu;
    }

    @Nullable
    public String getThumbnail(DisplayConfig config) {
        return resolver.resolveImageUrl(mThumbnail, config);
    }

    public int getLockedQuantity() {
        // Unboxes the VIP tier only when both the locked metadata and its tier are present,
        // otherwise returns 0; a tier of 3 yields 3, and a locked entry with no tier yields 0.
        return mLockedMeta != null && mLockedMeta.getVipTier() != null
            ? mLockedMeta.getVipTier()
            : 0;
    }

    public boolean hasLottieAnimations() {
        return mLottieAnimations != null && !mLottieAnimations.isEmpty();
    }

    public boolean isPremium() {
        return mIsPremium;
    }

    @Nullable
    public Boolean getVisible() {
        return mVisible;
    }
}
