/*
 * Exposes the views of a connections screen as final fields for a subclass that binds a
 * ConnectionsViewModel. These include the conversation and new-match lists, their counters and
 * labels, the empty-state views, a loading frame, and containers for ads, the carousel, notes and
 * swly. Three fields are nested bindings rather than views, so the views inside them are reached
 * through those objects. The constructor stores each argument in order and forwards
 * localFieldCount, and setViewModel is left abstract.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.connections.viewmodel.ConnectionsViewModel;

public abstract class ConnectionsBindingBase extends ViewDataBinding {

    /**
     * Protected so the concrete setViewModel can store it and its binding code can read it; it is
     * null until set.
     */
    protected ConnectionsViewModel mViewModel;
    @NonNull
    public final FrameLayout adviewContainer;
    @NonNull
    public final AppCompatImageView appLogo;
    @NonNull
    public final ConstraintLayout background;
    /**
     * A FragmentContainerView only hosts a fragment, and this class adds none, so whatever fills
     * the carousel is attached elsewhere.
     */
    @NonNull
    public final FragmentContainerView carousel;
    @NonNull
    public final FrameLayout carouselRoot;
    @NonNull
    public final RecyclerView conversationsList;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout loading;
    @NonNull
    public final FrameLayout messagesContainer;
    @NonNull
    public final TextView messagesCount;
    @NonNull
    public final TextView messagesLabel;
    @NonNull
    public final CoordinatorLayout messagesScrollView;
    /**
     * A Barrier is a ConstraintLayout helper placed from the views it references, not a drawn
     * view, so it exists here only for layout.
     */
    @NonNull
    public final Barrier newConnectionsBarrier;
    @NonNull
    public final FrameLayout newMatchesContainer;
    @NonNull
    public final TextView newMatchesCount;
    @NonNull
    public final TextView newMatchesLabel;
    @NonNull
    public final RecyclerView newMatchesList;
    @NonNull
    public final LinearLayout noConversations;
    @NonNull
    public final TextView noConversationsLabel;
    @NonNull
    public final TextView noNewMatches;
    /**
     * This is a nested binding for an included layout. Its own views and root are reached through
     * its fields, not through this class.
     */
    @NonNull
    public final ConnectionPreviewBinding notesConnectionsButton;
    @NonNull
    public final FrameLayout notesContainer;
    @NonNull
    public final ConnectionItemBinding priorityLikesAd;
    @NonNull
    public final SwlyConnectionsButtonBinding swlyConnectionsButton;
    @NonNull
    public final FrameLayout swlyContainer;

    /**
     * Many parameters share a type, such as FrameLayout, TextView and RecyclerView. Swapping two
     * of them in the subclass's call still compiles but silently wires the wrong view to a field.
     */
    public ConnectionsBindingBase(Object bindingComponent, View view, int localFieldCount, FrameLayout adviewContainer, AppCompatImageView appLogo, ConstraintLayout background, FragmentContainerView carousel, FrameLayout carouselRoot, RecyclerView conversationsList, View divider, FrameLayout loading, FrameLayout messagesContainer, TextView messagesCount, TextView messagesLabel, CoordinatorLayout messagesScrollView, Barrier newConnectionsBarrier, FrameLayout newMatchesContainer, TextView newMatchesCount, TextView newMatchesLabel, RecyclerView newMatchesList, LinearLayout noConversations, TextView noConversationsLabel, TextView noNewMatches, ConnectionPreviewBinding notesConnectionsButton, FrameLayout notesContainer, ConnectionItemBinding priorityLikesAd, SwlyConnectionsButtonBinding swlyConnectionsButton, FrameLayout swlyContainer) {
        super(bindingComponent, view, localFieldCount);
        this.adviewContainer = adviewContainer;
        this.appLogo = appLogo;
        this.background = background;
        this.carousel = carousel;
        this.carouselRoot = carouselRoot;
        this.conversationsList = conversationsList;
        this.divider = divider;
        this.loading = loading;
        this.messagesContainer = messagesContainer;
        this.messagesCount = messagesCount;
        this.messagesLabel = messagesLabel;
        this.messagesScrollView = messagesScrollView;
        this.newConnectionsBarrier = newConnectionsBarrier;
        this.newMatchesContainer = newMatchesContainer;
        this.newMatchesCount = newMatchesCount;
        this.newMatchesLabel = newMatchesLabel;
        this.newMatchesList = newMatchesList;
        this.noConversations = noConversations;
        this.noConversationsLabel = noConversationsLabel;
        this.noNewMatches = noNewMatches;
        this.notesConnectionsButton = notesConnectionsButton;
        this.notesContainer = notesContainer;
        this.priorityLikesAd = priorityLikesAd;
        this.swlyConnectionsButton = swlyConnectionsButton;
        this.swlyContainer = swlyContainer;
    }

    public abstract void setViewModel(ConnectionsViewModel connectionsViewModel);
}
