/*
 * Holds the match screen's views as final public fields, each handed in by a subclass through the
 * constructor, and keeps the match view model in a protected field. Subclasses must implement
 * setViewModel to fill that field, and getViewModel returns whatever was last stored. Because
 * setVariable answers false for every id, the view model can only be set through setViewModel, not
 * by variable id.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.match.viewmodel.MatchViewModel;
import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView;

/**
 * Base of the match screen binding (activity_match): the views MatchActivity styles from the match
 * state. The generated subclass (MutualMatchBinding) keeps the view model in mViewModel.
 */
public abstract class MatchActivityBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from its argument, with no lookup here,
     * so the NonNull marks rely on the subclass passing real views.
     */
    @NonNull
    public final Button btnMutualMatchSend;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final TextView counter;

    @NonNull
    public final TextView done;

    @NonNull
    public final ImageView itsAMatch;

    @NonNull
    public final ConstraintLayout matchContent;

    @NonNull
    public final SpotlightMessageView message;

    @NonNull
    public final EditText mutualMatchEt;

    @NonNull
    public final Guideline profileGuide;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final View profileImageBorder;

    @NonNull
    public final ImageView theyWavedIcon;

    @NonNull
    public final LinearLayout theyWavedLayout;

    @NonNull
    public final TextView theyWavedMatchType;

    @NonNull
    public final TextView theyWavedText;

    @NonNull
    public final TextView vibesLayout;

    @NonNull
    public final LinearLayout waveLayout;

    @NonNull
    public final ImageView youWavedIcon;

    @NonNull
    public final TextView youWavedMatchType;

    @NonNull
    public final TextView youWavedText;

    /**
     * Null until a subclass's setViewModel stores one; protected so subclasses can write it
     * directly.
     */
    @Nullable
    protected MatchViewModel mViewModel;

    /**
     * The twenty-one views follow localFieldCount in a fixed order; swapping two arguments of the
     * same type still compiles but puts views in the wrong fields.
     */
    protected MatchActivityBinding(Object bindingComponent, View root, int localFieldCount, Button btnMutualMatchSend,
            ImageView closeButton, ConstraintLayout contentContainer, TextView counter, TextView done, ImageView itsAMatch,
            ConstraintLayout matchContent, SpotlightMessageView message, EditText mutualMatchEt, Guideline profileGuide,
            ImageView profileImage, View profileImageBorder, ImageView theyWavedIcon, LinearLayout theyWavedLayout,
            TextView theyWavedMatchType, TextView theyWavedText, TextView vibesLayout, LinearLayout waveLayout,
            ImageView youWavedIcon, TextView youWavedMatchType, TextView youWavedText) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.btnMutualMatchSend = btnMutualMatchSend;
        this.closeButton = closeButton;
        this.contentContainer = contentContainer;
        this.counter = counter;
        this.done = done;
        this.itsAMatch = itsAMatch;
        this.matchContent = matchContent;
        this.message = message;
        this.mutualMatchEt = mutualMatchEt;
        this.profileGuide = profileGuide;
        this.profileImage = profileImage;
        this.profileImageBorder = profileImageBorder;
        this.theyWavedIcon = theyWavedIcon;
        this.theyWavedLayout = theyWavedLayout;
        this.theyWavedMatchType = theyWavedMatchType;
        this.theyWavedText = theyWavedText;
        this.vibesLayout = vibesLayout;
        this.waveLayout = waveLayout;
        this.youWavedIcon = youWavedIcon;
        this.youWavedMatchType = youWavedMatchType;
        this.youWavedText = youWavedText;
    }

    /**
     * Subclasses implement both the store and any rebind request; this class does neither.
     */
    public abstract void setViewModel(@Nullable MatchViewModel viewModel);

    @Nullable
    public MatchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
