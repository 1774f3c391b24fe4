/*
 * Binds the sticker search screen's views to a StickerSearchViewModel. Setting the view model, or
 * a new value on its state flow, sets dirty bits, and executeBindings later reads the current
 * StickerSearchState to set the views' visibility, enabled state, text color and title. Four click
 * callbacks send the close button, both cancel controls and the add-to-profile button into
 * onViewClick, which dispatches one action per click to the view model. Every read and write of
 * the dirty bits happens while synchronized on this binding.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction;
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchAction;
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchState;
import com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel;
import com.elvodex.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class ActivityStickerSearchBinding extends StickerSearchBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots in the bindings array. Its three
     * entries fill slots 9 to 11, after the tagged views in slots 0 to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Each ClickCallback carries a source id that onViewClick switches on: 1 is the close button,
     * 2 the cancel text, 3 the cancel icon and 4 the add-to-profile button.
     */
    private final View.OnClickListener mCallback239;
    private final View.OnClickListener mCallback237;
    private final View.OnClickListener mCallback238;
    private final View.OnClickListener mCallback240;
    // Bit flags of bindings that still have to be evaluated; -1 marks all of them
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363549, 9);
        sViewsWithIds.put(2131363255, 10);
        sViewsWithIds.put(2131363247, 11);
    }


    public ActivityStickerSearchBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // The bindings array has 12 slots, 0 to 11, covering both the tagged views and the three
        // id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ActivityStickerSearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the local field count: one observed field, the state flow that executeBindings
        // registers at slot 0. Each cast slot has to line up with the superclass parameter in the
        // same position.
        super(bindingComponent, view, 1, (Button) bindings[6], (ImageView) bindings[2], (ProgressBar) bindings[8], (EditText) bindings[11], (ImageView) bindings[5], (TextView) bindings[3], (ImageView) bindings[10], (ConstraintLayout) bindings[4], (TextView) bindings[1], (RecyclerView) bindings[7], (View) bindings[9]);
        addToProfileButton.setTag((Object) null);
        closeButton.setTag((Object) null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag((Object) null);
        progressBar.setTag((Object) null);
        searchCancelIcon.setTag((Object) null);
        searchCancelText.setTag((Object) null);
        searchLayout.setTag((Object) null);
        stickerSearchTitle.setTag((Object) null);
        stickersRecyclerView.setTag((Object) null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(view);
        mCallback239 = new ClickCallback(this, 3);
        mCallback237 = new ClickCallback(this, 1);
        mCallback238 = new ClickCallback(this, 2);
        mCallback240 = new ClickCallback(this, 4);
        // Runs after the four callbacks are built, because the rebind it requests attaches those
        // fields to the views as click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 only gates one-time setup (click listeners and inset margins). Because 4 falls
            // inside the mask 7, the state-driven views are refreshed on the same pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state flow, is observed. Any other id returns false and causes
        // no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStateLiveData((StateFlow<StickerSearchState>) (StateFlow) object, fieldId);
    }

    private boolean onChangeStateLiveData(StateFlow<StickerSearchState> flow, int fieldId) {
        // Field id 0 means the flow's value changed. Bit 1 marks the state-driven views dirty, and
        // returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 102 is accepted, and it is routed to setViewModel. Any other id returns
        // false so the caller knows this binding does not own it.
        if (102 == variableId) {
            setViewModel((StickerSearchViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(StickerSearchViewModel stickerSearchViewModel) {
        // Bit 2 matters because a new view model means a new state flow, which executeBindings
        // must register again. The requestRebind call schedules that pass.
        mViewModel = stickerSearchViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    MviViewModel mviViewModel = mViewModel;
                    if (mviViewModel != null) {
                        mviViewModel.dispatchAction(StickerSearchAction.ClearStickerSearchAction.INSTANCE);
                    }
                } else if (sourceId == 4) {
                    MviViewModel mviViewModel = mViewModel;
                    if (mviViewModel != null) {
                        mviViewModel.dispatchAction(StickerBottomSheetAction.AddToProfileAction.INSTANCE);
                    }
                }
            } else {
                MviViewModel mviViewModel = mViewModel;
                if (mviViewModel != null) {
                    mviViewModel.dispatchAction(StickerSearchAction.ClearStickerSearchAction.INSTANCE);
                }
            }
        } else {
            MviViewModel mviViewModel = mViewModel;
            if (mviViewModel != null) {
                mviViewModel.dispatchAction(StickerSearchAction.CloseAction.INSTANCE);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being set raises a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MviViewModel mviViewModel = mViewModel;
        // Mask 7 covers bits 1, 2 and 4: a state emission, a new view model or a full invalidation
        // each need the state to be read again.
        long stateDirtyFlags = dirtyFlags & 7L;
        StickerSearchState stickerSearchState = null;
        String titleText = null;
        boolean addToProfileEnabled;
        int addToProfileVisibility;
        int searchBarVisibility;
        int loadingSpinnerVisibility;
        int stickersVisibility;
        int titleVisibility;
        int addToProfileTextColor;
        if (stateDirtyFlags != 0L) {
            StateFlow stateFlow;
            if (mviViewModel != null) {
                stateFlow = mviViewModel.getState();
            } else {
                stateFlow = null;
            }
            // Ties the binding to stateFlow as local field 0, so its later values come back
            // through onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            if (stateFlow != null) {
                stickerSearchState = (StickerSearchState) stateFlow.getValue();
            }
            int maxAllowed;
            if (stickerSearchState != null) {
                addToProfileEnabled = stickerSearchState.getAddToProfileEnabled();
                addToProfileVisibility = stickerSearchState.getAddToProfileVisibility();
                searchBarVisibility = stickerSearchState.getSearchBarVisibility();
                loadingSpinnerVisibility = stickerSearchState.getLoadingSpinnerVisibility();
                stickersVisibility = stickerSearchState.getStickersVisibility();
                titleVisibility = stickerSearchState.getTitleVisibility();
                maxAllowed = stickerSearchState.getMaxAllowed();
            } else {
                // With no view model or no state yet, every visibility is 0, which is
                // View.VISIBLE. The button is disabled, and the title is formatted with 0.
                addToProfileEnabled = false;
                maxAllowed = 0;
                addToProfileVisibility = 0;
                searchBarVisibility = 0;
                loadingSpinnerVisibility = 0;
                stickersVisibility = 0;
                titleVisibility = 0;
            }
            if (stateDirtyFlags != 0L) {
                dirtyFlags |= addToProfileEnabled ? 16L : 8L;
            }
            // Chooses one of two color resources from the enabled flag, so the button's text color
            // follows whether it can be pressed.
            addToProfileTextColor = addToProfileEnabled ? getColorFromResource(this.addToProfileButton, 2131101431)
                    : getColorFromResource(this.addToProfileButton, 2131101460);
            // The string resource takes maxAllowed as its single format argument; for example, a
            // maxAllowed of 5 is passed as Integer 5.
            titleText = this.stickerSearchTitle.getResources().getString(2131954010, Integer.valueOf(maxAllowed));
        } else {
            addToProfileEnabled = false;
            addToProfileTextColor = 0;
            addToProfileVisibility = 0;
            searchBarVisibility = 0;
            loadingSpinnerVisibility = 0;
            stickersVisibility = 0;
            titleVisibility = 0;
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.addToProfileButton.setTextColor(addToProfileTextColor);
            this.addToProfileButton.setVisibility(addToProfileVisibility);
            this.addToProfileButton.setEnabled(addToProfileEnabled);
            this.progressBar.setVisibility(loadingSpinnerVisibility);
            this.searchLayout.setVisibility(searchBarVisibility);
            this.stickerSearchTitle.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.stickerSearchTitle, titleText);
            this.stickersRecyclerView.setVisibility(stickersVisibility);
        }
        // Only bit 4, set by invalidateAll including the call in the constructor, reaches here. A
        // new view model or state emission therefore never adds click listeners or inset margins
        // again.
        if ((dirtyFlags & 4L) != 0L) {
            this.addToProfileButton.setOnClickListener(this.mCallback240);
            ViewExtensionsKt.applyBottomInsetMarginToView(this.addToProfileButton, this.addToProfileButton.getResources().getDimension(2131166119), false);
            this.closeButton.setOnClickListener(this.mCallback237);
            this.searchCancelIcon.setOnClickListener(this.mCallback239);
            this.searchCancelText.setOnClickListener(this.mCallback238);
            ViewExtensionsKt.applyTopInsetMargin(this.stickerSearchTitle, this.stickerSearchTitle.getResources().getDimension(2131166101));
        }
    }
}
