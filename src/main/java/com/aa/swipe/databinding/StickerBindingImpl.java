/*
 * Builds the sticker row binding from the view array that mapBindings collects, passes six of
 * those views to the StickerBinding constructor and keeps the root layout. setSticker stores the
 * sticker, marks the binding dirty and requests a rebind; executeBindings then writes the title
 * and headline text and loads the image URL through the component's image adapter. A null sticker
 * clears both texts and hands a null URL to the adapter.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.R;
import com.aa.swipe.network.domains.profile.model.sticker.Sticker;
import com.aa.swipe.user.bindingadapters.ImageBindingAdapter;

/**
 * Binding of sticker (a sticker row of the sticker search): the sticker's image, title and headline.
 */
public class StickerBindingImpl extends StickerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is the root, so the root plus six
        // ids need 7 slots.
        sViewsWithIds.put(R.id.stickerImage, 1);
        sViewsWithIds.put(R.id.stickerDetailsButton, 2);
        sViewsWithIds.put(R.id.stickerTitle, 3);
        sViewsWithIds.put(R.id.stickerDescription, 4);
        sViewsWithIds.put(R.id.stickerArrow, 5);
        sViewsWithIds.put(R.id.stickerAddButton, 6);
    }

    public StickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from the root and fills a 7-element array, the root at 0 and
        // each id at the slot given in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not the slot order: slot 6
        // (stickerAddButton) goes first and slot 1 (stickerImage) fifth; a view of another type in
        // a slot throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[5], (TextView) bindings[4],
                (FrameLayout) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        // Throws at construction if no binding component was supplied, since executeBindings calls
        // getImageBindingAdapter on it.
        ensureBindingComponentIsNotNull(ImageBindingAdapter.class);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSticker(@Nullable Sticker sticker) {
        this.mSticker = sticker;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // mSticker is read after the lock is released; a sticker set during this pass still sets
        // its dirty bit, so a later pass rebinds it.
        Sticker sticker = mSticker;
        TextViewBindingAdapter.setText(stickerTitle, sticker != null ? sticker.getTitle() : null);
        TextViewBindingAdapter.setText(stickerDescription, sticker != null ? sticker.getHeadline() : null);
        // The URL is passed even when null, so the adapter decides what a missing image shows.
        mBindingComponent.getImageBindingAdapter().loadImage(stickerImage, sticker != null ? sticker.getStickerUrl() : null);
    }
}
