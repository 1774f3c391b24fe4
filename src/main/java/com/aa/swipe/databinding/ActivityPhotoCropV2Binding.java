/*
 * Keeps the crop screen in step with the view model. It observes the model's state flow as local
 * field 0, loads the current photo into the crop view with ratios taken from the state's crop
 * types, and wires both buttons to dispatch actions. Setting the view model or any emission only
 * marks bits and requests a rebind; executeBindings does the work.
 */
package com.aa.swipe.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.R;
import com.aa.swipe.cropper.CropImageOptions;
import com.aa.swipe.cropper.CropImageView;
import com.aa.swipe.cropphoto.model.PhotoCropAction;
import com.aa.swipe.cropphoto.model.PhotoCropState;
import com.aa.swipe.cropphoto.viewmodel.PhotoCropViewModel;
import com.aa.swipe.network.domains.photos.model.UserPhotosV3CropType;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Shows the state's current photo in the crop view, shaped by its crop types, and sends the
 * cancel and done taps to the view model. Dirty bits: 1 = state emitted, 2 = view model, 4 = full
 * rebind.
 */
public class ActivityPhotoCropV2Binding extends PhotoCropBinding {

    private long mDirtyFlags = -1L;

    /** The photo last handed to the crop view, so a rebind for the same photo does not reload it. */
    @Nullable
    private String mLoadedUri;
    /**
     * Starts at -1 so the first state carrying a photo loads, even at index 0.
     */
    private int mLoadedIndex = -1;

    public ActivityPhotoCropV2Binding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the state flow, registered under id 0.
        super(bindingComponent, root, 1,
                (CropImageView) root.findViewById(R.id.cropImageView),
                (Button) root.findViewById(R.id.photo_crop_cancel),
                (Button) root.findViewById(R.id.photo_crop_done));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PhotoCropViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        requestRebind();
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
            // Bit 4 alone is enough, because both tests in executeBindings include it; it also
            // replaces any bits already pending.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the state flow, is observed; returning true makes the base class schedule
        // a rebind.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that lands during this pass
            // sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PhotoCropViewModel viewModel = mViewModel;
        // Listeners are rebuilt only when the view model changed or on a full rebind; with no view
        // model, both buttons lose their listener.
        if ((dirtyFlags & 6) != 0) {
            photoCropCancel.setOnClickListener(viewModel == null ? null
                    : v -> viewModel.dispatchAction(PhotoCropAction.CancelClicked.INSTANCE));
            photoCropDone.setOnClickListener(viewModel == null ? null
                    : v -> viewModel.dispatchAction(PhotoCropAction.DoneClicked.INSTANCE));
        }
        if ((dirtyFlags & 7) != 0) {
            StateFlow<PhotoCropState> stateFlow = viewModel != null ? viewModel.getState() : null;
            // Registers the observer on the current model's flow, so after a view model swap,
            // emissions come from the new flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            PhotoCropState state = stateFlow != null ? stateFlow.getValue() : null;
            // Reloads only when the index or the URI differs from the last load. Example: index 0
            // with "a" loads (the stored index was -1); index 0 with "a" again skips; index 1
            // loads.
            if (state != null && state.getCurrentUri() != null
                    && (state.getCurrentIndex() != mLoadedIndex || !state.getCurrentUri().equals(mLoadedUri))) {
                mLoadedUri = state.getCurrentUri();
                mLoadedIndex = state.getCurrentIndex();
                UserPhotosV3CropType primary = state.getPrimaryCropType();
                UserPhotosV3CropType secondary = state.getSecondaryCropType();
                // Without a secondary crop type, its flag is false and its ratio falls back to 1
                // by 1.
                cropImageView.setImageCropOptions(new CropImageOptions(
                        true,
                        primary.getXRatio(),
                        primary.getYRatio(),
                        secondary != null,
                        secondary != null ? secondary.getXRatio() : 1,
                        secondary != null ? secondary.getYRatio() : 1));
                // The options are set first, then the stored URI is parsed and the photo is loaded
                // asynchronously.
                cropImageView.setImageUriAsync(Uri.parse(mLoadedUri));
            }
        }
    }
}
