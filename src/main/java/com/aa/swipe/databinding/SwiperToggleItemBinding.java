/*
 * Base binding for a toggle item with a lock image and a text label, carrying a Boolean selected
 * flag and a SearchModeState. Subclasses implement the two setters, and callers create instances
 * through the static inflate methods.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import searchmode.state.SearchModeState;

public abstract class SwiperToggleItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView swiperToggleItemLock;
    @NonNull
    public final android.widget.TextView swiperToggleItemText;
    // variables
    protected java.lang.Boolean mSelected;
    /**
     * Written by the subclasses' setState. getState returns it unchanged, while the selected flag
     * has no getter here.
     */
    protected SearchModeState mState;

    public SwiperToggleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView swiperToggleItemLock
        , android.widget.TextView swiperToggleItemText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swiperToggleItemLock = swiperToggleItemLock;
        this.swiperToggleItemText = swiperToggleItemText;
    }
    public abstract void setSelected(java.lang.Boolean Selected);
    public abstract void setState(SearchModeState State);
    public SearchModeState getState() {
        return mState;
    }
    @NonNull
    public static SwiperToggleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SwiperToggleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates one fixed layout resource and casts the result, so that layout must be bound to
        // this type.
        return (SwiperToggleItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558782, root, attachToRoot, component);
    }
}
