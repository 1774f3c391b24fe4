/*
 * Builds the binding for the upsell native ad card. It finds the media view, the native ad view
 * and the background image by id under the root and passes them to the NativeAdBinding2
 * constructor with no observable fields. The flag lifecycle has no variables to apply: the
 * constructor marks the binding dirty, and executeBindings only clears the flag.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import com.aa.swipe.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding of unified_native_view_upsell_ad: the upsell native ad card NativeAdHolder fills (media view, ad view, the
 * blurred background). No bound expressions.
 */
public class UnifiedNativeViewUpsellAdBinding extends NativeAdBinding2 {

    private long mDirtyFlags = -1L;

    public UnifiedNativeViewUpsellAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each view is cast after findViewById, so a view of another type under one of these ids
        // throws a ClassCastException; an absent id passes null to the superclass.
        super(bindingComponent, root, 0,
                (MediaView) root.findViewById(R.id.ad_media_view),
                (NativeAdView) root.findViewById(R.id.ad_native_ad_view),
                (AppCompatImageView) root.findViewById(R.id.background_blur_image));
        setRootTag(root);
        invalidateAll();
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
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this pass does, because nothing in the layout is bound to
            // an expression.
            mDirtyFlags = 0;
        }
    }
}
