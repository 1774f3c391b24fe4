/*
 * Binds a popup that has a close image and a popular-likes button to a SwlyPopupViewModel, and
 * forwards taps as MVI actions. The view model is the only variable and nothing is observed, so
 * setViewModel just stores it and sets bit 0x1. executeBindings acts only on the full-refresh bit
 * 0x2: it attaches debounced click listeners and a corner radius. The callbacks read the view
 * model at tap time, so a view model set later still receives the actions.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swly.popularlikes.view.PopularLikesClusterView;
import com.aa.swipe.swly.popup.model.SwlyPopupAction;
import com.aa.swipe.swly.popup.viewmodel.SwlyPopupViewModel;
import com.elvodex.util.ViewExtensionsKt;

/**
 * Binding for the SWLY popup.
 */
public class SwlyPopupBinding extends PopularLikesPopupBinding implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback275;
    private final View.OnClickListener mCallback276;
    /**
     * Bits: 0x1 view model, 0x2 full refresh. The constructor's invalidateAll replaces this
     * all-ones start with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout mboundView0;

    public SwlyPopupBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: slots 0 to 2 come from binding tags, and slots 3 and 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, SwlyPopupBinding.sIncludes, SwlyPopupBinding.sViewsWithIds));
    }

    private SwlyPopupBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // There are no observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageView) array[1], (Button) array[2], (PopularLikesClusterView) array[3], (TextView) array[4]);
        this.closePopup.setTag(null);
        this.mboundView0 = (CoordinatorLayout) array[0];
        this.mboundView0.setTag(null);
        this.popularLikesBtn.setTag(null);
        this.setRootTag(root);
        // Source id 1 is attached to closePopup and id 2 to popularLikesBtn, as wired in
        // executeBindings.
        this.mCallback276 = new ClickCallback(this, 2);
        this.mCallback275 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 102 matches the id that setViewModel passes to notifyPropertyChanged.
        if (102 == variableId) {
            setViewModel((SwlyPopupViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(final SwlyPopupViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(final int sourceId, final View view) {
        // Id 1 dismisses the popup and id 2 reports the button. Without a view model nothing is
        // dispatched, and any other id is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                final MviViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.dispatchAction(SwlyPopupAction.SwlyButtonSelected.INSTANCE);
                }
            }
        } else {
            final MviViewModel mViewModel2 = this.mViewModel;
            if (mViewModel2 != null) {
                mViewModel2.dispatchAction(SwlyPopupAction.DismissSelected.INSTANCE);
            }
        }
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        // A view model change (0x1) alone never reaches this block. The listeners need no refresh
        // because they look up the view model when tapped.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            ViewExtensionsKt.setDebouncedClickListener(this.closePopup, this.mCallback275);
            ViewExtensionsKt.setDebouncedClickListener(this.popularLikesBtn, this.mCallback276);
            // The radius is read from a dimension resource through the button's own resources.
            ViewExtensionsKt.setCornerRadius(this.popularLikesBtn, this.popularLikesBtn.getResources().getDimension(2131166134), false);
        }
    }

    static {
        // The body and header text views map to slots 3 and 4, which matches the casts in the
        // constructor.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.body_textView, 3);
        SwlyPopupBinding.sViewsWithIds.put(R.id.header_textView, 4);
    }
}
