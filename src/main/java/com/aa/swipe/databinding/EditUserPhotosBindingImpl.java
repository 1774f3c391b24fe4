/*
 * Binds one numbered photo slot: a root frame that takes taps and long presses, a close button and
 * a text showing the slot number. Callers set the 1-based slot number (displayOrder) and the view
 * model from outside. Each setter marks a dirty bit and requests a rebind. executeBindings then
 * reads the view model's state flow, photo list and canEditPhoto live data to decide which click
 * listeners are enabled. The two observed sources are registered as local fields 1 and 0, so their
 * changes return through onFieldChange and set bits 0x2 and 0x1. The three callbacks built in the
 * constructor call back into onViewClick and onViewLongClick, which turn the slot number into a
 * 0-based index for the view model.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aa.swipe.R;
import com.aa.swipe.editprofile.photos.model.EditUserPhotosAction;
import com.aa.swipe.editprofile.photos.model.EditUserPhotosState;
import com.aa.swipe.editprofile.photos.viewmodel.EditPhotosViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.generated.callback.LongClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse;

import java.util.List;

public class EditUserPhotosBindingImpl extends EditUserPhotosBindingBase implements LongClickCallback.LongClickListener, ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 to 6 of the bindings array. Slots 0 to 2 are the root,
        // the close button and the display-order text, whose tags the constructor clears.
        sViewsWithIds.put(R.id.selected_photo, 3);
        sViewsWithIds.put(R.id.overlay, 4);
        sViewsWithIds.put(R.id.native_photo, 5);
        sViewsWithIds.put(R.id.native_progress, 6);
    }
    // dirty bits: 0x1 canEditPhoto, 0x2 state, 0x4 displayOrder, 0x8 view model, 0x10 everything;
    // 0x20/0x40 and 0x80/0x100 are only set locally while binding
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    private final TextView mDisplayOrderText;
    // listeners
    private final View.OnLongClickListener mPhotoLongClickCallback;
    private final android.view.View.OnClickListener mDeleteClickCallback;
    private final android.view.View.OnClickListener mPhotoClickCallback;

    public EditUserPhotosBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, running from the root down to native_progress.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditUserPhotosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves slot 0 for the canEditPhoto live data and slot 1 for
        // the state flow, both registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.close.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDisplayOrderText = (TextView) bindings[2];
        this.mDisplayOrderText.setTag(null);
        setRootTag(root);
        // listeners
        mPhotoLongClickCallback = new com.aa.swipe.generated.callback.LongClickCallback(this, 2);
        mDeleteClickCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        mPhotoClickCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // invalidateAll sets 0x10, which the masks 0x1a, 0x1d and 0x14 all include, so the first
        // pass computes and applies every binding.
        invalidateAll();
    }

    /**
     * This replaces the initial all-ones flags with 0x10 alone; the bits from 0x20 up are only
     * ever set on the local copy inside executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        // Any other id returns false. Because setDisplayOrder takes an int, a null passed for id
        // 18 throws on unboxing.
        if (18 == variableId) {
            setDisplayOrder((Integer) variable);
        }
        else if (23 == variableId) {
            setViewModel((EditPhotosViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the 1-based slot number and sets 0x4. That bit feeds both the number text (mask 0x14)
     * and the root click check (mask 0x1d).
     */
    @Override
    public void setDisplayOrder(int DisplayOrder) {
        this.mDisplayOrder = DisplayOrder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Sets 0x8, which lies in masks 0x1a and 0x1d. The state flow, close listener, photo list and
     * root click listener are all recomputed, but the number text is not.
     */
    @Override
    public void setViewModel(com.aa.swipe.editprofile.photos.viewmodel.EditPhotosViewModel ViewModel) {
        this.mEditUserPhotoViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to the registration calls in executeBindings: 0 for the
     * canEditPhoto live data and 1 for the state flow. Any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCloseDisabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPhotoStateChanged((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.editprofile.photos.model.EditUserPhotosState>) object, fieldId);
        }
        return false;
    }
    /**
     * Receives whatever live data sits in local slot 0, which executeBindings fills with
     * canEditPhoto, and marks bit 0x1. Only fieldId 0 is handled; any other id returns false and
     * schedules nothing.
     */
    public final boolean onCloseDisabledChanged(MutableLiveData<java.lang.Boolean> ViewModelCloseDisabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x2 when the state flow in slot 1 reports a change. That bit reaches only the
     * close button's listener, through mask 0x1a.
     */
    public final boolean onPhotoStateChanged(kotlinx.coroutines.flow.StateFlow<EditUserPhotosState> ViewModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int displayOrder = mDisplayOrder;
        java.lang.String displayOrderInteger = null;
        com.aa.swipe.editprofile.photos.viewmodel.EditPhotosViewModel viewModel = mEditUserPhotoViewModel;
        List<UserPhotosV2GetResponse> viewModelPhotos = null;
        int viewModelPhotosSize = 0;
        boolean photosSizeAtLeastDisplayOrder = false;
        kotlinx.coroutines.flow.StateFlow<EditUserPhotosState> viewModelState = null;
        EditUserPhotosState viewModelStateValue = null;
        boolean viewModelStateValueCloseDisabledBoolean = false;
        boolean closeEnabled = false;
        LiveData viewModelCanEditPhoto = null;
        boolean canEditPhoto = false;
        boolean cannotEditPhoto = false;
        boolean photoClickEnabled = false;

        if ((dirtyFlags & 0x1dL) != 0) {
            // The number string needs only a displayOrder change or a full invalidation. For
            // example, displayOrder 3 gives the text "3".
            if ((dirtyFlags & 0x14L) != 0) {
                    // read Integer.toString(displayOrder)
                    displayOrderInteger = java.lang.Integer.toString(displayOrder);
            }
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // The state is re-read when the view model (0x8), the state itself (0x2) or everything
            // (0x10) changed.
            if ((dirtyFlags & 0x1aL) != 0) {
                        // read viewModel.state
                        viewModelState = (viewModel != null) ? viewModel.getState() : null;
                    // Moves observation in slot 1 to whatever flow the view model now returns, so
                    // later emissions come back through onPhotoStateChanged.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelState);

                        viewModelStateValue = (viewModelState != null) ? viewModelState.getValue() : null;

                        // read viewModel.state.value.closeDisabled
                        viewModelStateValueCloseDisabledBoolean = (viewModelStateValue != null) ? viewModelStateValue.getCloseDisabled() : false;

                        // With no view model, no flow or no value, closeDisabled counts as false,
                        // so closeEnabled ends up true.
                        closeEnabled = !viewModelStateValueCloseDisabledBoolean;
            }

            if ((dirtyFlags & 0x1dL) != 0) {
                        // read viewModel.photos
                        viewModelPhotos = (viewModel != null) ? viewModel.getPhotos() : null;

                        // A missing view model or photo list counts as zero photos.
                        viewModelPhotosSize = (viewModelPhotos != null) ? viewModelPhotos.size() : 0;

                        // For example, with 2 photos, slot 3 gives 2 >= 3, which is false, and
                        // picks bit 0x20; slot 2 gives true and picks 0x40. With zero photos,
                        // every slot above 0 picks 0x20.
                        photosSizeAtLeastDisplayOrder = viewModelPhotosSize >= displayOrder;
                    if((dirtyFlags & 0x1dL) != 0) {
                        if(photosSizeAtLeastDisplayOrder) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
        }

        // Only slots beyond the photo list read canEditPhoto. For filled slots this live data is
        // neither read nor registered here, and canEditPhoto stays false.
        if ((dirtyFlags & 0x20L) != 0) {
                        // read viewModel.canEditPhoto
                        viewModelCanEditPhoto = (viewModel != null) ? viewModel.getCanEditPhoto() : null;
                    // Registers the live data in slot 0, so its changes set bit 0x1 through
                    // onCloseDisabledChanged.
                    updateLiveDataRegistration(0, viewModelCanEditPhoto);

                        // safeUnbox turns a null or missing value into false.
                        canEditPhoto = ViewDataBinding.safeUnbox(viewModelCanEditPhoto != null ? (Boolean) viewModelCanEditPhoto.getValue() : null);
                    if((dirtyFlags & 0x20L) != 0) {
                        if(canEditPhoto) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        cannotEditPhoto = !canEditPhoto;
        }

        // photo click is only enabled for a slot beyond the existing photos
        if (((dirtyFlags & 0x1dL) != 0) && !photosSizeAtLeastDisplayOrder) {
            // An empty slot takes taps while no upload runs (canEditPhoto): slot 3 dispatches
            // PhotoClicked with index 2.
            photoClickEnabled = canEditPhoto;
        }

        // The close listener is passed as enabled exactly when closeDisabled is false.
        if ((dirtyFlags & 0x1aL) != 0) {
            bindingadapters.ViewBindingAdapters.setLongPressDebounceClickListener(this.close, this.mDeleteClickCallback, closeEnabled);
        }
        // Attached only on full invalidation because the listener object never changes. It stays
        // on the root whatever state the slot is in.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mRootLayout.setOnLongClickListener(this.mPhotoLongClickCallback);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // For example, slot 3 with 2 photos and canEditPhoto true gets an enabled tap
            // listener, while slot 2 with 2 photos gets a disabled one.
            bindingadapters.ViewBindingAdapters.setLongPressDebounceClickListener(this.mRootLayout, this.mPhotoClickCallback, photoClickEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Shows the 1-based slot number as plain text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDisplayOrderText, displayOrderInteger);
        }
    }

    /**
     * Does not check sourceId, because the root's long press (source 2) is the only long-click
     * source. Slot 1 becomes index 0. Returns false when no view model is set, so the press is not
     * consumed.
     */
    @Override
    public final boolean onViewLongClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        int displayOrder = mDisplayOrder;
        com.aa.swipe.editprofile.photos.viewmodel.EditPhotosViewModel viewModel = mEditUserPhotoViewModel;
        boolean viewModelNotNull = false;
        boolean longClickHandled = false;

        viewModelNotNull = (viewModel) != (null);
        // viewModel != null ? viewModel.onPhotoLongClicked((displayOrder)-(1), view) : false
        longClickHandled = viewModelNotNull ? viewModel.onPhotoLongClicked((displayOrder)-(1), view) : false;
        return longClickHandled;
    }
    /**
     * Source 1 (a tap on the root) dispatches PhotoClicked with the view, and source 3 (a tap on
     * close) dispatches DeletePhotoClicked. Both use displayOrder minus 1, so slot 1 is index 0.
     * Without a view model, nothing is dispatched.
     */
    @Override
    public final void onViewClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MviViewModel viewModel = mEditUserPhotoViewModel;
                int displayOrder = mDisplayOrder;
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if(viewModelNotNull) {
                    viewModel.dispatchAction(EditUserPhotosAction.PhotoClicked.build(displayOrder - 1, view));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                int displayOrder = mDisplayOrder;
                boolean viewModelNotNull = false;
                MviViewModel viewModel = mEditUserPhotoViewModel;

                viewModelNotNull = (viewModel) != (null);
                if(viewModelNotNull) {
                    viewModel.dispatchAction(EditUserPhotosAction.DeletePhotoClicked.build(displayOrder - 1));
                }
                break;
            }
        }
    }
}
