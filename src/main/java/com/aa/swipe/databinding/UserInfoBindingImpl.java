/*
 * Wraps the inflated user info layout: mapBindings collects the root and each listed view once
 * into an array, and the private constructor casts every slot and hands the views to the base
 * class as typed fields. After that the dirty flag is the only state that changes. invalidateAll
 * sets it and schedules a rebind, and executeBindings only clears it, so this binding never
 * updates a view.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.swly.obfuscation.ObfuscatedTextView;

/**
 * No bound expressions: the root is slot 0 and every view with an id is found by id, slots 1 to
 * 24 in field order.
 */
public class UserInfoBindingImpl extends UserInfoBinding {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no included
     * bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; a view whose id is not
     * listed here is not stored.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.age, 1);
        sViewsWithIds.put(R.id.end_note_root, 2);
        sViewsWithIds.put(R.id.green_flag_icon, 3);
        sViewsWithIds.put(R.id.green_flag_text, 4);
        sViewsWithIds.put(R.id.intent, 5);
        sViewsWithIds.put(R.id.iv_no, 6);
        sViewsWithIds.put(R.id.iv_yes, 7);
        sViewsWithIds.put(R.id.iv_yes_icon, 8);
        sViewsWithIds.put(R.id.name_icon, 9);
        sViewsWithIds.put(R.id.obfuscated_name, 10);
        sViewsWithIds.put(R.id.overlay_container, 11);
        sViewsWithIds.put(R.id.overlay_no, 12);
        sViewsWithIds.put(R.id.overlay_yes, 13);
        sViewsWithIds.put(R.id.reaction_icon, 14);
        sViewsWithIds.put(R.id.reaction_text, 15);
        sViewsWithIds.put(R.id.spotlight_gradient, 16);
        sViewsWithIds.put(R.id.spotlight_message, 17);
        sViewsWithIds.put(R.id.spotlight_note, 18);
        sViewsWithIds.put(R.id.super_liked_received, 19);
        sViewsWithIds.put(R.id.user_info_header, 20);
        sViewsWithIds.put(R.id.user_info_header_green_flags_section, 21);
        sViewsWithIds.put(R.id.user_info_reaction_section, 22);
        sViewsWithIds.put(R.id.usr_image, 23);
        sViewsWithIds.put(R.id.verified_badge, 24);
    }

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public UserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 covers slot 0 for the root plus the 24 id slots, so the highest index, 24,
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. A local field count of 0 means no observable field is watched.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (ObfuscatedTextView) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[13]
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , (View) bindings[16]
                , (TextView) bindings[17]
                , (ImageView) bindings[18]
                , (ImageView) bindings[19]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[22]
                , (AppCompatImageView) bindings[23]
                , (ImageView) bindings[24]
        );
        // Slot 0 is the root stored by mapBindings; it is cast to FrameLayout, so the layout root
        // must be one.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later DataBindingUtil.getBinding on that view
        // returns it instead of a second binding being created.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough: nothing is bound, so any nonzero value only marks that a rebind
            // is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
            // Clearing the flag is the whole rebind; with nothing bound there is no view to
            // update, and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
