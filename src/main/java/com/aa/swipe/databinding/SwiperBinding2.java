/*
 * Binds the swiper screen, with its card, user list, game pad, tap buttons and close button, to a
 * SwiperViewModel and a ReactionDrawerViewModel. Two flows are observed: the swiper state as local
 * field 0 and the current layout id as local field 1. Their emissions and the two setters set
 * dirty bits, and executeBindings clears the bits and updates only the views whose masks match.
 * Five click callbacks feed onViewClick, which maps each source id to a SwiperAction sent to the
 * view model, and the binding component must supply a ListBackgroundStyler.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.aa.swipe.components.gamepad.AffinityGamePadBindingsKt;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.swiper.model.SwiperState;
import com.aa.swipe.swiper.toggle.model.SearchMode;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.elvodex.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

import app.swipe.updates.LayoutTypes;
import app.ui3.ListBackgroundStyler;

public class SwiperBinding2 extends SwiperFragmentBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These four keyed entries fill slots 16 to 19 of the bindings array; slots 0 to 15 come
        // from tagged views.
        sViewsWithIds.put(2131363225, 16);
        sViewsWithIds.put(2131363121, 17);
        sViewsWithIds.put(2131363689, 18);
        sViewsWithIds.put(2131361955, 19);
    }
    /**
     * One callback per source id: callback178 is id 1 on the close button, 179 is id 2 on the no
     * button, 180 is id 3 on super like, 181 is id 4 on yes and 182 is id 5 on the gem.
     */
    private final android.view.View.OnClickListener callback180;
    private final android.view.View.OnClickListener callback181;
    private final View.OnClickListener callback178;
    private final android.view.View.OnClickListener callback182;
    private final android.view.View.OnClickListener callback179;
    /**
     * Bits 0x1 state emission, 0x2 layout id emission, 0x4 drawer model set, 0x10 view model set,
     * 0x20 full invalidation; 0x40, 0x80, 0x400 and 0x800 record the button-visibility branch and
     * 0x100 and 0x200 the layout branch inside executeBindings.
     */
    private long dirtyFlags;
    /**
     * Views with no public field, updated only here: boundView3 follows loading visibility,
     * boundView5 and boundView15 follow userHasNotes, boundView8 shows when reactions are off,
     * boundView12 shows the yes image and boundView1 gets the top inset.
     */
    @NonNull
    private final android.widget.FrameLayout boundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView boundView12;
    @NonNull
    private final android.view.View boundView15;
    @NonNull
    private final android.widget.ProgressBar boundView3;
    @NonNull
    private final android.view.View boundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView8;

    public SwiperBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: sixteen tagged views plus the four keyed ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SwiperBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves one observer slot for each flow, index 0 for state and index
        // 1 for layout id.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.aa.swipe.components.gamepad.AffinityGamePadView) bindings[7]
            , (com.aa.swipe.ui.swipelottieanimationview.SwipeLottieAnimationView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.aa.swipe.reactions.reactionanimation.ReactionAnimationView) bindings[17]
            , (com.aa.swipe.realtime.RtnToastView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[18]
            );
        this.dirtyFlags = 0xffffffffffffffffL;
        // Fails at construction when the binding component is null, since executeBindings later
        // calls getListBackgroundStyler on it.
        ensureBindingComponentIsNotNull(ListBackgroundStyler.class);
        // Clears the tags that mapBindings used to locate each view.
        this.card.setTag(null);
        this.closeButton.setTag(null);
        this.fabNoNew.setTag(null);
        this.fabSuperLikeNew.setTag(null);
        this.fabYesNew.setTag(null);
        this.gamePad.setTag(null);
        this.gem.setTag(null);
        this.gemSpinBackground.setTag(null);
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView12 = (de.hdodenhof.circleimageview.CircleImageView) bindings[12];
        this.boundView12.setTag(null);
        this.boundView15 = (android.view.View) bindings[15];
        this.boundView15.setTag(null);
        this.boundView3 = (android.widget.ProgressBar) bindings[3];
        this.boundView3.setTag(null);
        this.boundView5 = (android.view.View) bindings[5];
        this.boundView5.setTag(null);
        this.boundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.boundView8.setTag(null);
        this.userRecycler.setTag(null);
        setRootTag(root);
        // Each callback forwards clicks to onViewClick with the source id given here, which is
        // what its switch matches.
        this.callback180 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        this.callback181 = new com.aa.swipe.generated.callback.ClickCallback(this, 4);
        this.callback178 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        this.callback182 = new com.aa.swipe.generated.callback.ClickCallback(this, 5);
        this.callback179 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        // Replaces the all-ones starting flags with 0x20, which lies in the 0x31, 0x32, 0x34 and
        // 0x20 masks, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * fieldId 0 is the whole-value change of the flow; it sets bit 0x1 so the state-driven views
     * and button listeners rebind on the next pass.
     */
    private boolean onChangeSwiperState(StateFlow<SwiperState> swiperState, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops other pending bits, but 0x20 still reaches the state, layout
                // and game pad blocks and also reapplies insets and the close listener.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwiperState((StateFlow<SwiperState>) object, fieldId);
            case 1 :
                // Local field 1 is the current layout id flow registered during executeBindings.
                return onChangeCurrentLayoutId((StateFlow<Integer>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 66 and 102 are the only variable ids accepted; returning true tells the caller the
        // variable was consumed.
        if (66 == variableId) {
            setReactionDrawerViewModel((com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel) variable);
        } else if (102 == variableId) {
            setViewModel((com.aa.swipe.swiper.viewmodel.SwiperViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setReactionDrawerViewModel(com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel ReactionDrawerViewModel) {
        this.mReactionDrawerViewModel = ReactionDrawerViewModel;
        synchronized(this) {
            // Bit 0x4 only meets mask 0x34, so a new drawer model rebinds the game pad state and
            // nothing else.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.aa.swipe.swiper.viewmodel.SwiperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x31, 0x32 and 0x34, so a new view model re-registers both
            // flows and refreshes the state, layout and game pad views.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    /**
     * Same pattern as onChangeSwiperState for local field 1; bit 0x2 alone refreshes just the card
     * stroke color and the list background.
     */
    public final boolean onChangeCurrentLayoutId(StateFlow<Integer> currentLayoutId, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mViewModel once and drops the tap if it is null, so clicks before a
        // model is set do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1 is the close button's callback.
                    viewModel.dispatchAction(com.aa.swipe.swiper.model.SwiperAction.CloseTapped.INSTANCE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 5 is the gem's callback, so tapping the gem sends NoteTapped.
                    viewModel.dispatchAction(com.aa.swipe.swiper.model.SwiperAction.NoteTapped.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2 is the no button.
                    viewModel.dispatchAction(com.aa.swipe.swiper.model.SwiperAction.NoTapped.INSTANCE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 4 is the yes button.
                    viewModel.dispatchAction(com.aa.swipe.swiper.model.SwiperAction.YesTapped.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3 is the super-like button.
                    viewModel.dispatchAction(com.aa.swipe.swiper.model.SwiperAction.SuperLikeTapped.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a change during binding sets a new
        // bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReactionDrawerViewModel reactionDrawerViewModel = mReactionDrawerViewModel;
        SwiperViewModel viewModel = mViewModel;
        boolean noReactionsVisible = false;
        // The version-two id is fetched only when bit 0x2, 0x10 or 0x20 is set; otherwise it stays
        // 0 and the layout comparison is skipped.
        int layoutVersionTwoId = (dirtyFlags & 0x32L) != 0 ? LayoutTypes.LayoutVersionTwo.getLayoutId() : 0;
        SwiperState viewModelStateValue = null;
        boolean isLayoutVersionTwo;
        boolean buttonVisibility;
        boolean notSpotlight;
        int cardStrokeColor;
        int yesFabResource;
        boolean buttonsEnabled;
        int loadingVisibility;
        boolean userHasNotes;
        int superLikeVisibility;
        int singleUserVisibility;

        // 0x37 covers every bit needing either flow; when only 0x4 is set, all values take the
        // defaults of the final else.
        if ((dirtyFlags & 0x37L) != 0) {
                // Starts true and is cleared below when the current layout id differs from the
                // version-two id.
                isLayoutVersionTwo = true;
                if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.State
                    StateFlow<SwiperState> viewModelState = null;
                    if (viewModel != null) {
                        viewModelState = viewModel.getState();
                    }
                    // Registering the current flow, or null, as local field 0 drops the earlier
                    // model's flow, so a replaced view model stops driving this binding.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                    if (viewModelState != null) {
                        // read viewModel.State.getValue()
                        viewModelStateValue = viewModelState.getValue();
                    }

                    boolean spotlight;
                    SearchMode yesMode;
                    // With no model or no emitted value the buttons end up disabled, hidden and
                    // without notes, and a null yesMode leads to yesFabResource 0.
                    if (viewModelStateValue != null) {
                        spotlight = viewModelStateValue.isSpotlight();
                        buttonsEnabled = viewModelStateValue.getButtonsEnabled();
                        buttonVisibility = viewModelStateValue.getButtonVisibility();
                        yesMode = viewModelStateValue.getYesMode();
                        loadingVisibility = viewModelStateValue.getLoadingVisibility();
                        userHasNotes = viewModelStateValue.getUserHasNotes();
                        superLikeVisibility = viewModelStateValue.getSuperLikeVisibility();
                        singleUserVisibility = viewModelStateValue.getSingleUserVisibility();
                    }
                    else {
                        spotlight = false;
                        buttonsEnabled = false;
                        buttonVisibility = false;
                        loadingVisibility = 0;
                        userHasNotes = false;
                        superLikeVisibility = 0;
                        singleUserVisibility = 0;
                        yesMode = null;
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    // Visible buttons set 0x880 and hidden ones 0x440; only the 0x880 bits let the
                    // reactions flag be read below, so hidden buttons skip that read.
                    if(buttonVisibility) {
                            dirtyFlags |= 0x880L;
                    }
                    else {
                            dirtyFlags |= 0x440L;
                    }
                }

                    notSpotlight = !spotlight;
                    // A null yes mode gives resource 0, passed unchanged to
                    // setImageResourceIfValid.
                    yesFabResource = yesMode != null ? yesMode.getLikeFabRes() : 0;
                }
                else {
                    notSpotlight = false;
                    yesFabResource = 0;
                    buttonsEnabled = false;
                    buttonVisibility = false;
                    loadingVisibility = 0;
                    userHasNotes = false;
                    superLikeVisibility = 0;
                    singleUserVisibility = 0;
                    viewModelStateValue = null;
                }

            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.getCurrentLayoutId()
                    StateFlow<Integer> viewModelCurrentLayoutId = null;
                    if (viewModel != null) {
                        viewModelCurrentLayoutId = viewModel.getCurrentLayoutId();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCurrentLayoutId);

                    // A null flow value is unboxed by safeUnbox instead of throwing; for example,
                    // an emitted layout id equal to the version-two id keeps isLayoutVersionTwo
                    // true, while any other id clears it.
                    if (safeUnbox(viewModelCurrentLayoutId != null ? viewModelCurrentLayoutId.getValue() : null) != layoutVersionTwoId) {
                        isLayoutVersionTwo = false;
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(isLayoutVersionTwo) {
                            // Records which layout branch was taken: 0x200 for version two, 0x100
                            // otherwise.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // the card outline color depends on the layout version
                    cardStrokeColor = getColorFromResource(this.card, isLayoutVersionTwo ? 2131099741 : 2131099742);
            }
            else {
                    // Without layout bits these defaults are never applied, because the layout
                    // block further down needs the same 0x32 mask.
                    cardStrokeColor = 0;
                    isLayoutVersionTwo = false;
            }
        }
        else {
            cardStrokeColor = 0;
            isLayoutVersionTwo = false;
            yesFabResource = 0;
            buttonsEnabled = false;
            loadingVisibility = 0;
            notSpotlight = false;
            buttonVisibility = false;
            userHasNotes = false;
            superLikeVisibility = 0;
            singleUserVisibility = 0;
        }

        boolean reactionsEnabled;
        boolean reactionsDisabled;
        // Entered only when this pass found the buttons visible; for example, visible buttons with
        // reactions off give reactionsEnabled false and reactionsDisabled true.
        if ((dirtyFlags & 0x880L) != 0) {

                if (viewModelStateValue != null) {
                    // read viewModel.State.getValue().getReactionsEnabled()
                    reactionsEnabled = viewModelStateValue.getReactionsEnabled();
                }
                else {
                    reactionsEnabled = false;
                }
                reactionsDisabled = (dirtyFlags & 0x80L) != 0 ? !reactionsEnabled : false;
        }
        else {
            reactionsEnabled = false;
            reactionsDisabled = false;
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // neither the game pad nor its replacement show while the buttons are hidden
                if (!buttonVisibility) {
                    reactionsDisabled = false;
                }
                if (!buttonVisibility) {
                    reactionsEnabled = false;
                }
                // Example: buttons visible and reactions off make noReactionsVisible true, so
                // boundView8 shows and the game pad hides; reactions on reverse that.
                noReactionsVisible = reactionsDisabled;
        }
        else {
            // Without state bits these values go unused, since the view block that applies them
            // also needs 0x31.
            reactionsEnabled = false;
        }

            if ((dirtyFlags & 0x31L) != 0) {
                // The enabled state and, through ViewBindingAdapter.setOnClick, the clickability
                // of each tap button follow buttonsEnabled, so a disabled button also stops
                // receiving clicks.
                this.card.setVisibility(singleUserVisibility);
                this.fabNoNew.setEnabled(buttonsEnabled);
                ViewBindingAdapter.setOnClick(this.fabNoNew, callback179, buttonsEnabled);
                this.fabSuperLikeNew.setEnabled(buttonsEnabled);
                this.fabSuperLikeNew.setVisibility(superLikeVisibility);
                ViewBindingAdapter.setOnClick(this.fabSuperLikeNew, callback180, buttonsEnabled);
                this.fabYesNew.setEnabled(buttonsEnabled);
                // One notSpotlight flag shows or hides the yes button, the gem and the gem
                // background together, so spotlight state removes all three at once.
                ViewExtensionsKt.setVisibleOrHide(this.fabYesNew, notSpotlight);
                ViewBindingAdapter.setOnClick(this.fabYesNew, callback181, buttonsEnabled);
                ViewExtensionsKt.setVisibleOrHide(this.gamePad, reactionsEnabled);
                this.gem.setEnabled(buttonsEnabled);
                ViewExtensionsKt.setVisibleOrHide(this.gem, notSpotlight);
                ViewBindingAdapter.setOnClick(this.gem, callback182, buttonsEnabled);
                ViewExtensionsKt.setVisibleOrHide(this.gemSpinBackground, notSpotlight);
                // The yes image follows the current search mode's like resource, or 0 when no mode
                // is known.
                ViewExtensionsKt.setImageResourceIfValid(this.boundView12, yesFabResource);
                ViewExtensionsKt.setVisibleOrHide(this.boundView15, userHasNotes);
                this.boundView3.setVisibility(loadingVisibility);
                ViewExtensionsKt.setVisibleOrHide(this.boundView5, userHasNotes);
                ViewExtensionsKt.setVisibleOrHide(this.boundView8, noReactionsVisible);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // Stroke color and list background both follow isLayoutVersionTwo, the background
                // applied by the binding component's ListBackgroundStyler.
                this.card.setStrokeColor(cardStrokeColor);
                mBindingComponent.getListBackgroundStyler().applyBackground(userRecycler, isLayoutVersionTwo);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // Insets and the close listener read no observed value, so they run only on a full
                // invalidation and not on each state emission.
                ViewExtensionsKt.applyBottomInsetMarginToView(this.card, card.getResources().getDimension(2131166103), false);
                this.closeButton.setOnClickListener(this.callback178);
                ViewExtensionsKt.applyBottomInsetMarginToView(this.gamePad, gamePad.getResources().getDimension(2131166101), false);
                ViewExtensionsKt.applyTopInsetMargin(this.boundView1, boundView1.getResources().getDimension(2131166101));
                ViewExtensionsKt.applyBottomInsetMarginToView(this.boundView15, boundView15.getResources().getDimension(2131166101), false);
                ViewExtensionsKt.applyBottomInsetMarginToView(this.boundView8, boundView8.getResources().getDimension(2131166101), false);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // The game pad gets both models when either is set or on full invalidation; a
                // state emission alone does not call bindState.
                AffinityGamePadBindingsKt.bindState(this.gamePad, viewModel, reactionDrawerViewModel, null, null, null);
            }
    }

}
