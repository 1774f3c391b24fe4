/*
 * Exposes the vote banner, the premium features pager and its tab indicator. It also holds an
 * account view model and a game presentation view model, which the subclass sets and binds.
 * inflate inflates the layout and passes its root to bind. bind returns the binding already on
 * that view, or else creates a FragmentAccountBindingImpl for it. The getters only return what the
 * subclass's setters stored.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.aa.swipe.R;
import com.aa.swipe.account.viewmodel.AccountViewModel;
import com.aa.swipe.game.interstitial.viewmodel.GamePresentationViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_account: the voting game banner and the premium features carousel with its
 * page indicator
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager premiumFeaturesPager;

    @NonNull
    public final TabLayout viewPageIndicator;

    @NonNull
    public final ImageView voteBanner;

    /**
     * Null until the subclass's setAccountViewModel writes it.
     */
    @Nullable
    protected AccountViewModel mAccountViewModel;

    @Nullable
    protected GamePresentationViewModel mGamePresentationViewModel;

    /**
     * The subclass passes the three views in this order, and they are stored once in final fields.
     */
    protected FragmentAccountBinding(Object bindingComponent, View root, int localFieldCount, ViewPager premiumFeaturesPager,
            TabLayout viewPageIndicator, ImageView voteBanner) {
        super(bindingComponent, root, localFieldCount);
        this.premiumFeaturesPager = premiumFeaturesPager;
        this.viewPageIndicator = viewPageIndicator;
        this.voteBanner = voteBanner;
    }

    public abstract void setAccountViewModel(@Nullable AccountViewModel accountViewModel);

    @Nullable
    public AccountViewModel getAccountViewModel() {
        return mAccountViewModel;
    }

    public abstract void setGamePresentationViewModel(@Nullable GamePresentationViewModel gamePresentationViewModel);

    @Nullable
    public GamePresentationViewModel getGamePresentationViewModel() {
        return mGamePresentationViewModel;
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_account, root, attachToRoot));
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountBinding bind(@NonNull View view) {
        // getBinding returns null for a view without a binding, which is the only case that builds
        // a new Impl.
        FragmentAccountBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentAccountBindingImpl(null, view);
    }
}
