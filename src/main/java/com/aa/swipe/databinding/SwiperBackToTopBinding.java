/*
 * Binds a back-to-top row. The only view work is attaching a debounced click listener to the
 * label, and a tap dispatches BackToTopTapped to the current SwiperViewModel if one is set. The
 * view model is stored by setViewModel but never read during binding; the click reads it at tap
 * time, so a replaced view model takes effect without a rebind.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.R;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.generated.callback.OnClickListener;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.elvodex.util.ViewExtensionsKt;

/**
 * Implements OnClickListener.Listener so the listener built with source id 1 calls back into
 * _internalCallbackOnClick.
 */
public class SwiperBackToTopBinding extends BackToTopBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView backToTopLabel;
    private long mDirtyFlags = -1;
    @NonNull
    private final View.OnClickListener backToTopCallback;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three slots: 0 is the root layout, 1 the label, and 2 the divider, which is found by id
        // only and handed to the parent class.
        sViewsWithIds.put(R.id.back_to_top_divider, 2);
    }

    public SwiperBackToTopBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SwiperBackToTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (View) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backToTopLabel = (TextView) bindings[1];
        this.backToTopLabel.setTag(null);
        setRootTag(root);
        // listeners
        this.backToTopCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-bind bit and the only one executeBindings tests.
            mDirtyFlags = 0x2L;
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
    public void setViewModel(SwiperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks 0x1, but executeBindings ignores that bit, so swapping the view model runs a
            // pass that changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is declined, so the view model is set only by calling setViewModel
        // directly.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once per invalidateAll, not on view-model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.backToTopLabel, backToTopCallback);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        // viewModel
        MviViewModel viewModel = mViewModel;
        // sourceId is ignored because only one listener exists; with no view model set the tap
        // does nothing.
        if (viewModel != null) {
            viewModel.dispatchAction(SwiperAction.BackToTopTapped.INSTANCE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
