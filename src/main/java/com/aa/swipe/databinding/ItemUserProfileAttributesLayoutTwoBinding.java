/*
 * Implements the second profile attributes binding. The constructor finds the chip group by id,
 * passes the root as the container, tags the root and schedules a first rebind. Setting the item,
 * by setter or through setVariable with id 100, stores it, sets dirty bit 0x1, notifies property
 * 100 and requests a rebind. The rebind only resets the flags and writes nothing to the views.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.R;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.reactions.component.view.ReactionDrawerView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.google.android.material.chip.ChipGroup;
import com.masoudss.lib.WaveformSeekBar;

import app.fullscreen.TextPromptItem;
import app.fullscreen.UserProfileAttributesItem;
import app.fullscreen.VoicePromptItem;

/**
 * Binding of item_user_profile_attributes_layout_two (SwiperAdapter inflates it as
 * ItemUserProfileAttributesBindingTwo): the attribute chips and their container. The item is held
 * for the adapter, which fills the chips itself.
 */
public class ItemUserProfileAttributesLayoutTwoBinding extends ItemUserProfileAttributesBindingTwo {
    /**
     * -1 keeps hasPendingBindings true during construction, until invalidateAll sets the single
     * bit 0x1 that this binding uses.
     */
    private long mDirtyFlags = -1L;

    public ItemUserProfileAttributesLayoutTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is cast to ViewGroup to serve as the container, so a layout whose root is not a
        // ViewGroup throws ClassCastException here.
        super(bindingComponent, root, 0, (ChipGroup) root.findViewById(R.id.profile_attribute_chips), (ViewGroup) root);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUserProfileAttributesItem(@Nullable UserProfileAttributesItem userProfileAttributesItem) {
        this.mUserProfileAttributesItem = userProfileAttributesItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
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
        if (100 == variableId) {
            setUserProfileAttributesItem((UserProfileAttributesItem) variable);
        } else {
            // Ids other than 100 return false, so the caller knows the variable was not taken and
            // the item stays as it was.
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
        // Clearing under the same lock that hasPendingBindings and the setters use keeps the reads
        // and writes of the flag from interleaving.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
