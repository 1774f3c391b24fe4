/*
 * Keeps the streaks toast's content row, list and call-out text, passed in through the
 * constructor, and the streaks toasts view model behind an abstract setter and a concrete getter.
 * The model field stays null until a subclass assigns it, and the getter returns it as stored.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel;

/**
 * Base of the streaks toast binding (view_streaks_toast): the content row, the call-out text and
 * the streak list. StreaksToastBinding2 resolves the views and stores the view model.
 */
public abstract class StreaksToastBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final RecyclerView rvStreakToast;
    @NonNull
    public final TextView tvCallOut;

    @Nullable
    protected StreaksToastsViewModel mStreaksViewModel;

    /**
     * The three views are stored exactly as passed, without null checks.
     */
    protected StreaksToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentView, RecyclerView rvStreakToast, TextView tvCallOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.rvStreakToast = rvStreakToast;
        this.tvCallOut = tvCallOut;
    }

    /**
     * Accepts null per its annotation; how the views react is up to the subclass.
     */
    public abstract void setStreaksViewModel(@Nullable StreaksToastsViewModel streaksViewModel);

    @Nullable
    public StreaksToastsViewModel getStreaksViewModel() {
        return mStreaksViewModel;
    }
}
