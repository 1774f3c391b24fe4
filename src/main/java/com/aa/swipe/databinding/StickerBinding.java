/*
 * Abstract base for a sticker layout binding. It holds six views that a subclass constructor
 * passes in as public final fields, plus a protected Sticker variable that getSticker returns.
 * Storing the sticker and scheduling a rebind are left to the subclass's setSticker.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.network.domains.profile.model.sticker.Sticker;

public abstract class StickerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView stickerAddButton;
    @NonNull
    public final ImageView stickerArrow;
    @NonNull
    public final TextView stickerDescription;
    @NonNull
    public final FrameLayout stickerDetailsButton;
    @NonNull
    public final ImageView stickerImage;
    @NonNull
    public final TextView stickerTitle;
    /**
     * Null until a subclass's setSticker stores a value.
     */
    protected Sticker mSticker;

    public StickerBinding(Object bindingComponent, View view, int localFieldCount, ImageView stickerAddButton, ImageView stickerArrow, TextView stickerDescription, FrameLayout stickerDetailsButton, ImageView stickerImage, TextView stickerTitle) {
        super(bindingComponent, view, localFieldCount);
        this.stickerAddButton = stickerAddButton;
        this.stickerArrow = stickerArrow;
        this.stickerDescription = stickerDescription;
        this.stickerDetailsButton = stickerDetailsButton;
        this.stickerImage = stickerImage;
        this.stickerTitle = stickerTitle;
    }

    public Sticker getSticker() {
        return mSticker;
    }

    /**
     * Implementations are expected to store the value in mSticker so that getSticker returns it.
     */
    public abstract void setSticker(Sticker sticker);
}
