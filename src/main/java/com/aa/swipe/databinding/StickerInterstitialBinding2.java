/*
 * Binds the sticker interstitial screen. A gradient color array is applied to the profile-stickers
 * TextView, and taps on the agree button and the maybe-later text become actions dispatched to a
 * StickerInterstitialViewModel. Setters record dirty bits and request a rebind. executeBindings
 * wires the two click listeners only on a full invalidation and reapplies the gradient when the
 * colors change. The view model is never read during binding, only at tap time inside onViewClick.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.aa.swipe.R;
import com.aa.swipe.sticker.interstitial.model.StickerInterstitialAction;
import com.aa.swipe.sticker.interstitial.viewmodel.StickerInterstitialViewModel;

public class StickerInterstitialBinding2 extends StickerInterstitialBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The background image, profile pictures and title text have no binding and are found by
        // id into slots 4 to 6.
        sViewsWithIds.put(R.id.sticker_interstitial_bg_img, 4);
        sViewsWithIds.put(R.id.sticker_title_profile_pics, 5);
        sViewsWithIds.put(R.id.sticker_title_text, 6);
    }
    // listeners of view events
    private final android.view.View.OnClickListener mCallback193;
    private final android.view.View.OnClickListener mCallback192;
    // Dirty Flag
    private long mDirtyFlags = -1L;

    public StickerInterstitialBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StickerInterstitialBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[2]
        );
        this.maybeLaterTextView.setTag(null);
        this.rootContainer.setTag(null);
        this.stickerTitleProfileStickers.setTag(null);
        this.termsAgreeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback193 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback192 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full rebind; 0x1 is new gradient colors and 0x2 a new view model.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 31 and 102 are the ids the setters below notify.
        if (31 == variableId) {
            setGradientColors((Integer[]) variable);
        } else if (102 == variableId) {
            setViewModel((StickerInterstitialViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setGradientColors(Integer[] GradientColors) {
        this.mGradientColors = GradientColors;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setViewModel(StickerInterstitialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // No block in executeBindings tests bit 0x2 alone, so a new view model triggers a pass
            // that changes no view. Clicks still pick it up because onViewClick reads mViewModel
            // directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceView, android.view.View callbackArg_0) {
        switch (sourceView) {
            case 1: {
                // A tap before a view model is set is dropped. The agree button dispatches
                // SelectStickerAction and the maybe-later text dispatches MaybeLaterAction.
                StickerInterstitialViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchAction(StickerInterstitialAction.SelectStickerAction.INSTANCE);
                }
                break;
            }
            case 2: {
                StickerInterstitialViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchAction(StickerInterstitialAction.MaybeLaterAction.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer[] gradientColors = mGradientColors;
        // Listeners are attached only on a full rebind. They need no later refresh because the
        // callbacks read the current view model when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.maybeLaterTextView.setOnClickListener(mCallback193);
            this.termsAgreeButton.setOnClickListener(mCallback192);
        }
        // Mask 0x5 reapplies the gradient on new colors or a full rebind. The array, which may
        // still be null if setGradientColors was never called, is passed on as is.
        if ((dirtyFlags & 0x5L) != 0) {

            com.elvodex.util.ViewExtensionsKt.applyLeftToRightGradient(this.stickerTitleProfileStickers, gradientColors);
        }
    }
}
