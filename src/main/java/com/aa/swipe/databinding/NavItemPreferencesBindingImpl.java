/*
 * Makes the nav_item_preferences ImageView forward taps to the SwiperViewModel. The first binding
 * pass, scheduled by invalidateAll, attaches a debounced click listener built from a
 * ClickCallback. Each later tap calls onViewClick, which reads whatever view model is held at that
 * moment. Setting the view model raises its dirty bit and notifies observers, but it does not
 * re-attach the listener.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.elvodex.util.ViewExtensionsKt;

/**
 * Binds nav_item_preferences: a tap on the item sends the view model SwiperSettingsTapped. Bits: 0x1 view model,
 * 0x2 full invalidation; no field is observed.
 */
public class NavItemPreferencesBindingImpl extends NavItemPreferencesBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;

    public NavItemPreferencesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the item is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private NavItemPreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[0]);
        // mapBindings has already read this view's tag, so the tag is cleared before setRootTag
        // tags the root with the binding.
        this.navItemPreferences.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, because the pass that invalidateAll schedules attaches
        // this callback to the view.
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 103 is cast to SwiperViewModel, which throws ClassCastException for any other type. A
        // null value passes through, and taps are then ignored.
        if (103 == variableId) {
            setViewmodel((SwiperViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(SwiperViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            // The view model is read when the item is tapped.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding with the same id, 103, that setVariable
        // accepts.
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int type, View view) {
        // With no view model, the tap is dropped.
        SwiperViewModel viewmodel = this.mViewmodel;
        if (viewmodel != null) {
            viewmodel.dispatchAction(SwiperAction.SwiperSettingsTapped.INSTANCE);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit attaches the listener. A pass caused by setViewmodel
        // alone (0x1) keeps the existing listener, which still reads the new model at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.navItemPreferences, this.mCallback1);
        }
    }
}
