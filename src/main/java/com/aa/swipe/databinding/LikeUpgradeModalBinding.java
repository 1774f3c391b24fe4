/*
 * Binds a modal that offers a regular like, a note and a super-like choice. It is driven by a view
 * model's StateFlow of modal state and by a thumbnail string. executeBindings registers that
 * StateFlow in observable slot 0, so each new value sets bit 0x1 through onFieldChange and
 * onStateChanged, and another pass follows. The state's noteModal flag switches between two groups
 * of views, and modalButtonsEnabled enables or disables the buttons. The thumbnail is loaded into
 * both user images. Four debounced click listeners, attached once, each send a fixed action object
 * to the view model.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

/**
 * Implements the click listener interface so that the four ClickCallback instances report back
 * through onViewClick, each with its own source id.
 */
public class LikeUpgradeModalBinding extends SuperLikeNoteBinding  implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views are found by id alone and get array slots 11 to 13. They are passed to the
        // base class but never updated in this class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notes_text_input, 11);
        sViewsWithIds.put(R.id.super_like_text_3, 12);
        sViewsWithIds.put(R.id.super_like_text_4, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Visible only when noteModal is false.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Visible only when noteModal is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Source id 4 and attached to notesRegularButton; a click dispatches
     * RegularLikeNotesModalSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Source id 2 and attached to notesSendButton; a click dispatches NotesSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Source id 3 and attached to galteRexRegularButton; a click dispatches RegularLikeSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Source id 1 and attached to galteRexSendButton; a click dispatches SuperLikeSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    // item id for this ViewModel
    private static final int mViewModelId = 102;

    // item id for this String
    private static final int mThumbnailId = 95;


    public LikeUpgradeModalBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 sizes the array for slots 0 to 13, covering the tagged views and the three views
        // found by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LikeUpgradeModalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, and executeBindings uses it for the state StateFlow.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            );
        // loadImage in executeBindings goes through mBindingComponent, so construction checks at
        // the start that a component providing UserBindingAdapters was given.
        this.ensureBindingComponentIsNotNull(com.aa.swipe.user.bindingadapters.UserBindingAdapters.class);
        this.likeUpgradeNoteImageContainer.setTag(null);
        this.likeUpgradeNoteUserImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.notesRegularButton.setTag(null);
        this.notesSendButton.setTag(null);
        this.galteRexImageContainer.setTag(null);
        this.galteRexRegularButton.setTag(null);
        this.galteRexSendButton.setTag(null);
        this.galteRexUserImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.aa.swipe.generated.callback.ClickCallback(this, 4);
        mCallback15 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback16 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        // The four callbacks are created once and attached only on a full invalidate, so the
        // buttons keep the same instances across rebinds.
        mCallback14 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Invalidate in case of data change
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in all three masks that executeBindings tests (0xd, 0xa and 0x8). A full
            // invalidate therefore redraws the state views, reloads both images and attaches the
            // listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // Only slot 0 is ever registered, so any other id falls through to false.
        switch (variableId) {
            case 0 :
                return onStateChanged((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swiper.model.LikeUpgradeModalState>) variable, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swiper.model.LikeUpgradeModalState> ViewModelState, int fieldId) {
        // Field id 0 means the whole value changed. Setting bit 0x1 and returning true tells the
        // base class to schedule a rebind that reads the new state.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type for a known id fails at the cast.
        if (mThumbnailId == variableId) {
            setThumbnail((String) variable);
        } else if (mViewModelId == variableId) {
            setViewModel((com.aa.swipe.swiper.viewmodel.LikeUpgradeModalViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setThumbnail(@Nullable String Thumbnail) {
        this.mThumbnail = Thumbnail;
        synchronized(this) {
            // Only the 0xa mask tests bit 0x2, so a new thumbnail reloads the images and leaves
            // visibility and buttons as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(mThumbnailId);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.swiper.viewmodel.LikeUpgradeModalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in the 0xd mask, because a new view model brings a new StateFlow that
            // must be read and registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mViewModelId);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes that arrive during this pass set
            // new bits for another pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // update UI
        // localize variables for thread safety
        // String
        java.lang.String Thumbnail = mThumbnail;
        // ViewModelState.modalButtonsEnabled
        boolean ViewModelStateModalButtonsEnabled = false;
        // ViewModelState
        com.aa.swipe.swiper.model.LikeUpgradeModalState ViewModelState = null;
        // ViewModelState.noteModal ? View.GONE : View.VISIBLE
        int ViewModelStateNoteModalGONEVISIBLE = 0;
        // ViewModelState.noteModal
        boolean ViewModelStateNoteModal = false;
        // ViewModelState.noteModal ? View.VISIBLE : View.GONE
        int ViewModelStateNoteModalVISIBLEGONE1 = 0;
        // ViewModelState.noteModal != true
        boolean ViewModelStateNoteModalTrue = false;
        // ViewModelState.noteModal ? View.GONE : View.VISIBLE
        int ViewModelStateNoteModalGONEVISIBLE1 = 0;
        // ViewModelState != null
        boolean ViewModelStateJavaLangObjectNull = false;
        // ViewModel
        com.aa.swipe.swiper.viewmodel.LikeUpgradeModalViewModel ViewModel = mViewModel;
        // ViewModel.getState()
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.swiper.model.LikeUpgradeModalState> ViewModelGetState = null;

        // 0xd covers the state value (0x1), the view model (0x4) and a full invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.getState()
                    ViewModelGetState = ViewModel.getState();
                }
                // Registering again on each pass moves the slot-0 observer to the current view
                // model's flow, or clears it when the flow is null, so later values arrive in
                // onStateChanged.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelGetState);


                if (ViewModelGetState != null) {
                    // read ViewModelState
                    ViewModelState = ViewModelGetState.getValue();
                }


                // read ViewModelState != null
                ViewModelStateJavaLangObjectNull = (ViewModelState) != (null);


                // A null view model, flow or state leaves both flags false. That shows the group
                // without the note, with every button disabled.
                if (ViewModelStateJavaLangObjectNull) {
                    // read ViewModelState.modalButtonsEnabled
                    ViewModelStateModalButtonsEnabled = ViewModelState.getModalButtonsEnabled();
                    // read ViewModelState.noteModal
                    ViewModelStateNoteModal = ViewModelState.isNoteModal();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(ViewModelStateNoteModal) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }


                // read ViewModelState.noteModal ? View.GONE : View.VISIBLE
                ViewModelStateNoteModalGONEVISIBLE = ((ViewModelStateNoteModal) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewModelState.noteModal ? View.VISIBLE : View.GONE
                ViewModelStateNoteModalVISIBLEGONE1 = ((ViewModelStateNoteModal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModelState.noteModal != true
                ViewModelStateNoteModalTrue = (ViewModelStateNoteModal) != (true);
            if((dirtyFlags & 0xdL) != 0) {
                if(ViewModelStateNoteModalTrue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ViewModelState.noteModal ? View.GONE : View.VISIBLE
                ViewModelStateNoteModalGONEVISIBLE1 = ((ViewModelStateNoteModal) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished

        if ((dirtyFlags & 0xdL) != 0) {

            // There are two mutually exclusive groups. When noteModal is true, the note image
            // container, mboundView9 and notesSendButton show. When it is false,
            // galteRexImageContainer, mboundView10 and galteRexSendButton show. The two
            // regular buttons stay visible and always get opposite values for setButtonStyle.
            this.likeUpgradeNoteImageContainer.setVisibility(ViewModelStateNoteModalVISIBLEGONE1);
            this.mboundView10.setVisibility(ViewModelStateNoteModalGONEVISIBLE1);
            this.mboundView9.setVisibility(ViewModelStateNoteModalVISIBLEGONE1);
            // Example: a state with noteModal true and modalButtonsEnabled false shows
            // likeUpgradeNoteImageContainer, mboundView9 and notesSendButton, hides the other
            // group, and leaves the buttons disabled.
            this.notesRegularButton.setClickable(ViewModelStateModalButtonsEnabled);
            this.notesRegularButton.setEnabled(ViewModelStateModalButtonsEnabled);
            com.elvodex.util.ViewExtensionsKt.setButtonStyle(this.notesRegularButton, ViewModelStateNoteModal);
            this.notesSendButton.setClickable(ViewModelStateModalButtonsEnabled);
            this.notesSendButton.setEnabled(ViewModelStateModalButtonsEnabled);
            this.notesSendButton.setVisibility(ViewModelStateNoteModalVISIBLEGONE1);
            this.galteRexImageContainer.setVisibility(ViewModelStateNoteModalGONEVISIBLE);
            com.elvodex.util.ViewExtensionsKt.setButtonStyle(this.galteRexRegularButton, ViewModelStateNoteModalTrue);
            this.galteRexRegularButton.setClickable(ViewModelStateModalButtonsEnabled);
            this.galteRexRegularButton.setEnabled(ViewModelStateModalButtonsEnabled);
            this.galteRexSendButton.setEnabled(ViewModelStateModalButtonsEnabled);
            this.galteRexSendButton.setVisibility(ViewModelStateNoteModalGONEVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both images get the same thumbnail, so whichever group is visible shows it; null is
            // passed for the adapter's other three arguments.
            this.mBindingComponent.getUserBindingAdapters().loadImage(this.likeUpgradeNoteUserImage, null, Thumbnail, null, null);
            this.mBindingComponent.getUserBindingAdapters().loadImage(this.galteRexUserImage, null, Thumbnail, null, null);
        }
        // Runs only on a full invalidate, so each button keeps its callback for the life of the
        // binding unless invalidateAll runs again.
        if ((dirtyFlags & 0x8L) != 0) {

            com.elvodex.util.ViewExtensionsKt.setDebouncedClickListener(this.notesRegularButton, mCallback17);
            com.elvodex.util.ViewExtensionsKt.setDebouncedClickListener(this.notesSendButton, mCallback15);
            com.elvodex.util.ViewExtensionsKt.setDebouncedClickListener(this.galteRexRegularButton, mCallback16);
            com.elvodex.util.ViewExtensionsKt.setDebouncedClickListener(this.galteRexSendButton, mCallback14);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number each ClickCallback was built with, and it picks which action
        // object is dispatched.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                com.aa.swipe.swiper.viewmodel.LikeUpgradeModalViewModel ViewModel = mViewModel;



                // When no view model is set, the click is ignored. Each case dispatches a
                // singleton action object, so a click carries no data from the view.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.dispatchAction(com.aa.swipe.swiper.model.LikeUpgradeModalAction.SuperLikeSelected.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                com.aa.swipe.swiper.viewmodel.LikeUpgradeModalViewModel ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.dispatchAction(com.aa.swipe.swiper.model.LikeUpgradeModalAction.NotesSelected.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                com.aa.swipe.swiper.viewmodel.LikeUpgradeModalViewModel ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.dispatchAction(com.aa.swipe.swiper.model.LikeUpgradeModalAction.RegularLikeSelected.INSTANCE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                com.aa.swipe.swiper.viewmodel.LikeUpgradeModalViewModel ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.dispatchAction(com.aa.swipe.swiper.model.LikeUpgradeModalAction.RegularLikeNotesModalSelected.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModelState
        flag 1 (0x2L): String
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
