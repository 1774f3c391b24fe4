/*
 * Binds a report-and-block view to a report-block item, a user and a swiper view model. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings applies the
 * item's visibility to mboundView1, mboundView2 and mboundView3, and on full invalidation attaches
 * the click callbacks. A click on mboundView1 sends ReportTapped and one on mboundView3 sends
 * BlockTapped; each carries the user read at click time and goes through the view model.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fullscreen.ReportBlockItem;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.model.User;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.elvodex.util.ViewExtensionsKt;

public class ReportBlockBinding2 extends ReportBlockBinding implements ClickCallback.ClickListener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id; all four views are located by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor with source ids 1 for report and 2 for block, which
     * onViewClick switches on.
     */
    private final View.OnClickListener mReportCallback;
    private final View.OnClickListener mBlockCallback;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView3;
    // end views
    // status bit map
    private long mDirtyFlags = -1L;

    public ReportBlockBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Maps exactly four views, indices 0 to 3, from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReportBlockBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mReportCallback = new ClickCallback(this, 1);
        mBlockCallback = new ClickCallback(this, 2);
        // Called after both callbacks exist so the first rebind can attach them.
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
                // Dirty bits: 0x1 user, 0x2 report-block item, 0x4 view model, 0x8 full
                // invalidation; assigning drops the initial -1 so only the invalidation bit
                // remains.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException at the cast; an unknown id returns
        // false and changes nothing.
        if (68 == variableId) {
            setReportBlockItem((ReportBlockItem) variable);
        }
        else if (99 == variableId) {
            setUser((User) variable);
        }
        else if (102 == variableId) {
            setViewModel((SwiperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportBlockItem(@Nullable ReportBlockItem ReportBlockItem) {
        this.mReportBlockItem = ReportBlockItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 drives no view update; the user is read only when a click is handled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SwiperViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dataUser
                User dataUser = mUser;
                // viewModel
                MviViewModel viewModel = mViewModel;

                // A null view model ignores the click, but a null user is still wrapped into the
                // action.
                if(viewModel != null) {
                    viewModel.dispatchAction(new SwiperAction.ReportTapped(dataUser));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dataUser
                User dataUser = mUser;
                // viewModel
                MviViewModel viewModel = mViewModel;

                if(viewModel != null) {
                    viewModel.dispatchAction(new SwiperAction.BlockTapped(dataUser));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so bits set during this pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // reportBlockItem
        ReportBlockItem reportBlockItem = mReportBlockItem;
        // reportBlockItem != null ? reportBlockItem.blockReportVisibility : 0
        int reportBlockItemBlockReportVisibility = 0;

        // Mask 0xa is the item bit 0x2 or full invalidation 0x8; a null item leaves the visibility
        // at 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
                if(reportBlockItem != null) {
                    // read reportBlockItem.blockReportVisibility
                    reportBlockItemBlockReportVisibility = reportBlockItem.getBlockReportVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: an item reporting View.GONE (8) hides all three views, and a later
            // setReportBlockItem(null) shows them again.
            this.mboundView1.setVisibility(reportBlockItemBlockReportVisibility);
            this.mboundView2.setVisibility(reportBlockItemBlockReportVisibility);
            this.mboundView3.setVisibility(reportBlockItemBlockReportVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on full invalidation, through the
            // ViewExtensionsKt.setDebouncedClickListener helper, using callbacks that read the
            // user and view model at click time.
            ViewExtensionsKt.setDebouncedClickListener(this.mboundView1, mReportCallback);
            ViewExtensionsKt.setDebouncedClickListener(this.mboundView3, mBlockCallback);
        }
    }
}
