/*
 * Declares the photo crop screen's binding. The crop view and the cancel and done buttons are
 * fixed at construction, and the view model is a variable that the subclass sets through
 * setViewModel and getViewModel returns.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.cropper.CropImageView;
import com.aa.swipe.cropphoto.viewmodel.PhotoCropViewModel;

/**
 * Base for the photo crop screen (layout activity_photo_crop_v2). It holds its views and the view
 * model variable, and the subclass supplies the binding logic.
 */
public abstract class PhotoCropBinding extends ViewDataBinding {

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final Button photoCropCancel;

    @NonNull
    public final Button photoCropDone;

    protected PhotoCropViewModel mViewModel;

    public PhotoCropBinding(Object bindingComponent, View root, int localFieldCount
        , CropImageView cropImageView
        , Button photoCropCancel
        , Button photoCropDone
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cropImageView = cropImageView;
        this.photoCropCancel = photoCropCancel;
        this.photoCropDone = photoCropDone;
    }

    public abstract void setViewModel(@Nullable PhotoCropViewModel viewModel);

    @Nullable
    public PhotoCropViewModel getViewModel() {
        return mViewModel;
    }
}
