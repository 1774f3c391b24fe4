/*
 * Base binding for a spotlight match message screen, holding fourteen view references, among them
 * a send button, a message input, a counter and an included SuperLikeButtonBinding, plus a
 * GemMatchViewModel. The constructor only stores the views it is given after the ViewDataBinding
 * constructor runs. Applying the view model is left to a concrete subclass through the abstract
 * setViewModel.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.realtime.RtnToastView;
import com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel;
import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView;

public abstract class SpotlightMatchMessageBinding extends ViewDataBinding {

    /**
     * Protected so a concrete binding can assign it; this class declares no getter for it.
     */
    protected GemMatchViewModel mViewModel;
    @NonNull
    public final Button btnMutualMatchSend;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView counter;
    @NonNull
    public final ImageView itsAMatch;
    @NonNull
    public final TextView keepLookingTv;
    @NonNull
    public final TextView likesYouTooMessage;
    @NonNull
    public final SpotlightMessageView message;
    @NonNull
    public final LinearLayoutCompat messageLayout;
    @NonNull
    public final EditText mutualMatchEt;
    @NonNull
    public final RtnToastView rtnToastLayout;
    @NonNull
    public final View spotlightGradient;
    @NonNull
    public final ImageView spotlightResizableImg;
    /**
     * A nested binding for an included layout rather than a View, so the included layout's views
     * are reached through this object.
     */
    @NonNull
    public final SuperLikeButtonBinding superLikeIndicator;

    public SpotlightMatchMessageBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnMutualMatchSend
        , ImageView closeButton
        , ConstraintLayout container
        , TextView counter
        , ImageView itsAMatch
        , TextView keepLookingTv
        , TextView likesYouTooMessage
        , SpotlightMessageView message
        , LinearLayoutCompat messageLayout
        , EditText mutualMatchEt
        , RtnToastView rtnToastLayout
        , View spotlightGradient
        , ImageView spotlightResizableImg
        , SuperLikeButtonBinding superLikeIndicator
    ) {
        // The views arrive already located, so the constructor does no lookup of its own and every
        // final field is set exactly once.
        super(bindingComponent, root, localFieldCount);
        this.btnMutualMatchSend = btnMutualMatchSend;
        this.closeButton = closeButton;
        this.container = container;
        this.counter = counter;
        this.itsAMatch = itsAMatch;
        this.keepLookingTv = keepLookingTv;
        this.likesYouTooMessage = likesYouTooMessage;
        this.message = message;
        this.messageLayout = messageLayout;
        this.mutualMatchEt = mutualMatchEt;
        this.rtnToastLayout = rtnToastLayout;
        this.spotlightGradient = spotlightGradient;
        this.spotlightResizableImg = spotlightResizableImg;
        this.superLikeIndicator = superLikeIndicator;
    }

    public abstract void setViewModel(GemMatchViewModel gemMatchViewModel);
}
