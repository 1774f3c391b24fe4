/*
 * Binds a native-ad layout, a root ConstraintLayout holding top and bottom AdImageViews, a
 * NativeAdView and a MediaView, with no variables. The static inflate methods inflate the layout
 * detached, attach it themselves when asked, and pass the view to bind, which returns the binding
 * already stored on the view or builds a new one. The constructor stores this binding on the root
 * through setRootTag, which is what lets a later bind call on the same view return that same
 * object.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.ads.view.AdImageView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdBinding extends NativeAdBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to the slot the constructor reads: 1 and 2 are the blur images, 3 the ad
        // view and 4 the media view, while slot 0 is the root.
        sparseIntArray.put(R.id.top_background_blur_image, 1);
        sparseIntArray.put(R.id.bottom_background_blur_image, 2);
        sparseIntArray.put(R.id.ad_native_ad_view, 3);
        sparseIntArray.put(R.id.ad_media_view, 4);
    }

    public NativeAdBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private NativeAdBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The parent receives the views in the order media view, ad view, bottom image, top image,
        // so slot numbers must stay in step with the map above.
        super(dataBindingComponent, view, 0, (MediaView) bindings[4], (NativeAdView) bindings[3], (AdImageView) bindings[2], (AdImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false still lets root supply layout params; when
        // attachToRoot is true but root is null, the view is returned unattached.
        View view = inflater.inflate(R.layout.unified_native_view, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdBinding bind(@NonNull View view) {
        NativeAdBinding binding = DataBindingUtil.getBinding(view);
        // A new binding is built with a null component, so no custom component is used.
        return binding != null ? binding : new NativeAdBinding(null, view);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports the variable as unhandled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
