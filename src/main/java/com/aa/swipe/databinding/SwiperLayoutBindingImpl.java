/*
 * Connects the swiper screen's views to a SwiperViewModel and several loose variables, recording
 * what changed in one dirty bitmask. Each setter stores its value, sets its bit and requests a
 * rebind. A new emission of the view model's state flow arrives through onFieldChange and sets bit
 * 0x1. executeBindings takes and clears the mask under the lock, then redoes only the view updates
 * whose masks overlap it. The two clickable views forward taps through ClickCallback to
 * onViewClick, which dispatches an action to the view model when one is set.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.filter.model.AdvancedFilterModel;
import com.aa.swipe.R;
import com.aa.swipe.components.gamepad.AffinityGamePadBindingsKt;
import com.aa.swipe.components.gamepad.AffinityGamePadView;
import com.aa.swipe.galterex.tooltip.view.GalteRexTooltip;
import com.aa.swipe.galterex.tooltip.view.GalteRexTooltip2;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.model.User;
import com.aa.swipe.profile.quality.ui.ProfileIncompleteSwiperCard;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.reactions.reactionanimation.ReactionAnimationView;
import com.aa.swipe.swiper.model.SwiperState;
import com.aa.swipe.swiper.view.advancedfilter.AdvancedFilterTabsView;
import com.aa.swipe.swiper.view.advancedfilter.AdvancedFilterTabsViewKtKt;
import com.aa.swipe.swiper.view.intercept.SwiperInterceptView;
import com.aa.swipe.swiper.view.pager.SwiperPager;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel;
import com.elvodex.util.ViewExtensionsKt;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds fragment_swiper to a SwiperViewModel. Dirty bits: 0x1 state value (local field 0), 0x2
 * advancedFilters, 0x4 contextualMenusEnabled, 0x8 contextualNotesLayoutEnabled, 0x10 isUserCard,
 * 0x20 notesIconBottomBarVisibile, 0x40 rateLimitCardViewModel, 0x80 reactionDrawerViewModel,
 * 0x100 user, 0x200 viewModel, 0x400 full rebind. The state's visibilities drive the loading,
 * no-results, paused, profile-quality and tutorial views, the advanced filter tabs and the boost
 * icon; the game pad gets the view models, the user and the contextual flags.
 */
public class SwiperLayoutBindingImpl extends SwiperLayoutBinding implements ClickCallback.ClickListener {

    /**
     * There are no included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to a slot in the bindings array, so mapBindings can place the views it finds by
     * id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expressions take slots 11 to 34 of the 35-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contextual_container, 11);
        sViewsWithIds.put(R.id.contextual_rewind, 12);
        sViewsWithIds.put(R.id.fab_contextual_notes_container, 13);
        sViewsWithIds.put(R.id.fab_like_contextual, 14);
        sViewsWithIds.put(R.id.fab_like_contextual_container, 15);
        sViewsWithIds.put(R.id.fab_no_new, 16);
        sViewsWithIds.put(R.id.fab_super_like_new, 17);
        sViewsWithIds.put(R.id.fab_yes_background, 18);
        sViewsWithIds.put(R.id.fab_yes_new, 19);
        sViewsWithIds.put(R.id.fred_bob, 20);
        sViewsWithIds.put(R.id.left_contextual_button, 21);
        sViewsWithIds.put(R.id.no_matches_imageview, 22);
        sViewsWithIds.put(R.id.no_matches_title, 23);
        sViewsWithIds.put(R.id.notes_contextual_icon_bottom_bar, 24);
        sViewsWithIds.put(R.id.reaction_animation, 25);
        sViewsWithIds.put(R.id.rewind, 26);
        sViewsWithIds.put(R.id.start_swiping_icon, 27);
        sViewsWithIds.put(R.id.start_swiping_prompt, 28);
        sViewsWithIds.put(R.id.start_swiping_subprompt, 29);
        sViewsWithIds.put(R.id.super_like_tooltip_layout, 30);
        sViewsWithIds.put(R.id.super_like_tooltip_layout_new, 31);
        sViewsWithIds.put(R.id.swiper_intercept, 32);
        sViewsWithIds.put(R.id.swiper_pager, 33);
        sViewsWithIds.put(R.id.swiper_social_tutorial_card_mask, 34);
    }

    /**
     * The root FrameLayout from slot 0. It has no expressions and is held so that its tag can be
     * cleared.
     */
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Both callbacks are built once in the constructor and attached on the first full rebind.
     */
    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback2;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1;

    public SwiperLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 35-slot array. Slot 0 is the
        // root, and slots 1 to 10 are the views that carry expressions, which the private
        // constructor casts into the base class fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private SwiperLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0 is the view model's state flow.
        super(bindingComponent, root, 1,
                (AdvancedFilterTabsView) bindings[1], (CircleImageView) bindings[9],
                (FrameLayout) bindings[11], (CircleImageView) bindings[12],
                (ConstraintLayout) bindings[13], (CircleImageView) bindings[14],
                (ConstraintLayout) bindings[15], (CircleImageView) bindings[16],
                (CircleImageView) bindings[17], (CircleImageView) bindings[18],
                (ConstraintLayout) bindings[19], (FrameLayout) bindings[20], (AffinityGamePadView) bindings[8],
                (FrameLayout) bindings[21], (LinearLayout) bindings[2], (ImageView) bindings[22],
                (TextView) bindings[23], (MaterialCardView) bindings[3],
                (CircleImageView) bindings[24], (CircleImageView) bindings[10],
                (MaterialCardView) bindings[4], (ProfileIncompleteSwiperCard) bindings[6],
                (ReactionAnimationView) bindings[25], (CircleImageView) bindings[26],
                (ImageView) bindings[27], (TextView) bindings[28], (TextView) bindings[29],
                (GalteRexTooltip) bindings[30], (GalteRexTooltip2) bindings[31],
                (SwiperInterceptView) bindings[32], (SwiperPager) bindings[33],
                (MaterialCardView) bindings[7], (ImageView) bindings[34],
                (Button) bindings[5]);
        // Clears the tags that mapBindings used to find these bound views; setRootTag then marks
        // the root with this binding.
        this.advancedFiltersTab.setTag(null);
        this.boostIconBottomBar.setTag(null);
        this.gamePad.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noResults.setTag(null);
        this.notesIconBottomBar.setTag(null);
        this.pausedLayout.setTag(null);
        this.profileQualitySwiperCard.setTag(null);
        this.swiperSocialTutorial.setTag(null);
        this.turnOnVisibility.setTag(null);
        setRootTag(root);
        // The second argument is the source id matched in onViewClick: 1 turn on visibility, 2 boost.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Called last, so the first executeBindings finds both callbacks already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is in every mask tested in executeBindings.
            mDirtyFlags = 0x400L;
        }
        // Only schedules a pending executeBindings; it does not bind immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included child bindings, so this mask alone decides the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each branch casts to its setter's type. A mismatched object throws ClassCastException,
        // while null is passed on to the setter.
        if (2 == variableId) {
            setAdvancedFilters((ImmutableList<AdvancedFilterModel>) variable);
        } else if (15 == variableId) {
            setContextualMenusEnabled((Boolean) variable);
        } else if (16 == variableId) {
            setContextualNotesLayoutEnabled((Boolean) variable);
        } else if (36 == variableId) {
            setIsUserCard((Boolean) variable);
        } else if (49 == variableId) {
            setNotesIconBottomBarVisibile((Boolean) variable);
        } else if (64 == variableId) {
            setRateLimitCardViewModel((RateLimitCardViewModel) variable);
        } else if (66 == variableId) {
            setReactionDrawerViewModel((ReactionDrawerViewModel) variable);
        } else if (99 == variableId) {
            setUser((User) variable);
        } else if (102 == variableId) {
            setViewModel((SwiperViewModel) variable);
        } else {
            // An unknown id returns false and leaves every field unchanged.
            return false;
        }
        return true;
    }

    @Override
    public void setAdvancedFilters(@Nullable ImmutableList<AdvancedFilterModel> AdvancedFilters) {
        this.mAdvancedFilters = AdvancedFilters;
        synchronized (this) {
            // Sets only bit 0x2, so the next pass rebinds just the filter tabs, through mask
            // 0x602.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners on this binding; the rebind request that follows
        // is separate.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setContextualMenusEnabled(@Nullable Boolean ContextualMenusEnabled) {
        this.mContextualMenusEnabled = ContextualMenusEnabled;
        synchronized (this) {
            // Bit 0x4 appears only in the game pad mask 0x78c.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setContextualNotesLayoutEnabled(@Nullable Boolean ContextualNotesLayoutEnabled) {
        this.mContextualNotesLayoutEnabled = ContextualNotesLayoutEnabled;
        synchronized (this) {
            // Bit 0x8, like 0x4, triggers only the game pad rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Stored for the getter side of the binding; no view expression reads it.
     */
    @Override
    public void setIsUserCard(@Nullable Boolean IsUserCard) {
        this.mIsUserCard = IsUserCard;
    }

    @Override
    public void setNotesIconBottomBarVisibile(@Nullable Boolean NotesIconBottomBarVisibile) {
        this.mNotesIconBottomBarVisibile = NotesIconBottomBarVisibile;
        synchronized (this) {
            // Bit 0x20 selects only the notes icon update, through mask 0x420.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Stored only; no view expression reads it.
     */
    @Override
    public void setRateLimitCardViewModel(@Nullable RateLimitCardViewModel RateLimitCardViewModel) {
        this.mRateLimitCardViewModel = RateLimitCardViewModel;
    }

    @Override
    public void setReactionDrawerViewModel(@Nullable ReactionDrawerViewModel ReactionDrawerViewModel) {
        this.mReactionDrawerViewModel = ReactionDrawerViewModel;
        synchronized (this) {
            // Bit 0x80 feeds only the game pad rebind.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized (this) {
            // Bit 0x100 also feeds only the game pad rebind.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SwiperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // A new view model re-registers the state flow and rebinds the game pad and the tabs.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 passed to super, so any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((StateFlow<SwiperState>) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the flow emitted a new value.
     */
    private boolean onChangeViewModelState(StateFlow<SwiperState> ViewModelState, int fieldId) {
        // Returning true tells the base class the change matters, so it schedules a rebind. The
        // 0x1 bit then limits that pass to the state-driven views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // Ids 1 and 2 are the ones given to mCallback1 and mCallback2. Any other id falls through
        // with no action.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SwiperViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap before any view model is set does nothing.
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchAction(com.aa.swipe.swiper.model.SwiperAction.UnpauseUserTapped.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SwiperViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchAction(com.aa.swipe.swiper.model.SwiperAction.BoostTapped.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the mask under the lock. A setter that runs during this pass therefore
        // sets its bit for the next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every update in this pass uses the same values
        // even if a setter runs meanwhile.
        ImmutableList<AdvancedFilterModel> advancedFilters = mAdvancedFilters;
        Boolean contextualMenusEnabled = mContextualMenusEnabled;
        Boolean contextualNotesLayoutEnabled = mContextualNotesLayoutEnabled;
        Boolean notesIconBottomBarVisibile = mNotesIconBottomBarVisibile;
        ReactionDrawerViewModel reactionDrawerViewModel = mReactionDrawerViewModel;
        User user = mUser;
        SwiperViewModel viewModel = mViewModel;
        // 0 equals View.VISIBLE, so these defaults leave the views shown when no state value is
        // available.
        int loadingVisibility = 0;
        int noUsersVisibility = 0;
        int pausedProfileVisibility = 0;
        int profileQualityVisibility = 0;
        int swiperTutorialVisible = 0;
        int boostVisibility = 0;
        boolean showAdvancedFilters = false;
        boolean notesIconVisible = false;

        // Mask 0x601 covers the state value, the view model and a full rebind. Example: a state
        // emission alone gives dirtyFlags 0x1, which passes this test and the matching test below
        // but none of 0x602, 0x78c or 0x420, so only the visibilities are rewritten.
        if ((dirtyFlags & 0x601L) != 0) {
            // read viewModel.state
            StateFlow<SwiperState> viewModelState = null;
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            }
            // Observes this flow as local field 0, replacing any earlier one; null leaves nothing
            // observed.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

            SwiperState viewModelStateValue = null;
            if (viewModelState != null) {
                viewModelStateValue = viewModelState.getValue();
            }
            // With no state value every visibility falls back to 0 and the tabs to hidden.
            if (viewModelStateValue != null) {
                loadingVisibility = viewModelStateValue.getLoadingVisibility();
                noUsersVisibility = viewModelStateValue.getNoUsersVisibility();
                pausedProfileVisibility = viewModelStateValue.getPausedProfileVisibility();
                profileQualityVisibility = viewModelStateValue.getProfileQualityVisibility();
                swiperTutorialVisible = viewModelStateValue.getSwiperTutorialVisible();
                boostVisibility = viewModelStateValue.getBoostVisibility();
                showAdvancedFilters = viewModelStateValue.getShowAdvancedFilters();
            }
        }
        // safeUnbox turns a null Boolean into false, so an unset flag hides the notes icon.
        if ((dirtyFlags & 0x420L) != 0) {
            notesIconVisible = safeUnbox(notesIconBottomBarVisibile);
        }

        // Example: setUser alone gives dirtyFlags 0x100, which misses 0x601, so the zeroed
        // defaults above are never applied to the views.
        if ((dirtyFlags & 0x601L) != 0) {
            ViewExtensionsKt.setVisibleOrHide(this.advancedFiltersTab, showAdvancedFilters);
            this.boostIconBottomBar.setVisibility(boostVisibility);
            this.loading.setVisibility(loadingVisibility);
            this.noResults.setVisibility(noUsersVisibility);
            this.pausedLayout.setVisibility(pausedProfileVisibility);
            this.profileQualitySwiperCard.setVisibility(profileQualityVisibility);
            this.swiperSocialTutorial.setVisibility(swiperTutorialVisible);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The tabs receive the view model and the current filter list, either of which may be
            // null.
            AdvancedFilterTabsViewKtKt.bindState(this.advancedFiltersTab, viewModel, advancedFilters);
        }
        // Rebinds the game pad when a view model, the user or a contextual flag changes.
        if ((dirtyFlags & 0x78cL) != 0) {
            AffinityGamePadBindingsKt.bindState(this.gamePad, viewModel, reactionDrawerViewModel, user, contextualMenusEnabled, contextualNotesLayoutEnabled);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            ViewExtensionsKt.setVisibleOrHide(this.notesIconBottomBar, notesIconVisible);
        }
        // The click listeners depend on no variable, so they are set only on full rebinds.
        if ((dirtyFlags & 0x400L) != 0) {
            this.boostIconBottomBar.setOnClickListener(mCallback2);
            this.turnOnVisibility.setOnClickListener(mCallback1);
        }
    }
}
