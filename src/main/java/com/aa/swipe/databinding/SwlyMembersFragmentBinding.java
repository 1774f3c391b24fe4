/*
 * Exposes the views of the see-who-liked-you screen and three nullable variables: the interactor,
 * the member interaction state and the filters view model. The setters are abstract, so storing a
 * variable and rebinding is left to the concrete binding. Each getter returns the protected field
 * directly. inflate creates the layout and hands the result to bind, which reuses a binding
 * already attached to the view or else builds a SwlyMembersBinding. The category strip and the
 * connection shade are included layouts, so they are exposed as their own bindings and not as
 * plain views.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.member.connection.MemberInteractionState;
import com.aa.swipe.R;
import com.aa.swipe.swly.SeeWhoLikedYouInteractor;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base of the see-who-liked-you screen binding (fragment_see_who_liked_you): the likers grid, the
 * category strip, the connection shade, the boost buttons, the upsell entries and the zero state.
 * The generated subclass (SwlyMembersBinding) keeps the variables in the protected fields.
 */
public abstract class SwlyMembersFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button boost;

    @NonNull
    public final TextView boostText;

    @NonNull
    public final TextView emptyStateSubtitle;

    @NonNull
    public final TextView emptyStateTitle;

    @NonNull
    public final FloatingActionButton fabBoost;

    @NonNull
    public final Button newCountBtn;

    @NonNull
    public final SwipeRefreshLayout refreshView;

    /**
     * The included category layout is reached through its own binding, so its inner views are read
     * from this object and not from the screen's view tree.
     */
    @NonNull
    public final CategoriesBindingBase swlyCategories;

    /**
     * The connection shade is also an included layout, held as a ProfileCardBaseBinding.
     */
    @NonNull
    public final ProfileCardBaseBinding swlyConnectionShadeRoot;

    @NonNull
    public final ImageView swlyEmptyStateImage;

    @NonNull
    public final Button swlyMembershipBtn;

    @NonNull
    public final ConstraintLayout swlySupportContainer;

    @NonNull
    public final ComposeView swlyUpgradeBannerCompose;

    @NonNull
    public final Button tierThreeBtn;

    @NonNull
    public final RecyclerView usersList;

    @NonNull
    public final LinearLayout zeroStateContainer;

    /**
     * Stays null until setInteractor stores a value, so getInteractor returns null before that.
     */
    @Nullable
    protected SeeWhoLikedYouInteractor mInteractor;

    /**
     * The member interaction state is kept under the name swlyViewModel; it is null until
     * setSwlyViewModel runs.
     */
    @Nullable
    protected MemberInteractionState mSwlyViewModel;

    /**
     * Null until setSwlyFiltersViewModel runs; the filters view model is shared by name with the
     * filter sheet binding's type.
     */
    @Nullable
    protected SwlyFiltersViewModel mSwlyFiltersViewModel;

    protected SwlyMembersFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button boost, TextView boostText, TextView emptyStateSubtitle, TextView emptyStateTitle, FloatingActionButton fabBoost, Button newCountBtn, SwipeRefreshLayout refreshView, CategoriesBindingBase swlyCategories, ProfileCardBaseBinding swlyConnectionShadeRoot, ImageView swlyEmptyStateImage, Button swlyMembershipBtn, ConstraintLayout swlySupportContainer, ComposeView swlyUpgradeBannerCompose, Button tierThreeBtn, RecyclerView usersList, LinearLayout zeroStateContainer) {
        super(bindingComponent, root, localFieldCount);
        this.boost = boost;
        this.boostText = boostText;
        this.emptyStateSubtitle = emptyStateSubtitle;
        this.emptyStateTitle = emptyStateTitle;
        this.fabBoost = fabBoost;
        this.newCountBtn = newCountBtn;
        this.refreshView = refreshView;
        this.swlyCategories = swlyCategories;
        this.swlyConnectionShadeRoot = swlyConnectionShadeRoot;
        this.swlyEmptyStateImage = swlyEmptyStateImage;
        this.swlyMembershipBtn = swlyMembershipBtn;
        this.swlySupportContainer = swlySupportContainer;
        this.swlyUpgradeBannerCompose = swlyUpgradeBannerCompose;
        this.tierThreeBtn = tierThreeBtn;
        this.usersList = usersList;
        this.zeroStateContainer = zeroStateContainer;
    }

    /**
     * Callers should set variables through these typed setters, because only they carry the
     * concrete binding's storage and rebind logic.
     */
    public abstract void setInteractor(@Nullable SeeWhoLikedYouInteractor interactor);

    /**
     * Returns whatever the concrete setter last stored, with no copy and no rebind.
     */
    @Nullable
    public SeeWhoLikedYouInteractor getInteractor() {
        return mInteractor;
    }

    public abstract void setSwlyViewModel(@Nullable MemberInteractionState swlyViewModel);

    @Nullable
    public MemberInteractionState getSwlyViewModel() {
        return mSwlyViewModel;
    }

    public abstract void setSwlyFiltersViewModel(@Nullable SwlyFiltersViewModel swlyFiltersViewModel);

    @Nullable
    public SwlyFiltersViewModel getSwlyFiltersViewModel() {
        return mSwlyFiltersViewModel;
    }

    /**
     * Inflates fragment_see_who_liked_you under root and binds the view that
     * LayoutInflater.inflate returns.
     */
    @NonNull
    public static SwlyMembersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_see_who_liked_you, root, attachToRoot));
    }

    /**
     * DataBindingUtil.getBinding returns a binding already tagged on this view, so binding the
     * same view twice yields the existing instance instead of a second one. On a miss, a
     * SwlyMembersBinding is built with no binding component.
     */
    @NonNull
    public static SwlyMembersFragmentBinding bind(@NonNull View view) {
        SwlyMembersFragmentBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new SwlyMembersBinding(null, view);
    }
}
