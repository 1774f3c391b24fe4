/*
 * Wires the intro screen's views. The view model is stored but drives no view state; the only
 * bindings are a click listener on continueBtn and inset margins on continueBtn and the inner
 * layout. Those are applied in executeBindings() when bit 0x2, set by invalidateAll(), is pending.
 * A tap then dispatches CTASelected to whichever model is set at that moment.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.upwardslowdown.intro.model.USDIntroAction;
import com.aa.swipe.upwardslowdown.intro.vm.USDIntroViewModel;
import com.elvodex.util.ViewExtensionsKt;

public class UsdIntroBindingImpl extends UpwardSlowdownIntroBinding implements ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    private final View.OnClickListener mCallback351;

    static {
        // There are no included layouts. The eleven views found by id fill slots 3 to 13, and
        // slots 0 to 2 are the tagged views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362558, 3);
        sViewsWithIds.put(2131362562, 4);
        sViewsWithIds.put(2131362561, 5);
        sViewsWithIds.put(2131363104, 6);
        sViewsWithIds.put(2131363105, 7);
        sViewsWithIds.put(2131363106, 8);
        sViewsWithIds.put(2131363107, 9);
        sViewsWithIds.put(2131363432, 10);
        sViewsWithIds.put(2131363433, 11);
        sViewsWithIds.put(2131363434, 12);
        sViewsWithIds.put(2131363435, 13);
    }

    /**
     * Starts with every bit set; invalidateAll() in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public UsdIntroBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private UsdIntroBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 0 means nothing is observed, so onFieldChange() always returns
        // false.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
        );
        this.continueBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback351 = new ClickCallback(this, 1);
        // Called after the callback exists, because the 0x2 pass it schedules attaches it.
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
            // Overwrites any pending 0x1 bit, which executeBindings() never tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 103 is this layout's only variable; any other id returns false.
        if (103 == variableId) {
            setViewmodel((USDIntroViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewmodel(USDIntroViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            // executeBindings() acts only on bit 0x2, so this bit schedules a pass that changes
            // nothing. Clicks read mViewmodel at click time instead.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under id 103, then schedules a pass.
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a later invalidateAll() schedules a
        // pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x2 comes only from invalidateAll(), so the click listener and both inset margins are
        // applied once per invalidateAll() call.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.continueBtn, mCallback351);
            ViewExtensionsKt.applyBottomInsetMarginToView(this.continueBtn,
                    this.continueBtn.getResources().getDimension(2131166147), false);
            // The top margin goes on the inner layout in slot 1, not on the root.
            ViewExtensionsKt.applyTopInsetMargin(this.mboundView1,
                    this.mboundView1.getResources().getDimension(2131166101));
        }
    }

    // callback impls
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        MviViewModel viewmodel = mViewmodel;

        // A tap with no model set is dropped.
        if (viewmodel != null) {
            viewmodel.dispatchAction(USDIntroAction.CTASelected.INSTANCE);
        }
    }
}
