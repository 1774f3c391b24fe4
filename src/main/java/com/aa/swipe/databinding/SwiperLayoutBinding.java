/*
 * Declares the binding base for the swiper layout. It holds public final references to the
 * layout's views, nullable protected fields for its variables, abstract setters that a subclass
 * implements, and static inflate helpers. The constructor only stores the views it is handed, so
 * every view field is exactly what the caller passed. Inflation goes through
 * ViewDataBinding.inflateInternal with the swiper layout resource, and the result is cast to this
 * type. Callers assign variables through the setters and can read three of them back through the
 * getters.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.filter.model.AdvancedFilterModel;
import com.aa.swipe.components.gamepad.AffinityGamePadView;
import com.aa.swipe.model.User;
import com.aa.swipe.profile.quality.ui.ProfileIncompleteSwiperCard;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.reactions.reactionanimation.ReactionAnimationView;
import com.aa.swipe.galterex.tooltip.view.GalteRexTooltip;
import com.aa.swipe.galterex.tooltip.view.GalteRexTooltip2;
import com.aa.swipe.swiper.view.advancedfilter.AdvancedFilterTabsView;
import com.aa.swipe.swiper.view.intercept.SwiperInterceptView;
import com.aa.swipe.swiper.view.pager.SwiperPager;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so the concrete subclass decides how each variable maps onto views and when a rebind
 * happens.
 */
public abstract class SwiperLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AdvancedFilterTabsView advancedFiltersTab;

    @NonNull
    public final CircleImageView boostIconBottomBar;

    @NonNull
    public final FrameLayout contextualContainer;

    @NonNull
    public final CircleImageView contextualRewind;

    @NonNull
    public final ConstraintLayout fabContextualNotesContainer;

    @NonNull
    public final CircleImageView fabLikeContextual;

    @NonNull
    public final ConstraintLayout fabLikeContextualContainer;

    @NonNull
    public final CircleImageView fabNoNew;

    @NonNull
    public final CircleImageView fabSuperLikeNew;

    @NonNull
    public final CircleImageView fabYesBackground;

    @NonNull
    public final ConstraintLayout fabYesNew;

    @NonNull
    public final FrameLayout fredBob;

    @NonNull
    public final AffinityGamePadView gamePad;

    @NonNull
    public final FrameLayout leftContextualButton;

    @NonNull
    public final LinearLayout loading;

    @NonNull
    public final ImageView noMatchesImageview;

    @NonNull
    public final TextView noMatchesTitle;

    @NonNull
    public final MaterialCardView noResults;

    @NonNull
    public final CircleImageView notesContextualIconBottomBar;

    @NonNull
    public final CircleImageView notesIconBottomBar;

    @NonNull
    public final MaterialCardView pausedLayout;

    @NonNull
    public final ProfileIncompleteSwiperCard profileQualitySwiperCard;

    @NonNull
    public final ReactionAnimationView reactionAnimation;

    @NonNull
    public final CircleImageView rewind;

    @NonNull
    public final ImageView startSwipingIcon;

    @NonNull
    public final TextView startSwipingPrompt;

    @NonNull
    public final TextView startSwipingSubprompt;

    @NonNull
    public final GalteRexTooltip superLikeTooltipLayout;

    @NonNull
    public final GalteRexTooltip2 superLikeTooltipLayoutNew;

    @NonNull
    public final SwiperInterceptView swiperIntercept;

    @NonNull
    public final SwiperPager swiperPager;

    @NonNull
    public final MaterialCardView swiperSocialTutorial;

    @NonNull
    public final ImageView swiperSocialTutorialCardMask;

    @NonNull
    public final Button turnOnVisibility;

    /**
     * Boolean variables use the boxed type, so each holds null until something stores a value.
     */
    protected Boolean mContextualMenusEnabled;

    protected Boolean mContextualNotesLayoutEnabled;

    protected kotlinx.collections.immutable.ImmutableList<AdvancedFilterModel> mAdvancedFilters;

    protected RateLimitCardViewModel mRateLimitCardViewModel;

    protected ReactionDrawerViewModel mReactionDrawerViewModel;

    /**
     * No setter or getter is declared for this variable here, so only subclasses or same-package
     * code can assign it.
     */
    protected Boolean mSwiperSocialTutorialVisible;

    protected Boolean mNotesIconBottomBarVisibile;

    protected SwiperViewModel mViewModel;

    protected Boolean mIsUserCard;

    protected User mUser;

    /**
     * Parameters follow the same alphabetical order as the fields; swapping two of the same type,
     * such as two CircleImageView arguments, would still compile but bind the wrong views.
     */
    public SwiperLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdvancedFilterTabsView advancedFiltersTab, CircleImageView boostIconBottomBar,
            FrameLayout contextualContainer, CircleImageView contextualRewind,
            ConstraintLayout fabContextualNotesContainer, CircleImageView fabLikeContextual,
            ConstraintLayout fabLikeContextualContainer, CircleImageView fabNoNew,
            CircleImageView fabSuperLikeNew, CircleImageView fabYesBackground,
            ConstraintLayout fabYesNew, FrameLayout fredBob, AffinityGamePadView gamePad,
            FrameLayout leftContextualButton, LinearLayout loading, ImageView noMatchesImageview,
            TextView noMatchesTitle, MaterialCardView noResults,
            CircleImageView notesContextualIconBottomBar, CircleImageView notesIconBottomBar,
            MaterialCardView pausedLayout, ProfileIncompleteSwiperCard profileQualitySwiperCard,
            ReactionAnimationView reactionAnimation, CircleImageView rewind,
            ImageView startSwipingIcon, TextView startSwipingPrompt, TextView startSwipingSubprompt,
            GalteRexTooltip superLikeTooltipLayout, GalteRexTooltip2 superLikeTooltipLayoutNew,
            SwiperInterceptView swiperIntercept, SwiperPager swiperPager,
            MaterialCardView swiperSocialTutorial, ImageView swiperSocialTutorialCardMask,
            Button turnOnVisibility) {
        // _localFieldCount is passed straight to ViewDataBinding; this class keeps no copy of it.
        super(_bindingComponent, _root, _localFieldCount);
        this.advancedFiltersTab = advancedFiltersTab;
        this.boostIconBottomBar = boostIconBottomBar;
        this.contextualContainer = contextualContainer;
        this.contextualRewind = contextualRewind;
        this.fabContextualNotesContainer = fabContextualNotesContainer;
        this.fabLikeContextual = fabLikeContextual;
        this.fabLikeContextualContainer = fabLikeContextualContainer;
        this.fabNoNew = fabNoNew;
        this.fabSuperLikeNew = fabSuperLikeNew;
        this.fabYesBackground = fabYesBackground;
        this.fabYesNew = fabYesNew;
        this.fredBob = fredBob;
        this.gamePad = gamePad;
        this.leftContextualButton = leftContextualButton;
        this.loading = loading;
        this.noMatchesImageview = noMatchesImageview;
        this.noMatchesTitle = noMatchesTitle;
        this.noResults = noResults;
        this.notesContextualIconBottomBar = notesContextualIconBottomBar;
        this.notesIconBottomBar = notesIconBottomBar;
        this.pausedLayout = pausedLayout;
        this.profileQualitySwiperCard = profileQualitySwiperCard;
        this.reactionAnimation = reactionAnimation;
        this.rewind = rewind;
        this.startSwipingIcon = startSwipingIcon;
        this.startSwipingPrompt = startSwipingPrompt;
        this.startSwipingSubprompt = startSwipingSubprompt;
        this.superLikeTooltipLayout = superLikeTooltipLayout;
        this.superLikeTooltipLayoutNew = superLikeTooltipLayoutNew;
        this.swiperIntercept = swiperIntercept;
        this.swiperPager = swiperPager;
        this.swiperSocialTutorial = swiperSocialTutorial;
        this.swiperSocialTutorialCardMask = swiperSocialTutorialCardMask;
        this.turnOnVisibility = turnOnVisibility;
    }

    /**
     * Every setter is abstract, so assigning a variable runs whatever update the concrete subclass
     * defines; nothing in this class writes the protected fields.
     */
    public abstract void setAdvancedFilters(kotlinx.collections.immutable.ImmutableList<AdvancedFilterModel> advancedFilters);

    public abstract void setContextualMenusEnabled(Boolean contextualMenusEnabled);

    public abstract void setContextualNotesLayoutEnabled(Boolean contextualNotesLayoutEnabled);

    public abstract void setIsUserCard(Boolean isUserCard);

    /**
     * An override must keep this exact spelling to match the declaration.
     */
    public abstract void setNotesIconBottomBarVisibile(Boolean notesIconBottomBarVisibile);

    public abstract void setRateLimitCardViewModel(RateLimitCardViewModel rateLimitCardViewModel);

    public abstract void setReactionDrawerViewModel(
            ReactionDrawerViewModel reactionDrawerViewModel);

    public abstract void setUser(User user);

    public abstract void setViewModel(SwiperViewModel viewModel);

    /**
     * Returns the stored Boolean as is, so the result is null until a value has been stored.
     */
    public Boolean getContextualMenusEnabled() {
        return mContextualMenusEnabled;
    }

    public Boolean getContextualNotesLayoutEnabled() {
        return mContextualNotesLayoutEnabled;
    }

    public Boolean getIsUserCard() {
        return mIsUserCard;
    }

    /**
     * Passes DataBindingUtil's default binding component; root supplies layout parameters, and
     * with attachToRoot true the inflated view is also added to root.
     */
    @NonNull
    public static SwiperLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload reaches this method with the default component; the cast throws
     * ClassCastException unless the layout's binding extends SwiperLayoutBinding.
     */
    @Deprecated
    @NonNull
    public static SwiperLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // 2131558576: swiper layout resource id
        return (SwiperLayoutBinding) ViewDataBinding.inflateInternal(inflater, 2131558576, root, attachToRoot, component);
    }
}
