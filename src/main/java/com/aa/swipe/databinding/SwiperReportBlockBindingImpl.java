/*
 * Binds a report/block card: three click targets send ReportTapped, BlockTapped or BackToTopTapped
 * to a SwiperViewModel, and a ReportBlockItem sets the visibility of those views and two dividers
 * together. Each setter stores its value, raises its own bit in mDirtyFlags (0x1 user, 0x2 item,
 * 0x4 view model, with 0x8 for a full invalidation) and requests a rebind. executeBindings takes
 * and clears the bits under the lock, attaches the listeners only on a full invalidation and
 * recomputes visibility only when the item or everything changed; the user and view model are read
 * at click time instead.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.swiper.model.SwiperAction;
import com.elvodex.util.ViewExtensionsKt;

import app.fullscreen.ReportBlockItem;

public class SwiperReportBlockBindingImpl extends SwiperReportBlockBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Bit set of the bindings that still have to be applied to the views
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback60;
    // views
    @NonNull
    private final CardView mboundView0;

    public SwiperReportBlockBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, all six slots come from binding tags: slot 0 is the root CardView and
        // slots 1 to 5 are the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SwiperReportBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (View) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.backToTop.setTag(null);
        this.block.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.report.setTag(null);

        setRootTag(root);

        // listeners
        this.mCallback58 = new ClickCallback(this, 1); // Click callback listener
        this.mCallback59 = new ClickCallback(this, 2); // Click callback listener
        // The ids 1, 2 and 3 are the types onViewClick switches on; executeBindings attaches them
        // to report, block and backToTop respectively.
        this.mCallback60 = new ClickCallback(this, 3); // Click callback listener
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    /**  Invalidates all binding expressions and requests new rebind to refresh UI. */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, yet both masks in executeBindings include it, so the first pass
            // attaches the listeners and computes visibility.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Sets the view model that receives the report, block and back-to-top actions.
     * @param viewModel The new value of {@link SwiperReportBlockBinding#mViewModel}
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Three ids are accepted, 102 for the view model, 68 for the item and 99 for the user;
        // each cast throws if the value has another type, and any other id returns false.
        if (102 == variableId) {
            setViewModel((com.aa.swipe.swiper.viewmodel.SwiperViewModel) variable);
        } else if (68 == variableId) {
            setReportBlockItem((ReportBlockItem) variable);
        } else if (99 == variableId) {
            setUser((com.aa.swipe.model.User) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is tested by no mask in executeBindings, so a new view model triggers a pass
            // that changes no view; clicks read the field directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    /**
     * Sets the item that decides the visibility of the report and block views.
     * @param reportBlockItem The new value of {@link SwiperReportBlockBinding#mReportBlockItem}
     */
    @Override
    public void setReportBlockItem(ReportBlockItem reportBlockItem) {
        this.mReportBlockItem = reportBlockItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * Sets the user that is reported or blocked.
     * @param user The new value of {@link SwiperReportBlockBinding#mUser}
     */
    @Override
    public void setUser(com.aa.swipe.model.User user) {
        this.mUser = user;
        synchronized (this) {
            // Bit 0x1 is outside mask 0xa, so a new user repaints nothing; the report and block
            // actions read mUser when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int type, View view) {
        switch(type) {
            case 1: {
                com.aa.swipe.model.User user = this.mUser;
                com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = this.mViewModel;
                // Only a null view model stops the dispatch; the user is passed as it is, null
                // included.
                if (viewModel != null) {
                    viewModel.dispatchAction(new SwiperAction.ReportTapped(user));
                }
                break;
            }
            case 2: {
                com.aa.swipe.model.User user = this.mUser;
                com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(new SwiperAction.BlockTapped(user));
                }
                break;
            }
            case 3: {
                com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(SwiperAction.BackToTopTapped.INSTANCE);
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
        ReportBlockItem reportBlockItem = this.mReportBlockItem;
        // Set when the report/block item changed or everything was invalidated
        long visibilityDirty = 0xaL & dirtyFlags;
        int reportBlockItemBlockReportVisibility;
        // Worked case: setReportBlockItem leaves 0x2, and 0x2 & 0xa = 0x2, so the item's
        // visibility is read; setUser leaves 0x1, and 0x1 & 0xa = 0, so nothing here runs. A null
        // item falls back to 0, which equals View.VISIBLE, so the views show.
        if (visibilityDirty != 0 && reportBlockItem != null) {
            reportBlockItemBlockReportVisibility = reportBlockItem.getBlockReportVisibility();
        } else {
            reportBlockItemBlockReportVisibility = 0;
        }

        // The listeners are attached through setDebouncedClickListener only on a full
        // invalidation, that is once after construction or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.backToTop, this.mCallback60);
            ViewExtensionsKt.setDebouncedClickListener(this.block, this.mCallback59);
            ViewExtensionsKt.setDebouncedClickListener(this.report, this.mCallback58);
        }

        // One value drives all five views, so report, block, backToTop and both dividers always
        // show or hide together.
        if (visibilityDirty != 0) {
            this.backToTop.setVisibility(reportBlockItemBlockReportVisibility);
            this.block.setVisibility(reportBlockItemBlockReportVisibility);
            this.divider1.setVisibility(reportBlockItemBlockReportVisibility);
            this.divider2.setVisibility(reportBlockItemBlockReportVisibility);
            this.report.setVisibility(reportBlockItemBlockReportVisibility);
        }
    }
}
