/*
 * Declares the binding contract for the notes rate card layout. It exposes that layout's views,
 * including a Compose countdown host, a package RecyclerView and a redirect CTA view, and holds a
 * NotesRateCardViewModel that a concrete subclass binds into them. The inflate methods resolve
 * that subclass from R.layout.notes_rate_card. getViewModel returns the stored field, which stays
 * null until it is assigned.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.spotlight.notesratecard.view.NotesRedirectCtaView;
import com.aa.swipe.spotlight.notesratecard.viewmodel.NotesRateCardViewModel;

public abstract class NotesRateCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;
    @NonNull
    public final ComposeView countdown;
    @NonNull
    public final View guideline;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final RecyclerView packages;
    @NonNull
    public final NotesRedirectCtaView thirdTierView;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    // variables
    protected NotesRateCardViewModel mViewModel;

    public NotesRateCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView close
        , ComposeView countdown
        , View guideline
        , ImageView ivHeader
        , RecyclerView packages
        , NotesRedirectCtaView thirdTierView
        , TextView tvSubtitle
        , TextView tvTitle
    ) {
        // The local field count is supplied by the subclass and tells the base class how many
        // observable values it will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.countdown = countdown;
        this.guideline = guideline;
        this.ivHeader = ivHeader;
        this.packages = packages;
        this.thirdTierView = thirdTierView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModel(@Nullable NotesRateCardViewModel viewModel);

    @Nullable
    public NotesRateCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NotesRateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default binding component, which is null unless one was
        // installed through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotesRateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout for root, attaching it only when attachToRoot is
        // true, and returns the binding registered for that layout, hence the cast.
        return (NotesRateCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notes_rate_card, root, attachToRoot, bindingComponent);
    }
}
