/*
 * Binds the subscribe screen's views by id once, in the constructor, and holds four variables for
 * the code that reads them back. The included auto renewal block gets its own binding through
 * AutoRenewalLanguageBinding.bind. No expression uses the variables. Each setter stores its value
 * and requests a rebind, and executeBindings only clears the dirty flag, so setting a variable
 * changes no view here.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.aa.swipe.R;
import com.aa.swipe.model.RateCard;
import com.aa.swipe.rate_card.RateCardDrawables;
import com.aa.swipe.ratecard2.RateCardCountDownListener;
import com.aa.swipe.ratecard2.SubscribeViewModel;
import com.aa.swipe.ratecard2.options.RateCardOptions;
import com.aa.swipe.ui.countdowntextview.CountDownTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_subscribe2: the subscribe screen with its feature pager, package options, progress and legal block.
 */
public class ActivitySubscribe2Binding extends ViewDataBinding {
    @NonNull
    public final View activitySubscribe2Background;

    @NonNull
    public final ConstraintLayout activitySubscribe2ContentContainer;

    @NonNull
    public final ViewPager activitySubscribe2FeaturesPager;

    @NonNull
    public final TabLayout activitySubscribe2Tablayout;

    @NonNull
    public final RateCardOptions activitySubscribe2OptionsContainer;

    @NonNull
    public final View activitySubscribe2BottomShade;

    @NonNull
    public final ProgressBar activitySubscribe2ProgressIndicator;

    @NonNull
    public final CountDownTextView tvCountdown;

    @NonNull
    public final AutoRenewalLanguageBinding autoRenewalLanguage;

    @Nullable
    private RateCardCountDownListener mCountDownListener;

    @Nullable
    private RateCard mRateCard;

    @Nullable
    private RateCardDrawables mRateCardDrawables;

    @Nullable
    private SubscribeViewModel mViewModel;

    /**
     * -1 until the constructor's invalidateAll sets the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubscribe2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so nothing here is observed for changes.
        super(bindingComponent, root, 0);
        // Each id must be present in the inflated layout with the cast type; otherwise the field
        // is null or the cast throws.
        this.activitySubscribe2Background = (View) root.findViewById(R.id.activitySubscribe2Background);
        this.activitySubscribe2ContentContainer = (ConstraintLayout) root.findViewById(R.id.activitySubscribe2ContentContainer);
        this.activitySubscribe2FeaturesPager = (ViewPager) root.findViewById(R.id.activitySubscribe2FeaturesPager);
        this.activitySubscribe2Tablayout = (TabLayout) root.findViewById(R.id.activitySubscribe2Tablayout);
        this.activitySubscribe2OptionsContainer = (RateCardOptions) root.findViewById(R.id.activitySubscribe2OptionsContainer);
        this.activitySubscribe2BottomShade = (View) root.findViewById(R.id.activitySubscribe2BottomShade);
        this.activitySubscribe2ProgressIndicator = (ProgressBar) root.findViewById(R.id.activitySubscribe2ProgressIndicator);
        this.tvCountdown = (CountDownTextView) root.findViewById(R.id.tvCountdown);
        // The include gets a binding object of its own, reached through this field.
        this.autoRenewalLanguage = AutoRenewalLanguageBinding.bind(root.findViewById(R.id.autoRenewalLanguage));
        // Tagging the root lets DataBindingUtil.getBinding find this object later, which bind
        // relies on.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySubscribe2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the plain layout and wraps it through bind, so this class is built directly.
        return bind(inflater.inflate(R.layout.activity_subscribe2, root, attachToRoot));
    }

    @NonNull
    public static ActivitySubscribe2Binding bind(@NonNull View view) {
        // Reuses the binding already tagged on the view, so calling bind twice on one root returns
        // the same object.
        ActivitySubscribe2Binding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivitySubscribe2Binding(null, view);
    }

    public void setCountDownListener(@Nullable RateCardCountDownListener countDownListener) {
        this.mCountDownListener = countDownListener;
        // Requests a rebind even though no expression reads this value; the pass only clears the
        // flag.
        requestRebind();
    }

    @Nullable
    public RateCardCountDownListener getCountDownListener() {
        return mCountDownListener;
    }

    public void setRateCard(@Nullable RateCard rateCard) {
        this.mRateCard = rateCard;
        // The rate card is likewise only stored; no view is filled from it in this binding.
        requestRebind();
    }

    @Nullable
    public RateCard getRateCard() {
        return mRateCard;
    }

    public void setRateCardDrawables(@Nullable RateCardDrawables rateCardDrawables) {
        this.mRateCardDrawables = rateCardDrawables;
        requestRebind();
    }

    @Nullable
    public RateCardDrawables getRateCardDrawables() {
        return mRateCardDrawables;
    }

    public void setViewModel(@Nullable SubscribeViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Nullable
    public SubscribeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 keeps hasPendingBindings true until the scheduled pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables can only be set through the typed setters; setVariable accepts no id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update; clearing the flag is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
