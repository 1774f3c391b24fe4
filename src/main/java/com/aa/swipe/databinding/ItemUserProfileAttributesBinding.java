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
public abstract class ItemUserProfileAttributesBinding extends ViewDataBinding {
    @NonNull
    public final ChipGroup profileAttributeChips;
    @NonNull
    public final ViewGroup userProfileAttributesContainer;

    @Nullable
    protected UserProfileAttributesItem mUserProfileAttributesItem;

    protected ItemUserProfileAttributesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ChipGroup profileAttributeChips, ViewGroup userProfileAttributesContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileAttributeChips = profileAttributeChips;
        this.userProfileAttributesContainer = userProfileAttributesContainer;
    }

    public abstract void setUserProfileAttributesItem(@Nullable UserProfileAttributesItem userProfileAttributesItem);

    @Nullable
    public UserProfileAttributesItem getUserProfileAttributesItem() {
        return mUserProfileAttributesItem;
    }
}
