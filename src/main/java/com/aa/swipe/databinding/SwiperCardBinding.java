/*
 * Binds a swipe card to a SwiperViewModel through three StateFlows: search mode drives four
 * overlay images, swiper state feeds a notes view, and the current layout id picks the card stroke
 * color and list background. Each flow is registered as its own local field, and a new value from
 * it sets only that flow's dirty bit, while setting the view model sets a bit that every group
 * checks. executeBindings snapshots and clears the bits under the lock, reads only the groups
 * whose mask is hit, then applies views with the same masks. The binding component must supply a
 * ListBackgroundStyler.
 */
package com.aa.swipe.databinding;

import android.view.View;

public class SwiperCardBinding extends com.aa.swipe.databinding.SwiperBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no bound expressions get fixed slots 7 to 11 in the mapBindings
        // array; slots 0 to 6 are the tagged views bound below.
        sViewsWithIds.put(com.aa.swipe.R.id.swipeRecycler, 7);
        sViewsWithIds.put(com.aa.swipe.R.id.swipeRightUpperBorder, 8);
        sViewsWithIds.put(com.aa.swipe.R.id.swipeLeftUpperBorder, 9);
        sViewsWithIds.put(com.aa.swipe.R.id.swipeRightLowerBorder, 10);
        sViewsWithIds.put(com.aa.swipe.R.id.swipeLeftLowerBorder, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @androidx.annotation.NonNull
    private final android.view.View mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView4;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView5;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView6;

    public SwiperCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twelve slots are mapped, matching the highest index, 11, used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SwiperCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved here for the search mode, swiper state and layout id
        // flows, which executeBindings registers as fields 0, 1 and 2.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Checks up front that a binding component is present, since executeBindings calls
        // getListBackgroundStyler on it; a missing component fails here instead of at the first
        // bind.
        ensureBindingComponentIsNotNull(app.ui3.ListBackgroundStyler.class);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.userRecycler.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all bit so the first pass runs all three groups.
        invalidateAll();
    }

    private boolean onChangeViewModelSearchMode(kotlinx.coroutines.flow.StateFlow<searchmode.state.SearchModeState> ViewModelSearchMode, int fieldId) {
        // Only field id 0, the whole value, sets the flow's bit and returns true so that a rebind
        // is requested; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwiperState(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swiper.model.SwiperState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 2, the flow registered from getCurrentLayoutId in executeBindings, by
     * setting bit 0x4.
     */
    private boolean onChangeViewModelItemCount(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelCurrentLayoutId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the invalidate-all bit, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x20 instead of ORing; since 0x20 is in every group mask,
                // all views are refreshed on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field id given at registration; an unknown id returns false and no
        // rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchMode((kotlinx.coroutines.flow.StateFlow<searchmode.state.SearchModeState>) object, fieldId);
            case 1 :
                return onChangeViewModelSwiperState((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swiper.model.SwiperState>) object, fieldId);
            case 2 :
                return onChangeViewModelItemCount((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(com.aa.swipe.swiper.viewmodel.SwiperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all three group masks (0x31, 0x32, 0x34), so a new view model
            // makes every flow be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSearchModeLikeOnSwipeOverlayBackgroundRes = 0;
        int viewModelSearchModeLikeOnSwipeOverlayIconRes = 0;
        int viewModelSearchModeDislikeOnSwipeOverlayIconRes = 0;
        int ViewModelCurrentLayoutId = 0;
        boolean viewModelStateUserHasNotes = false;
        int viewModelSearchModeDislikeOnSwipeOverlayBackgroundRes = 0;
        int colorPrimaryValue = 0;
        boolean viewModelCurrentLayoutIdMToolbarTheme3Flags = false;
        java.lang.Integer viewModelCurrentLayoutIdDataGetValue = null;
        searchmode.state.SearchModeState viewModelSearchModeValue = null;
        com.aa.swipe.swiper.toggle.model.SearchMode viewModelSearchModeType = null;
        com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<searchmode.state.SearchModeState> viewModelSearchMode = null;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swiper.model.SwiperState> viewModelState = null;
        com.aa.swipe.swiper.model.SwiperState viewModelStateValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelCurrentLayoutId = null;

        // 0x37 is the union of the three group masks; for example a search mode update sets only
        // 0x1, which hits 0x31 alone, so just the overlay images are recomputed.
        if ((dirtyFlags & 0x37L) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.searchMode
                            viewModelSearchMode = viewModel.getSearchModeFlow();
                        }
                        // Called on every pass of this group, including with null, so field 0
                        // stays tied to whatever flow the current view model returns.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSearchMode);

                        if (viewModelSearchMode != null) {
                            // read viewModel.searchMode.getValue()
                            viewModelSearchModeValue = viewModelSearchMode.getValue();
                        }

                        // Each step of the chain is null-guarded, so a missing view model, flow
                        // value or type leaves all four resource ids at 0.
                        if (viewModelSearchModeValue != null) {
                            // read viewModel.searchMode.getValue().getType()
                            viewModelSearchModeType = viewModelSearchModeValue.getType();
                        }

                        if (viewModelSearchModeType != null) {
                            // read viewModel.searchMode.getValue().getType().getDislikeOnSwipeOverlayIconRes()
                            viewModelSearchModeDislikeOnSwipeOverlayIconRes = viewModelSearchModeType.getDislikeOnSwipeOverlayIconRes();
                            // read viewModel.searchMode.getValue().getType().getLikeOnSwipeOverlayIconRes()
                            viewModelSearchModeLikeOnSwipeOverlayIconRes = viewModelSearchModeType.getLikeOnSwipeOverlayIconRes();
                            // read viewModel.searchMode.getValue().getType().getDislikeOnSwipeOverlayBackgroundRes()
                            viewModelSearchModeDislikeOnSwipeOverlayBackgroundRes = viewModelSearchModeType.getDislikeOnSwipeOverlayBackgroundRes();
                            // read viewModel.searchMode.getValue().getType().getLikeOnSwipeOverlayBackgroundRes()
                            viewModelSearchModeLikeOnSwipeOverlayBackgroundRes = viewModelSearchModeType.getLikeOnSwipeOverlayBackgroundRes();
                        }
                }
                // Group 0x32: the swiper state flow, registered as field 1, feeds only the notes
                // view.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.getState();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelState);

                        if (viewModelState != null) {
                            // read viewModel.state.getValue()
                            viewModelStateValue = viewModelState.getValue();
                        }

                        // With no state value the notes flag stays false.
                        if (viewModelStateValue != null) {
                            // read viewModel.state.getValue().getUserHasNotes()
                            viewModelStateUserHasNotes = viewModelStateValue.getUserHasNotes();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentLayoutId
                            viewModelCurrentLayoutId = viewModel.getCurrentLayoutId();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCurrentLayoutId);

                        // The raw value read here goes through safeUnbox, which turns a null
                        // Integer into 0 before it is compared with LayoutVersionTwo's layout id;
                        // that one boolean drives both the stroke color and the list background.
                        if (viewModelCurrentLayoutId != null) {
                            // read viewModel.currentLayoutId.getValue()
                            viewModelCurrentLayoutIdDataGetValue = viewModelCurrentLayoutId.getValue();
                        }

                        // read safeUnbox(viewModel.currentLayoutId.getValue())
                        ViewModelCurrentLayoutId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentLayoutIdDataGetValue);

                        // read safeUnbox(viewModel.currentLayoutId.getValue()) == app.swipe.updates.LayoutTypes.LayoutVersionTwo.getLayoutId()
                        viewModelCurrentLayoutIdMToolbarTheme3Flags = (ViewModelCurrentLayoutId) == (app.swipe.updates.LayoutTypes.LayoutVersionTwo.getLayoutId());
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelCurrentLayoutIdMToolbarTheme3Flags) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // stroke color depends on whether the current layout is LayoutVersionTwo
                    colorPrimaryValue = viewModelCurrentLayoutIdMToolbarTheme3Flags ? getColorFromResource(mboundView0, 2131099741) : getColorFromResource(mboundView0, 2131099742);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            // Stroke color and list background share the 0x34 group, so both change together
            // whenever the layout id or the view model changes.
            this.mboundView0.setStrokeColor(colorPrimaryValue);
            // The styler comes from the binding component checked in the constructor and receives
            // the LayoutVersionTwo flag.
            mBindingComponent.getListBackgroundStyler().applyBackground(this.userRecycler, viewModelCurrentLayoutIdMToolbarTheme3Flags);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Passes the notes flag from the swiper state, which is false when the state or the
            // view model is absent.
            com.elvodex.util.ViewExtensionsKt.setVisibleOrHide(this.mboundView2, viewModelStateUserHasNotes);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Like overlays go to the first two image views and dislike overlays to the last two,
            // with the background before the icon in each pair.
            com.elvodex.util.ViewExtensionsKt.setImageResourceIfValid(this.mboundView3, viewModelSearchModeLikeOnSwipeOverlayBackgroundRes);
            com.elvodex.util.ViewExtensionsKt.setImageResourceIfValid(this.mboundView4, viewModelSearchModeLikeOnSwipeOverlayIconRes);
            com.elvodex.util.ViewExtensionsKt.setImageResourceIfValid(this.mboundView5, viewModelSearchModeDislikeOnSwipeOverlayBackgroundRes);
            com.elvodex.util.ViewExtensionsKt.setImageResourceIfValid(this.mboundView6, viewModelSearchModeDislikeOnSwipeOverlayIconRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchMode
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.currentLayoutId
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): current layout is not LayoutVersionTwo
        flag 7 (0x80L): current layout is LayoutVersionTwo
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only this variable id, the same id that setViewModel notifies; anything else
        // returns false.
        if (102 == variableId) {
            setViewModel((com.aa.swipe.swiper.viewmodel.SwiperViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
