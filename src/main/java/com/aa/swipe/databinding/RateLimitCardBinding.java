/*
 * Holds the views of the rate-limit card: a community block, a second container and a countdown
 * block with its texts, images and button. It also holds the RateLimitCardViewModel those views
 * are bound to. The constructor stores each view the subclass passes in, after the superclass is
 * set up. The concrete subclass implements setViewModel. setVariable routes the data-binding
 * variable id 102 to it, so the view model can be set by id or by the typed setter. getViewModel
 * reads back the field that setter fills.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.ui.countdowntextview.CountDownTextView;
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel;

/**
 * Base for the rate limit (upward slowdown) card: the community section, the second look
 * container and the countdown, bound to a RateLimitCardViewModel.
 */
public abstract class RateLimitCardBinding extends ViewDataBinding {

    /**
     * Section around the community icon, texts and badge.
     */
    @NonNull
    public final ConstraintLayout communityContainer;
    @NonNull
    public final ImageView communityIcon;
    @NonNull
    public final LinearLayout communityLayout;
    @NonNull
    public final TextView communityTextHeader;
    @NonNull
    public final TextView communityTextSubtext;
    @NonNull
    public final ImageView communityUsdBadge;
    /**
     * A separate ConstraintLayout section, held the same way as the others.
     */
    @NonNull
    public final ConstraintLayout pymContainer;
    @NonNull
    public final ImageView rateLimitCardBadge;
    @NonNull
    public final TextView rateLimitCardBody;
    @NonNull
    public final TextView rateLimitCardButton;
    @NonNull
    public final TextView rateLimitCardCaption;
    /**
     * CountDownTextView, a custom view type, unlike the plain TextViews around it.
     */
    @NonNull
    public final CountDownTextView rateLimitCardCountdown;
    @NonNull
    public final ConstraintLayout rateLimitCardCountdownContainer;
    @NonNull
    public final TextView rateLimitCardHeader;
    @NonNull
    public final ImageView rateLimitCardImage;
    @NonNull
    public final TextView rateLimitCardSubtitle;
    @NonNull
    public final TextView rateLimitCardTitle;
    /**
     * A view field named root, passed in like the others; it is a different argument from _root,
     * which goes to the superclass.
     */
    @NonNull
    public final ConstraintLayout root;
    @Bindable
    protected RateLimitCardViewModel mViewModel;

    protected RateLimitCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout communityContainer
        , ImageView communityIcon
        , LinearLayout communityLayout
        , TextView communityTextHeader
        , TextView communityTextSubtext
        , ImageView communityUsdBadge
        , ConstraintLayout pymContainer
        , ImageView rateLimitCardBadge
        , TextView rateLimitCardBody
        , TextView rateLimitCardButton
        , TextView rateLimitCardCaption
        , CountDownTextView rateLimitCardCountdown
        , ConstraintLayout rateLimitCardCountdownContainer
        , TextView rateLimitCardHeader
        , ImageView rateLimitCardImage
        , TextView rateLimitCardSubtitle
        , TextView rateLimitCardTitle
        , ConstraintLayout root
    ) {
        // The superclass is built before any view field is assigned, as Java requires for the
        // super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.communityContainer = communityContainer;
        this.communityIcon = communityIcon;
        this.communityLayout = communityLayout;
        this.communityTextHeader = communityTextHeader;
        this.communityTextSubtext = communityTextSubtext;
        this.communityUsdBadge = communityUsdBadge;
        this.pymContainer = pymContainer;
        this.rateLimitCardBadge = rateLimitCardBadge;
        this.rateLimitCardBody = rateLimitCardBody;
        this.rateLimitCardButton = rateLimitCardButton;
        this.rateLimitCardCaption = rateLimitCardCaption;
        this.rateLimitCardCountdown = rateLimitCardCountdown;
        this.rateLimitCardCountdownContainer = rateLimitCardCountdownContainer;
        this.rateLimitCardHeader = rateLimitCardHeader;
        this.rateLimitCardImage = rateLimitCardImage;
        this.rateLimitCardSubtitle = rateLimitCardSubtitle;
        this.rateLimitCardTitle = rateLimitCardTitle;
        this.root = root;
    }

    /**
     * Implemented by the subclass, which stores the model and schedules the rebind.
     */
    public abstract void setViewModel(@Nullable RateLimitCardViewModel viewModel);

    @Nullable
    public RateLimitCardViewModel getViewModel() {
        // Null until a view model is set.
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter in the subclass passes to notifyPropertyChanged.
        boolean variableSet = true;
        // Only id 102 is accepted. A variable of another type under that id fails on the cast with
        // ClassCastException.
        if (102 == variableId) {
            setViewModel((RateLimitCardViewModel) variable);
        }
        else {
            // Any other id reports false so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }
}
