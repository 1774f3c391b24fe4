/*
 * Declares the bottom sheet's four buttons and drawer handle, plus a view model slot typed with a
 * wildcard. setViewModel is left abstract for the concrete binding.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sticker.viewmodel.StickerBottomSheetViewModel;

public abstract class StickerBottomSheetBinding extends ViewDataBinding {

    @NonNull public final Button cancelButton;

    @NonNull public final Button confirmButton;

    @NonNull public final View drawerHandle;

    @NonNull public final Button previewProfileButton;

    @NonNull public final Button startSwipingButton;

    /**
     * The wildcard lets any parameterization of StickerBottomSheetViewModel be stored. Nothing
     * here assigns it, so it is null until set.
     */
    protected StickerBottomSheetViewModel<?> mViewModel;

    public StickerBottomSheetBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button cancelButton,
            Button confirmButton,
            View drawerHandle,
            Button previewProfileButton,
            Button startSwipingButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.drawerHandle = drawerHandle;
        this.previewProfileButton = previewProfileButton;
        this.startSwipingButton = startSwipingButton;
    }

    /**
     * Takes the same wildcard type as the field, so any parameterization is accepted.
     */
    public abstract void setViewModel(StickerBottomSheetViewModel<?> viewModel);

}
