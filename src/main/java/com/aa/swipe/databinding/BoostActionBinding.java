/*
 * Binds a frame layout holding a boost prompt and applies one optional Boolean, text-boost
 * all-caps, to three of its buttons. The static id map assigns slots 4 to 13 to views found by
 * resource id. Slots 0 to 3 hold the root and three views bound through their layout tags, which
 * are cleared once mapped. setTextBoostAllCaps records the value, sets dirty bit 0x1 and schedules
 * a rebind. executeBindings then applies the value whenever bit 0x1 or the invalidate-all bit 0x2
 * is set.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

public class BoostActionBinding extends BoostActionBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.boostActionTitle, 5);
        sViewsWithIds.put(R.id.boostActionTimer, 6);
        sViewsWithIds.put(R.id.boostActionClose, 7);
        sViewsWithIds.put(R.id.boostActionMessage, 8);
        sViewsWithIds.put(R.id.boostActionBackground, 9);
        sViewsWithIds.put(R.id.boostActionEnd, 10);
        sViewsWithIds.put(R.id.boostActionSubMessage, 11);
        sViewsWithIds.put(R.id.barrier, 12);
        sViewsWithIds.put(R.id.group_boost_active_connections, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BoostActionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the four tagged views plus the ten entries of the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BoostActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the base constructor's parameter order, not the
        // index order. Reordering them would hand views to the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            );
        this.boostActionAsSecondaryCta.setTag(null);
        this.boostActionCta.setTag(null);
        this.boostExitCta.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bits to 0x2, so the first pass applies all-caps even if the setter was
        // never called.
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
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setTextBoostAllCaps(@Nullable Boolean TextBoostAllCaps) {
        this.mTextBoostAllCaps = TextBoostAllCaps;
        synchronized(this) {
            // Bit 0x1 marks the value as changed. notifyPropertyChanged(93) informs observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean textBoostAllCaps = mTextBoostAllCaps;
        boolean textBoostAllCapsTextBoostAllCapsJavaLangBooleanFalseJavaLangBooleanFal = false;

        // Mask 0x3 covers the setter bit and the invalidate-all bit. safeUnbox turns a null
        // Boolean into false, so setTextBoostAllCaps(null) leaves all three buttons with all-caps
        // off.
        if ((dirtyFlags & 0x3L) != 0) {





                // read safeUnbox(textBoostAllCaps)
                textBoostAllCapsTextBoostAllCapsJavaLangBooleanFalseJavaLangBooleanFal = androidx.databinding.ViewDataBinding.safeUnbox(textBoostAllCaps);
        }
        // setAllCaps needs API 14
        if ((dirtyFlags & 0x3L) != 0 && getBuildSdkInt() >= 14) {

            // Runs only when getBuildSdkInt reports 14 or newer. On older builds setAllCaps is not
            // called and the buttons keep whatever setting they already had.
            this.boostActionAsSecondaryCta.setAllCaps(textBoostAllCapsTextBoostAllCapsJavaLangBooleanFalseJavaLangBooleanFal);
            this.boostActionCta.setAllCaps(textBoostAllCapsTextBoostAllCapsJavaLangBooleanFalseJavaLangBooleanFal);
            this.boostExitCta.setAllCaps(textBoostAllCapsTextBoostAllCapsJavaLangBooleanFalseJavaLangBooleanFal);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
