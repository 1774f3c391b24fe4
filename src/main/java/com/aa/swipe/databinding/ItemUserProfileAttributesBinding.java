/*
 * Holds the chip group and its container for the profile attributes layout, and stores one item
 * variable. The public constructor finds the chip group by id, uses the root itself as the
 * container, then tags the root and marks the binding dirty. Setting the item, directly or through
 * setVariable with id 100, sets bit 0x1, notifies observers of property 100 and requests a rebind.
 * executeBindings only clears the flags, so no view receives anything from the item through this
 * class.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fullscreen.UserProfileAttributesItem;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding of item_user_profile_attributes: the attribute chips of the swiper card and their container.
 */
public class ItemUserProfileAttributesBinding extends ViewDataBinding {
    @NonNull
    public final ChipGroup profileAttributeChips;
    @NonNull
    public final ViewGroup userProfileAttributesContainer;

    @Nullable
    protected UserProfileAttributesItem mUserProfileAttributesItem;

    private long mDirtyFlags = -1L;

    /** The binding the app's mapper builds for item_user_profile_attributes. */
    public ItemUserProfileAttributesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is also the container, so the layout's root must be a ViewGroup or this cast
        // throws ClassCastException.
        this(bindingComponent, root, 0, (ChipGroup) root.findViewById(com.aa.swipe.R.id.profile_attribute_chips), (ViewGroup) root);
        setRootTag(root);
        invalidateAll();
    }

    protected ItemUserProfileAttributesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ChipGroup profileAttributeChips, ViewGroup userProfileAttributesContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileAttributeChips = profileAttributeChips;
        this.userProfileAttributesContainer = userProfileAttributesContainer;
    }

    public void setUserProfileAttributesItem(@Nullable UserProfileAttributesItem userProfileAttributesItem) {
        this.mUserProfileAttributesItem = userProfileAttributesItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches, so a change through either path reaches the
        // same property observers.
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Nullable
    public UserProfileAttributesItem getUserProfileAttributesItem() {
        return mUserProfileAttributesItem;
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
        // Any other id returns false, telling the caller that this binding holds no such variable.
        if (100 == variableId) {
            setUserProfileAttributesItem((UserProfileAttributesItem) variable);
        } else {
            return false;
        }
        return true;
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
    }
}
