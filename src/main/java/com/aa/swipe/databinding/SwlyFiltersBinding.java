/*
 * Binds a filters sheet: an age range slider and a distance seek bar get listeners from the view
 * model, a text view shows the minimum and maximum age from two LiveData values, and three views
 * send close, apply and clear actions. Bits in mDirtyFlags track what changed: 1 the minimum age
 * LiveData, 2 the maximum, 4 the view model and 8 a full invalidation. executeBindings takes and
 * clears the bits and updates only the views whose mask overlaps them. Clicks come back through
 * onViewClick, which maps each ClickCallback id to an action dispatched to the view model.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.swly.categories.model.SwlyFiltersAction;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;
import com.elvodex.util.ViewExtensionsKt;
import com.xw.repo.BubbleSeekBar;

import io.apptik.widget.MultiSlider;

public class SwlyFiltersBinding extends SwlyFiltersBindingBase implements ClickCallback.ClickListener {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps four view ids to slots 7 to 10; slots 0 to 6 hold views assigned by the constructor
        // or passed to the parent.
        sViewsWithIds.put(2131362362, 7);
        sViewsWithIds.put(2131362368, 8);
        sViewsWithIds.put(2131361940, 9);
        sViewsWithIds.put(2131362369, 10);
    }

    private long mDirtyFlags;

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    @NonNull
    private final TextView mboundView6;

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback5;

    public SwlyFiltersBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 views are collected, one per slot from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SwlyFiltersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observed local fields, the two age LiveData values; slots 9, 7, 8 and 10 go
        // only to the parent.
        super(bindingComponent, root, 2, (MultiSlider) bindings[4],
                (TextView) bindings[9], (TextView) bindings[3], (Button) bindings[5],
                (ImageView) bindings[1], (BubbleSeekBar) bindings[2],
                (TextView) bindings[7], (View) bindings[8],
                (View) bindings[10]);
        this.mDirtyFlags = -1L;
        this.ageRangeSlider.setTag(null);
        this.ageValue.setTag(null);
        this.btnApply.setTag(null);
        this.close.setTag(null);
        this.distanceSeekBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Source ids: 1 closes, 2 applies and 3 clears, matching the cases in onViewClick; the
        // field names do not follow the id order.
        this.mCallback5 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        this.mCallback3 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        this.mCallback4 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies within the masks 0xf, 0xc and 8, so one full pass refreshes the slider
            // listeners, the age text and the click listeners.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return false
                    || (this.mDirtyFlags
                    != 0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the minimum age LiveData and field 1 the maximum, as registered in
                // executeBindings.
                return onMinChanged((MutableLiveData<Integer>)object, fieldId);
            case 1 :
                return onMaxChanged((MutableLiveData<Integer>)object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(SwlyFiltersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 falls in masks 0xf and 0xc, so the next pass re-reads both age LiveData values
            // and re-attaches the slider listeners.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SwlyFiltersViewModel vm = this.mViewModel;
        java.lang.String ageRangeText = null;
        BubbleSeekBar.OnProgressChangedListener distanceListener = null;
        MultiSlider.OnThumbValueChangeListener ageRangeListener = null;
        // 0xf matches any bit, so every change, including a single age change, re-reads both age
        // values.
        if ((dirtyFlags & 0xfL) != 0) {
            // Listeners are read only when the view model changed or all is invalidated; on an age
            // change alone they stay null here and are never applied, because the 0xc block below
            // is skipped too.
            if ((dirtyFlags & 0xcL) != 0) {
                if (vm != null) {
                    distanceListener = vm.getOnProgressChangedListener();
                    ageRangeListener = vm.getOnThumbValueChangeListener();
                }
            }
            LiveData<Integer> viewModelMinAge = null;
            LiveData<Integer> viewModelMaxAge = null;
            if (vm != null) {
                viewModelMinAge = vm.getTempMinAge();
                viewModelMaxAge = vm.getTempMaxAge();
            }
            // Moves the observers to the current LiveData objects; with a null view model both are
            // dropped and later age changes trigger no pass.
            updateLiveDataRegistration(0, viewModelMinAge);
            updateLiveDataRegistration(1, viewModelMaxAge);

            // A null LiveData or value becomes the text "null" in the concatenation below: no view
            // model gives "null - null", while values 25 and 40 give "25 - 40".
            Integer minAgeValue = viewModelMinAge != null ? viewModelMinAge.getValue() : null;
            Integer maxAgeValue = null;
            if (viewModelMaxAge != null) {
                maxAgeValue = viewModelMaxAge.getValue();
            }
            // First age value first, joined with a dash
            ageRangeText = minAgeValue + " - " + maxAgeValue;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Passes null listeners when the view model is null.
            ViewExtensionsKt.setThumbValueListener(this.ageRangeSlider, ageRangeListener);
            ViewExtensionsKt.setProgressListener(this.distanceSeekBar, distanceListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.ageValue, ageRangeText);
        }
        if ((dirtyFlags & 8L) != 0) {
            // The debounced listeners are attached only on a full invalidation; the callbacks read
            // mViewModel at click time.
            ViewExtensionsKt.setDebouncedClickListener(this.btnApply, mCallback4);
            ViewExtensionsKt.setDebouncedClickListener(this.close, mCallback3);
            ViewExtensionsKt.setDebouncedClickListener(this.mboundView6, mCallback5);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // The view model is used through its MviViewModel type for dispatchAction; while it is
        // null every click does nothing.
        com.aa.swipe.mvi.vm.MviViewModel viewModel1 = mViewModel;
        switch (sourceId) {
            case 1:
                if (viewModel1 != null) {
                    viewModel1.dispatchAction(SwlyFiltersAction.CloseGlobalFilters.INSTANCE);
                }
                return;
            case 2:
                if (viewModel1 != null) {
                    viewModel1.dispatchAction(SwlyFiltersAction.ApplyGlobalFilter.INSTANCE);
                }
                return;
            case 3:
                if (viewModel1 != null) {
                    viewModel1.dispatchAction(SwlyFiltersAction.ClearGlobalFilters.INSTANCE);
                }
                return;
        }
    }

    /**
     * Sets bit 1 only for field id 0 and returns true so a rebind is requested; the data source
     * itself is not read here.
     */
    public final boolean onMinChanged(MutableLiveData<Integer> dataSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onMinChanged but sets bit 2, for the maximum age.
     */
    public final boolean onMaxChanged(MutableLiveData<Integer> dataSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
