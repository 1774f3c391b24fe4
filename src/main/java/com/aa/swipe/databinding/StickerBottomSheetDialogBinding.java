/*
 * Binds a sticker bottom sheet dialog to a StickerBottomSheetViewModel. executeBindings reads the
 * view model's StateFlow of StickerBottomSheetState and copies its visibilities, text and sticker
 * URL onto the views, loading the image through the component's ImageBindingAdapter. Four
 * ClickCallback listeners send button clicks to onViewClick, which dispatches the matching
 * StickerBottomSheetAction. mDirtyFlags, guarded by synchronized(this), ties setViewModel, flow
 * changes and invalidateAll to the binding pass.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction;
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetState;
import sticker.viewmodel.StickerBottomSheetViewModel;
import com.aa.swipe.user.bindingadapters.ImageBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;

public class StickerBottomSheetDialogBinding extends StickerBottomSheetBinding implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The private views have no public fields; the private constructor takes them from slots 0 to
     * 5 of the bindings array and clears their tags.
     */
    @NonNull
    private final CoordinatorLayout dialogRoot;
    /**
     * The callback ids are preview 4, confirm 1, start swiping 3 and cancel 2; onViewClick
     * switches on these ids, so the two places must change together.
     */
    private final View.OnClickListener previewProfileCallback;
    private final View.OnClickListener confirmCallback;
    private final View.OnClickListener startSwipingCallback;
    private final View.OnClickListener cancelCallback;
    @NonNull
    private final View loadingView;
    @NonNull
    private final TextView dialogTextView;
    @NonNull
    private final ImageView stickerImage;
    @NonNull
    private final ImageView checkIcon;
    @NonNull
    private final ProgressBar loadingSpinner;
    // bit 0: state changed, bit 1: view model set, bit 2: listeners need binding
    private long mDirtyFlags;

    public StickerBottomSheetDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 11 slots: tagged views fill slots 0 to 9, and the single id in sViewsWithIds puts
        // one untagged view in slot 10, which goes to the super constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StickerBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[7], (Button) bindings[6], (View) bindings[10], (Button) bindings[9], (Button) bindings[8]);
        this.mDirtyFlags = -1;
        // executeBindings calls getImageBindingAdapter on mBindingComponent, so a missing
        // component is caught when the binding is built.
        ensureBindingComponentIsNotNull(ImageBindingAdapter.class);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.dialogRoot = (CoordinatorLayout) bindings[0];
        this.dialogRoot.setTag(null);
        this.loadingView = (View) bindings[1];
        this.loadingView.setTag(null);
        this.stickerImage = (ImageView) bindings[2];
        this.stickerImage.setTag(null);
        this.checkIcon = (ImageView) bindings[3];
        this.checkIcon.setTag(null);
        this.loadingSpinner = (ProgressBar) bindings[4];
        this.loadingSpinner.setTag(null);
        this.dialogTextView = (TextView) bindings[5];
        this.dialogTextView.setTag(null);
        this.previewProfileButton.setTag(null);
        this.startSwipingButton.setTag(null);
        // Tags the root so the binding can be looked up from it after the per-view tags above are
        // cleared.
        setRootTag(root);
        this.previewProfileCallback = new ClickCallback(this, 4);
        this.confirmCallback = new ClickCallback(this, 1);
        this.startSwipingCallback = new ClickCallback(this, 3);
        this.cancelCallback = new ClickCallback(this, 2);
        // Queues a first pass so all four click listeners are attached even with no view model
        // set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id with false, so the view model can be supplied only through
        // setViewModel, not through the generic setVariable route.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, yet 4 & 7 = 4, so the next pass rebinds both the state views and
            // the listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any dirty bit is waiting for executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the state flow registered in executeBindings; any other id returns false and
        // causes no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onStickerStateChanged((StateFlow) object, fieldId);
    }

    private boolean onStickerStateChanged(StateFlow<? extends StickerBottomSheetState> stateFlow, int fieldId) {
        // Only fieldId 0 marks the state dirty, and returning true makes the library schedule a
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setViewModel(StickerBottomSheetViewModel<?> ViewModel) {
        // Example: flags go from 0 to 2, so the next pass re-reads state (2 & 7 != 0) but leaves
        // the listeners untouched (2 & 4 == 0).
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears under the lock, so a change during the pass sets new bits for a
            // later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StateFlow<? extends StickerBottomSheetState> stateFlow = null;
        StickerBottomSheetState stateState = null;
        // The zero defaults equal View.VISIBLE, so with no view model or no state value every
        // controlled view is shown, the text is null and loadImage receives a null URL.
        int stickerBottomSheetViewModelStateDialogcancelVisibility = 0;
        int stickerBottomSheetViewModelStateDialogstickerimageVisibility = 0;
        int stickerBottomSheetViewModelStateDialogpreviewprofileVisibility = 0;
        int stickerBottomSheetViewModelStateDialogconfirmVisibility = 0;
        int stickerBottomSheetViewModelStateDialogcheckVisibility = 0;
        String stickerBottomSheetViewModelStateDialogtext = null;
        int stickerBottomSheetViewModelStateDialogstartswipingVisibility = 0;
        String stickerBottomSheetViewModelStateDialogstickerUrl = null;
        int stickerBottomSheetViewModelStateDialogloadingVisibility = 0;
        StickerBottomSheetViewModel<?> stickerDetailsViewModel = this.mViewModel;
        if ((dirtyFlags & 7L) != 0L) {
            if (stickerDetailsViewModel != null) {
                stateFlow = stickerDetailsViewModel.getState();
            }
            // Also called with a null flow, so the registered observer always tracks the current
            // view model's flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            if (stateFlow != null) {
                stateState = stateFlow.getValue();
            }
            if (stateState != null) {
                stickerBottomSheetViewModelStateDialogcancelVisibility = stateState.getDialogCancelVisibility();
                stickerBottomSheetViewModelStateDialogstickerimageVisibility = stateState.getDialogStickerImageVisibility();
                stickerBottomSheetViewModelStateDialogpreviewprofileVisibility = stateState.getDialogPreviewProfileVisibility();
                stickerBottomSheetViewModelStateDialogconfirmVisibility = stateState.getDialogConfirmVisibility();
                stickerBottomSheetViewModelStateDialogcheckVisibility = stateState.getDialogCheckVisibility();
                stickerBottomSheetViewModelStateDialogtext = stateState.getDialogText();
                stickerBottomSheetViewModelStateDialogstartswipingVisibility = stateState.getDialogStartSwipingVisibility();
                stickerBottomSheetViewModelStateDialogstickerUrl = stateState.getDialogStickerUrl();
                stickerBottomSheetViewModelStateDialogloadingVisibility = stateState.getDialogLoadingVisibility();
            }
        }
        // Example: after a flow update the flags are 1, and 1 & 7 = 1 refreshes every view, while
        // 1 & 4 = 0 leaves the listeners as they are.
        if ((dirtyFlags & 7L) != 0L) {
            this.cancelButton.setVisibility(stickerBottomSheetViewModelStateDialogcancelVisibility);
            this.confirmButton.setVisibility(stickerBottomSheetViewModelStateDialogconfirmVisibility);
            // The same loading visibility drives both loadingView and loadingSpinner, so the two
            // always show and hide together.
            this.loadingView.setVisibility(stickerBottomSheetViewModelStateDialogloadingVisibility);
            this.stickerImage.setVisibility(stickerBottomSheetViewModelStateDialogstickerimageVisibility);
            // loadImage runs on every state pass, including passes where only a visibility
            // changed.
            this.mBindingComponent.getImageBindingAdapter().loadImage(this.stickerImage, stickerBottomSheetViewModelStateDialogstickerUrl);
            this.checkIcon.setVisibility(stickerBottomSheetViewModelStateDialogcheckVisibility);
            this.loadingSpinner.setVisibility(stickerBottomSheetViewModelStateDialogloadingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTextView, stickerBottomSheetViewModelStateDialogtext);
            this.previewProfileButton.setVisibility(stickerBottomSheetViewModelStateDialogpreviewprofileVisibility);
            this.startSwipingButton.setVisibility(stickerBottomSheetViewModelStateDialogstartswipingVisibility);
        }
        // Only bit 2, set by invalidateAll, attaches the plain click listeners.
        if ((dirtyFlags & 4L) != 0L) {
            this.cancelButton.setOnClickListener(this.cancelCallback);
            this.confirmButton.setOnClickListener(this.confirmCallback);
            this.previewProfileButton.setOnClickListener(this.previewProfileCallback);
            this.startSwipingButton.setOnClickListener(this.startSwipingCallback);
        }
    }

    @Override
    public final void onViewClick(int callbackArg_0, View callbackArg_1) {
        // The id comes from the ClickCallback built in the constructor; if the view model is null,
        // each case returns without dispatching anything.
        int i = callbackArg_0;
        StickerBottomSheetViewModel<?> vm;
        switch (i) {
            case 1:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.dispatchAction(StickerBottomSheetAction.ConfirmStickerSelectionAction.INSTANCE);
                    return;
                }
                return;
            case 2:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.dispatchAction(StickerBottomSheetAction.CancelStickerConfirmationAction.INSTANCE);
                    return;
                }
                return;
            case 3:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.dispatchAction(StickerBottomSheetAction.StartSwipingAction.INSTANCE);
                    return;
                }
                return;
            case 4:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.dispatchAction(StickerBottomSheetAction.PreviewProfileAction.INSTANCE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 10 is the bindings[10] passed as the View argument to the super constructor.
        sViewsWithIds.put(2131362385, 10);
    }
}
