/*
 * Holds the confirm and dismiss buttons of the stop-live dialog and the stop-live view model that
 * a subclass stores through setViewModel. The constructor finds both buttons by the binding_1 and
 * binding_2 tags rather than by id. inflate returns whatever binding DataBindingUtil.inflate
 * builds for this layout, typed through its generic return.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel.StopLiveViewModel;

/**
 * Binding of stop_live_permanently_dialog: the dialog confirming that live is removed for good.
 */
public abstract class StopLivePermanentlyDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button permanentlyRemoveConfirmButton;

    @NonNull
    public final Button permanentlyRemoveDismissButton;

    /**
     * Null until a subclass sets it; getViewModel returns it unchanged.
     */
    @Nullable
    protected StopLiveViewModel mViewModel;

    protected StopLivePermanentlyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewWithTag returns null when no view carries the tag, and a tagged view that is not
        // a Button throws ClassCastException.
        this.permanentlyRemoveConfirmButton = (Button) root.findViewWithTag("binding_1");
        this.permanentlyRemoveDismissButton = (Button) root.findViewWithTag("binding_2");
    }

    public abstract void setViewModel(@Nullable StopLiveViewModel viewModel);

    @Nullable
    public StopLiveViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static StopLivePermanentlyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The type comes from the generic return, so a layout bound to another binding type fails
        // with ClassCastException at the caller.
        return DataBindingUtil.inflate(inflater, R.layout.stop_live_permanently_dialog, root, attachToRoot);
    }
}
