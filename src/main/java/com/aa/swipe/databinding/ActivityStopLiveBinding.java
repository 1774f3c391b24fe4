/*
 * Declares the stop live screen's three button views and its view model slot, and leaves to the
 * subclass how the view model is applied. The views are looked up by binding tags under the root.
 * inflate goes through DataBindingUtil, so the binding class that the layout registers is the one
 * created.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel.StopLiveViewModel;

/**
 * Binding of activity_stop_live: the stop live confirmation screen.
 */
public abstract class ActivityStopLiveBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView dismissButton;

    @NonNull
    public final Button permanentlyRemoveButton;

    @Nullable
    protected StopLiveViewModel mViewModel;

    protected ActivityStopLiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 gives the subclass local slot 0, where it registers the view model's
        // state flow.
        super(bindingComponent, root, 1);
        // findViewWithTag returns null when no view carries the tag, and each cast throws if the
        // tagged view has another type, so the layout must keep these three tags on these view
        // types.
        this.confirmButton = (Button) root.findViewWithTag("binding_2");
        this.dismissButton = (ImageView) root.findViewWithTag("binding_1");
        this.permanentlyRemoveButton = (Button) root.findViewWithTag("binding_3");
    }

    public abstract void setViewModel(@Nullable StopLiveViewModel viewModel);

    @Nullable
    public StopLiveViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityStopLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_stop_live, root, attachToRoot);
    }
}
