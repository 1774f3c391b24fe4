/*
 * Abstract data binding for the dating_intent layout. Its CardView root holds a scroll view,
 * container, title, done button, progress bar and a ComposeView, all exposed as final fields, and
 * it keeps a CaptureIntentViewModel. Callers create it through inflate, which delegates to
 * ViewDataBinding.inflateInternal with R.layout.dating_intent and casts the result. A concrete
 * subclass implements setCaptureIntentViewModel and the binding work.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel;

public abstract class DatingIntentBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView datingIntentComposeView;

    @NonNull
    public final ConstraintLayout datingIntentContainer;

    @NonNull
    public final Button datingIntentDone;

    @NonNull
    public final NestedScrollView datingIntentScroll;

    @NonNull
    public final TextView datingIntentTitle;

    @NonNull
    public final ProgressBar loadingState;

    @NonNull
    public final CardView root;

    /**
     * Protected so the subclass's setCaptureIntentViewModel can keep the model it binds.
     */
    protected CaptureIntentViewModel mCaptureIntentViewModel;

    public DatingIntentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView datingIntentComposeView, ConstraintLayout datingIntentContainer,
            Button datingIntentDone, NestedScrollView datingIntentScroll,
            TextView datingIntentTitle, ProgressBar loadingState, CardView root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datingIntentComposeView = datingIntentComposeView;
        this.datingIntentContainer = datingIntentContainer;
        this.datingIntentDone = datingIntentDone;
        this.datingIntentScroll = datingIntentScroll;
        this.datingIntentTitle = datingIntentTitle;
        this.loadingState = loadingState;
        this.root = root;
    }

    public abstract void setCaptureIntentViewModel(CaptureIntentViewModel viewModel);

    @NonNull
    public static DatingIntentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DatingIntentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The four-argument form lets a caller choose the binding component; root may be null when
        // attachToRoot is false, as with LayoutInflater.
        return (DatingIntentBinding) inflateInternal(inflater, R.layout.dating_intent, root, attachToRoot, component);
    }
}
