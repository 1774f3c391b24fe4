/*
 * Abstract binding for a sticker interstitial screen that keeps final references to its header
 * image, text views, root layout and agree button. It declares setters for a view model and a
 * gradient color array that a concrete subclass implements. The static inflate methods create an
 * instance from a fixed layout resource through inflateInternal and cast the result to this type.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.sticker.interstitial.viewmodel.StickerInterstitialViewModel;

public abstract class StickerInterstitialBinding extends ViewDataBinding {

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final TextView maybeLaterTextView;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView stickerText;

    @NonNull
    public final TextView stickerTitle;

    @NonNull
    public final TextView stickerTitleProfileStickers;

    @NonNull
    public final Button termsAgreeButton;

    /**
     * Boxed Integer array, so single entries can be null; it stays null until assigned.
     */
    protected Integer[] mGradientColors;

    protected StickerInterstitialViewModel mViewModel;

    public StickerInterstitialBinding(java.lang.Object bindingComponent, View root, int localFieldCount
        , ImageView headerImage
        , TextView maybeLaterTextView
        , ConstraintLayout rootContainer
        , TextView stickerText
        , TextView stickerTitle
        , TextView stickerTitleProfileStickers
        , Button termsAgreeButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
        this.maybeLaterTextView = maybeLaterTextView;
        this.rootContainer = rootContainer;
        this.stickerText = stickerText;
        this.stickerTitle = stickerTitle;
        this.stickerTitleProfileStickers = stickerTitleProfileStickers;
        this.termsAgreeButton = termsAgreeButton;
    }

    public abstract void setViewModel(StickerInterstitialViewModel viewModel);

    public abstract void setGradientColors(Integer[] gradientColors);

    @NonNull
    public static StickerInterstitialBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default binding component, which may be null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StickerInterstitialBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the inflated layout yields a binding of this type; otherwise a
        // ClassCastException surfaces here.
        return (StickerInterstitialBinding) inflateInternal(inflater, 2131558572, root, attachToRoot, component);
    }

}
