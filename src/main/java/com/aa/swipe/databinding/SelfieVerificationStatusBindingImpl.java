/*
 * Wires the two buttons of a selfie verification status screen to a
 * SelfieVerificationStatusViewModel. Two ClickCallback listeners are built once in the constructor
 * and attached on the first binding pass. On a click, onViewClick reads the current view model and
 * dispatches TryAgainAction or LaterAction to it. Setting the view model only stores it and raises
 * a flag, since the listeners look it up at click time rather than capturing it.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusAction;
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel;

public class SelfieVerificationStatusBindingImpl extends SelfieVerificationStatusBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expressions take slots 3 to 5; slot 0 is the root and
        // slots 1 and 2 are filled from binding tags, six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_title, 3);
        sViewsWithIds.put(R.id.status_description, 4);
        sViewsWithIds.put(R.id.status_guideline, 5);
    }
    // Bit set of the bindings that still have to be applied to the views
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback40;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SelfieVerificationStatusBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SelfieVerificationStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (Button) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.later.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tryAgain.setTag(null);

        setRootTag(root);

        // listeners
        this.mCallback39 = new ClickCallback(this, 1); // Click callback listener
        // The second argument of each ClickCallback is the type onViewClick switches on: 1 pairs
        // with tryAgain and TryAgainAction, 2 with later and LaterAction.
        this.mCallback40 = new ClickCallback(this, 2); // Click callback listener
        // Called after the listeners exist, because the rebind it requests attaches them.
        invalidateAll();
    }

    /**  Invalidates all binding expressions and requests new rebind to refresh UI. */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**  Evaluates if any bindings hold stale values. */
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the view model that receives the button actions.
     * @param viewModel The new value of {@link SelfieVerificationStatusBinding#mViewModel}
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 102 is accepted, and the value is cast to
        // SelfieVerificationStatusViewModel, so a value of another type throws ClassCastException.
        if (102 != variableId) return false;
        setViewModel((SelfieVerificationStatusViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SelfieVerificationStatusViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks the view model as changed; executeBindings tests only bit 0x2, so this
            // pass attaches nothing new and clicks simply pick up the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int type, View view) {
        switch(type) {
            case 1: {
                // The field is read into a local once so the null check and the call see the same
                // model; a null model makes the click do nothing.
                SelfieVerificationStatusViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(SelfieVerificationStatusAction.TryAgainAction.INSTANCE);
                }
                break;
            }
            case 2: {
                SelfieVerificationStatusViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(SelfieVerificationStatusAction.LaterAction.INSTANCE);
                }
                break;
            }
        }
    }
    /**  Applies the pending bindings to the views. */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }

        // Only a full invalidation (0x2) attaches the listeners, which happens on the first pass;
        // later view model changes set 0x1 only and leave them in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.later.setOnClickListener(this.mCallback40);
            this.tryAgain.setOnClickListener(this.mCallback39);
        }
    }
}
