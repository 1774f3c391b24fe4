/*
 * Binds a profile preview screen whose two buttons each get a click callback with its own id. The
 * listeners are attached only in the pass that follows invalidateAll, which the constructor
 * triggers. setVariable accepts only the view model id. One observable local field, id 0, reports
 * through onFieldChange to onUserChanged, which sets dirty bit 0x1.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

public class ProfilePreviewBinding extends ProfilePreviewBase implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // profilePreview is found by its id and put in slot 3 of the four slots that mapBindings
        // collects.
        sViewsWithIds.put(R.id.profilePreview, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback227;
    @Nullable
    private final android.view.View.OnClickListener mCallback226;

    public ProfilePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfilePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observable local field, the user item that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previewProfileButton.setTag(null);
        this.startSwipingButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback227 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        // Id 2 goes with the preview profile button and id 1 with the start swiping button, as
        // executeBindings attaches them.
        mCallback226 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit, which is the one bit that executeBindings
                // tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 102 is the viewModel id, as in the other bindings' setVariable.
        boolean variableSet = true;
        // Any other id returns false; a value that is not a SettingsViewModel throws
        // ClassCastException.
        if (102 == variableId) {
            setViewModel((com.aa.swipe.settings2.vm.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.settings2.vm.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public final void onViewClick(int switchId, android.view.View switchCompat) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the user item; any other local field id returns false.
                return onUserChanged((com.aa.swipe.user.MemberSummaryItem) object, fieldId);
        }
        return false;
    }
    public final boolean onUserChanged(com.aa.swipe.user.MemberSummaryItem Item, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the user dirty and returns true, which asks the binding to rebind;
            // other field ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset under the lock, so bits set during binding are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.previewProfileButton.setOnClickListener(mCallback227);
            this.startSwipingButton.setOnClickListener(mCallback226);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
