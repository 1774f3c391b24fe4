/*
 * Binds a confirmation layout with edit, delete and send buttons and turns each tap into an action
 * sent to the view model. The constructor resolves the views, creates one click callback per
 * button with its own source id, and schedules a first binding pass. executeBindings then attaches
 * debounced listeners and inset margins, but only when the rebind-all flag is set. onViewClick
 * maps each source id to its action and reads the view model when the tap happens, so setViewModel
 * does not need to update any view. Dirty flags are read and written only while holding the
 * object's lock.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.conversation.areyousure.model.AreYouSureAction;
import com.aa.swipe.generated.callback.ClickCallback;

public class AreYouSureBinding2 extends AreYouSureBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The description and title have no binding expressions, so their view ids are mapped to slots
     * 5 and 6 of the bindings array. Slots 1 to 4 are found by their binding tags, and slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.are_you_sure_desc, 5);
        sViewsWithIds.put(R.id.are_you_sure_title, 6);
    }
    /**
     * This is the root view in slot 0; it is kept only so that its binding tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The ids differ from the names: 143 is source 1 (edit), 144 is 2 (delete), 145 is 3 (send).
     * Each id must match its case in onViewClick.
     */
    private final View.OnClickListener mCallback144;
    private final View.OnClickListener mCallback145;
    private final View.OnClickListener mCallback143;

    public AreYouSureBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds 7 views, indices 0 to 6. sIncludes is null because the layout
        // includes no bound sub-layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AreYouSureBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange
        // always returns false. Each cast must match the type of the view in that slot, otherwise
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.areYouSureDelete.setTag(null);
        this.areYouSureEdit.setTag(null);
        this.areYouSureImage.setTag(null);
        this.areYouSureSend.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll so that the first executeBindings pass
        // can attach them.
        mCallback144 = new ClickCallback(this, 2);
        mCallback145 = new ClickCallback(this, 3);
        mCallback143 = new ClickCallback(this, 1);
        // This replaces the all-ones starting flags with the rebind-all bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: bit 0x2 on its own triggers every view update
                // in executeBindings, so keeping other bits would change nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, counts as pending until
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected here; the view model reaches this binding only through
        // setViewModel.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(com.aa.swipe.conversation.areyousure.viewmodel.AreYouSureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings acts only on 0x2. A new view model
            // therefore changes no view and is used from the next tap on.
            mDirtyFlags |= 0x1L;
        }
        // binding id of the view model variable
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // An id outside 1 to 3 matches no case, and the tap does nothing.
        switch(sourceId) {
            case 1: {
                // The view model is read once into a local, so the null check and the dispatch use
                // the same reference.
                com.aa.swipe.conversation.areyousure.viewmodel.AreYouSureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap that arrives before any view model is set is dropped without effect.
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchAction(AreYouSureAction.EditClicked.INSTANCE);
                }
                break;
            }
            case 2: {
                com.aa.swipe.conversation.areyousure.viewmodel.AreYouSureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchAction(AreYouSureAction.DeleteClicked.INSTANCE);
                }
                break;
            }
            case 3: {
                com.aa.swipe.conversation.areyousure.viewmodel.AreYouSureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dispatchAction(AreYouSureAction.SendAnywaysClicked.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A change made while views
            // are being updated then sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is true only after construction or invalidateAll, so listeners and margins are
        // attached once, not on every view model change.
        if ((dirtyFlags & 0x2L) != 0) {
                com.elvodex.util.ViewExtensionsKt.setDebouncedClickListener(this.areYouSureDelete, mCallback144);
                com.elvodex.util.ViewExtensionsKt.setDebouncedClickListener(this.areYouSureEdit, mCallback143);
                // The dimension is read from resources at bind time, so it follows the current
                // configuration.
                com.elvodex.util.ViewExtensionsKt.applyTopInsetMargin(this.areYouSureImage, this.areYouSureImage.getResources().getDimension(2131166104));
                com.elvodex.util.ViewExtensionsKt.setDebouncedClickListener(this.areYouSureSend, mCallback145);
                com.elvodex.util.ViewExtensionsKt.applyBottomInsetMarginToView(this.areYouSureSend, this.areYouSureSend.getResources().getDimension(2131166114), false);
        }
    }
    /**
     * Every bit starts set, which hasPendingBindings reports as pending; the constructor's
     * invalidateAll replaces this with 0x2 before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): rebind all
    flag mapping end*/
}
