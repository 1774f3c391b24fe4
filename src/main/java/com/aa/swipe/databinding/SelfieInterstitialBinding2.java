/*
 * Abstract data binding exposing a banner image and title, description and learn-more text views,
 * with a SelfieVerificationInterstitialViewModel kept in mViewModel. The constructor hands the
 * binding component, root and observed-field count to ViewDataBinding, then stores the views. A
 * concrete subclass implements setViewModel and applies the model to them.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel;

public abstract class SelfieInterstitialBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView banner;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView learnMore;

    @NonNull
    public final TextView title;

    protected SelfieVerificationInterstitialViewModel mViewModel;

    public SelfieInterstitialBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView banner, TextView description, TextView learnMore,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.description = description;
        this.learnMore = learnMore;
        this.title = title;
    }

    public abstract void setViewModel(
            SelfieVerificationInterstitialViewModel viewModel);
}
