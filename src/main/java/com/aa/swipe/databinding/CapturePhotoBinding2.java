/*
 * Binds a photo-capture screen to a CapturePhotoViewModel. It watches two sources from the view
 * model: the minimum photo count, a StatefulLiveData, and the screen state, a StateFlow. A change
 * to either only sets a bit in mDirtyFlags and asks for a rebind. Later, executeBindings takes the
 * bits and writes only the view groups they select. Clicks on the six photo slots, the six close
 * buttons, continue and skip go through ClickCallback ids 1 to 14 into onViewClick, which sends a
 * matching CapturePhotoAction to the current view model.
 */
package com.aa.swipe.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.ViewBindingAdapter;
import com.aa.swipe.capturephoto.model.CapturePhotoAction;
import com.aa.swipe.capturephoto.model.CapturePhotoState;
import com.aa.swipe.capturephoto.viewmodel.CapturePhotoViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.elvodex.util.ViewExtensionsKt;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.appcompat.content.res.AppCompatResources;
import app.di6.OnboardingHelper;
import kotlinx.coroutines.flow.StateFlow;
import app.livedata.StatefulLiveData;

public class CapturePhotoBinding2 extends CapturePhotoBinding implements ClickCallback.ClickListener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs resource ids of views that carry no binding tag with their slot in the array built by
     * mapBindings; these are slots 22 to 40, which the private constructor casts from objArr.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Views that have bindings but no field in the base class: frames 10, 3 and 7 get backgrounds
     * picked by the photo count, and image 4 is shown or hidden by the primary photo badge flag.
     */
    @NonNull
    private final FrameLayout mboundView10;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final FrameLayout mboundView7;
    /**
     * Each listener is a ClickCallback whose id is its number minus 95, so 96 becomes 1 and 109
     * becomes 14; onViewClick switches on that id.
     */
    private final View.OnClickListener mCallback100;
    private final View.OnClickListener mCallback101;
    private final View.OnClickListener mCallback102;
    private final View.OnClickListener mCallback103;
    private final View.OnClickListener mCallback104;
    private final View.OnClickListener mCallback105;
    private final View.OnClickListener mCallback106;
    private final View.OnClickListener mCallback107;
    private final View.OnClickListener mCallback108;
    private final View.OnClickListener mCallback109;
    private final View.OnClickListener mCallback96;
    private final View.OnClickListener mCallback97;
    private final View.OnClickListener mCallback98;
    private final View.OnClickListener mCallback99;
    // Bits: 0x1 slot count, 0x2 state, 0x4 view model, 0x8 full rebind; higher bits are derived during binding.
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362222, 22);
        sViewsWithIds.put(2131363416, 23);
        sViewsWithIds.put(2131363005, 24);
        sViewsWithIds.put(2131363068, 25);
        sViewsWithIds.put(2131362609, 26);
        sViewsWithIds.put(2131363069, 27);
        sViewsWithIds.put(2131362611, 28);
        sViewsWithIds.put(2131363070, 29);
        sViewsWithIds.put(2131362613, 30);
        sViewsWithIds.put(2131363006, 31);
        sViewsWithIds.put(2131363071, 32);
        sViewsWithIds.put(2131362615, 33);
        sViewsWithIds.put(2131363072, 34);
        sViewsWithIds.put(2131362617, 35);
        sViewsWithIds.put(2131363073, 36);
        sViewsWithIds.put(2131362619, 37);
        sViewsWithIds.put(2131362643, 38);
        sViewsWithIds.put(2131362644, 39);
        sViewsWithIds.put(2131363546, 40);
    }

    public CapturePhotoBinding2(@Nullable DataBindingComponent DataBindingComponent, @NonNull View view) {
        // Forty-one is the number of array slots, 0 to 40, matching the highest index in
        // sViewsWithIds and in the constructor's casts.
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 41, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0, a change of the observed value itself, marks the state bit 0x2; returning
     * true tells the caller the change affects the bindings, while false ignores it.
     */
    private boolean onStateChanged(StateFlow<CapturePhotoState> StateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, so it replaces any waiting bits with 0x8; because
            // 0x8 is inside both masks 0xd and 0xe, every view group is still rebound.
            this.mDirtyFlags = 0x8;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observed, int fieldId) {
        // These local ids must match the registrations in executeBindings: 0 is the photo-count
        // live data, 1 is the state flow.
        switch (localFieldId) {
            case 0:
                return onSlotCountChanged((StatefulLiveData) observed, fieldId);
            case 1:
                return onStateChanged((StateFlow) observed, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 102 is accepted, the same value setViewModel passes as 0x66; any other
        // id returns false so the caller knows the variable was not taken, and a wrong object type
        // throws ClassCastException at the cast.
        if (102 != variableId) return false;
        setViewModel((CapturePhotoViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable CapturePhotoViewModel CapturePhotoViewModel) {
        this.mViewModel = CapturePhotoViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }

        this.notifyPropertyChanged(0x66);
        super.requestRebind();
    }

    /**
     * Same pattern as onStateChanged for the photo-count live data, marking bit 0x1 only for
     * fieldId 0.
     */
    public final boolean onSlotCountChanged(StatefulLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClick(int callbackId, View view) {
        MviViewModel vm;
        switch (callbackId) {
            case 1:
                vm = mViewModel;
                if (vm != null) {
                    vm.dispatchAction(CapturePhotoAction.AddPhotoClicked.INSTANCE);
                }
                return;
            case 2:
                vm = mViewModel;
                if (vm != null) {
                    CapturePhotoAction.DeletePhotoClicked.build(0);
                    vm.dispatchAction(CapturePhotoAction.DeletePhotoClicked.build(0));
                }
                return;
            case 3:
                vm = mViewModel;
                if (vm != null) {
                    vm.dispatchAction(CapturePhotoAction.AddPhotoClicked.INSTANCE);
                }
                return;
            case 4:
                vm = mViewModel;
                if (vm != null) {
                    CapturePhotoAction.DeletePhotoClicked.build(1);
                    vm.dispatchAction(CapturePhotoAction.DeletePhotoClicked.build(1));
                }
                return;
            case 5:
                vm = mViewModel;
                if (vm != null) {
                    vm.dispatchAction(CapturePhotoAction.AddPhotoClicked.INSTANCE);
                }
                return;
            case 6:
                vm = mViewModel;
                if (vm != null) {
                    CapturePhotoAction.DeletePhotoClicked.build(2);
                    vm.dispatchAction(CapturePhotoAction.DeletePhotoClicked.build(2));
                }
                return;
            case 7:
                vm = mViewModel;
                if (vm != null) {
                    vm.dispatchAction(CapturePhotoAction.AddPhotoClicked.INSTANCE);
                }
                return;
            case 8:
                vm = mViewModel;
                if (vm != null) {
                    CapturePhotoAction.DeletePhotoClicked.build(3);
                    vm.dispatchAction(CapturePhotoAction.DeletePhotoClicked.build(3));
                }
                return;
            case 9:
                vm = mViewModel;
                if (vm != null) {
                    vm.dispatchAction(CapturePhotoAction.AddPhotoClicked.INSTANCE);
                }
                return;
            case 10:
                vm = mViewModel;
                if (vm != null) {
                    CapturePhotoAction.DeletePhotoClicked.build(4);
                    vm.dispatchAction(CapturePhotoAction.DeletePhotoClicked.build(4));
                }
                return;
            case 11:
                vm = mViewModel;
                if (vm != null) {
                    vm.dispatchAction(CapturePhotoAction.AddPhotoClicked.INSTANCE);
                }
                return;
            case 12:
                vm = mViewModel;
                if (vm != null) {
                    CapturePhotoAction.DeletePhotoClicked.build(5);
                    vm.dispatchAction(CapturePhotoAction.DeletePhotoClicked.build(5));
                }
                return;
            case 13:
                vm = mViewModel;
                if (vm != null) {
                    vm.dispatchAction(CapturePhotoAction.ContinueSelected.INSTANCE);
                }
                return;
            case 14:
                vm = mViewModel;
                if (vm != null) {
                    vm.dispatchAction(CapturePhotoAction.SkipSelected.INSTANCE);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being written sets new bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 0xd covers the count, view model and full-rebind bits; mask 0xe covers the state,
        // view model and full-rebind bits; 0xf is any of them.
        CapturePhotoViewModel vm = this.mViewModel;
        Drawable leftPhotoBg = null;
        boolean closeEnabled = false;
        boolean continueEnabled = false;
        boolean onboardingFontUpdatesEnabled = false;
        Drawable rightPhotoBg = null;
        boolean skipVisible = false;
        Drawable centerPhotoBg = null;
        boolean showEnhancedOnboardingInfo = false;
        boolean primaryPhotoBadgeVisibility = false;
        int progressVisibility = 0;
        boolean photoSlotTwoClickable = false;
        boolean photoSlotOneClickable = false;
        boolean photoSlotThreeClickable = false;
        boolean photoSlotFourClickable = false;
        boolean photoSlotSixClickable = false;
        boolean photoSlotFiveClickable = false;
        if ((dirtyFlags & 0xfL) != 0L) {
            long l;
            if ((dirtyFlags & 0xdL) != 0L) {
                int drawableId;
                StatefulLiveData<Integer> minimumPhotosRequired = null;
                if (vm != null) {
                    // The live data is fetched again from the current model and registered at
                    // local id 0, so the observer moves to a new model's data when the model is
                    // replaced.
                    minimumPhotosRequired = vm.getMinimumPhotosRequired();
                }
                this.updateLiveDataRegistration(0, minimumPhotosRequired);

                // safeUnbox turns a missing value into 0, so an empty live data or a null model
                // leaves all three thresholds false.
                int requiredCount = ViewDataBinding.safeUnbox(minimumPhotosRequired != null ? minimumPhotosRequired.getValue() : null);
                // Example: a count of 2 gives left true, right true and center false, so frames 3
                // and 7 get the same drawable and frame 10 gets the other one.
                boolean centerThreshold = requiredCount >= 3;
                boolean leftThreshold = requiredCount >= 1;
                boolean rightThreshold = requiredCount >= 2;
                // Each threshold also records its branch as a bit, from 0x10 to 0x800, in the
                // local copy of the flags.
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (centerThreshold) {
                        l = 0x20L;
                    } else {
                        l = 0x10L;
                    }
                    dirtyFlags |= l;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (leftThreshold) {
                        l = 0x800L;
                    } else {
                        l = 0x400L;
                    }
                    dirtyFlags |= l;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (rightThreshold) {
                        l = 0x200L;
                    } else {
                        l = 0x100L;
                    }
                    dirtyFlags |= l;
                }
                if (centerThreshold) {
                    drawableId = 2131230942;
                } else {
                    drawableId = 2131230941;
                }
                // Each frame's drawable is loaded with that frame's own context.
                centerPhotoBg = AppCompatResources.getDrawable(this.mboundView10.getContext(), drawableId);
                Context context = this.mboundView3.getContext();
                if (leftThreshold) {
                    drawableId = 2131230942;
                } else {
                    drawableId = 2131230941;
                }

                leftPhotoBg = AppCompatResources.getDrawable(context, drawableId);
                Context rightContext = this.mboundView7.getContext();
                if (rightThreshold) {
                    drawableId = 2131230942;
                } else {
                    drawableId = 2131230941;
                }
                rightPhotoBg = AppCompatResources.getDrawable(rightContext, drawableId);
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                StateFlow<CapturePhotoState> stateFlow = null;
                CapturePhotoState state = null;
                boolean deleteInProgress = false;
                if (vm != null) {
                    stateFlow = vm.getState();
                }
                // The flow is registered at local id 1, matching the case in onFieldChange; only
                // the current value is read here, and a null flow or null value leaves every flag
                // at its default.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateFlow);
                if (stateFlow != null) {
                    state = stateFlow.getValue();
                }
                if (state != null) {
                    photoSlotFiveClickable = state.getPhotoSlotFiveClickable();
                    onboardingFontUpdatesEnabled = state.getOnboardingFontUpdatesEnabled();
                    continueEnabled = state.getContinueEnabled();
                    photoSlotOneClickable = state.getPhotoSlotOneClickable();
                    photoSlotSixClickable = state.getPhotoSlotSixClickable();
                    photoSlotFourClickable = state.getPhotoSlotFourClickable();
                    photoSlotTwoClickable = state.getPhotoSlotTwoClickable();
                    showEnhancedOnboardingInfo = state.getEnhancedOnboardingViewVisible();
                    deleteInProgress = state.getDeleteInProgress();
                    primaryPhotoBadgeVisibility = state.getPrimaryPhotoBadgeVisibility();
                    progressVisibility = state.getProgressVisibility();
                    photoSlotThreeClickable = state.getPhotoSlotThreeClickable();
                    skipVisible = state.getSkipVisible();
                }
                // 0x80 marks that skip is allowed and 0x40 that it is not; the line that computes
                // enhancedInfoHidden reads 0x80.
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (skipVisible) {
                        l = 0x80L;
                    } else {
                        l = 0x40L;
                    }
                    dirtyFlags |= l;
                }
                // Photos cannot be removed while a delete is running.
                closeEnabled = !deleteInProgress;
            }
        }
        // This is computed only when 0x80 is set, so enhancedInfoHidden stays false unless skip
        // was allowed, or on the first pass, where the flags start as all ones.
        boolean enhancedInfoHidden = (dirtyFlags & 0x80L) != 0L ? !showEnhancedOnboardingInfo : false;
        boolean skipShown = false;
        if ((dirtyFlags & 0xeL) != 0L) {
            // Skip is shown only when allowed and the enhanced onboarding info is hidden.
            if (skipVisible) {
                // Example: skipVisible true with the enhanced info shown hides skip, while
                // skipVisible true with it hidden shows skip; skipVisible false always hides it.
                skipShown = enhancedInfoHidden;
            } else {
                skipShown = false;
            }
            // setOnClick attaches the listener and sets clickability to the flag, so during a
            // delete every close button stays attached but cannot be clicked.
            ViewBindingAdapter.setOnClick(this.close1, this.mCallback97, closeEnabled);
            ViewBindingAdapter.setOnClick(this.close2, this.mCallback99, closeEnabled);
            ViewBindingAdapter.setOnClick(this.close3, this.mCallback101, closeEnabled);
            ViewBindingAdapter.setOnClick(this.close4, this.mCallback103, closeEnabled);
            ViewBindingAdapter.setOnClick(this.close5, this.mCallback105, closeEnabled);
            ViewBindingAdapter.setOnClick(this.close6, this.mCallback107, closeEnabled);
            this.continueBtn.setEnabled(continueEnabled);
            ViewExtensionsKt.setVisibleOrHide(this.enhancedOnboardingInfo, showEnhancedOnboardingInfo);
            // Each photo slot uses its own clickable flag from the state, so a slot can stop
            // accepting clicks without losing its listener.
            ViewBindingAdapter.setOnClick(this.image1Container, this.mCallback96, photoSlotOneClickable);
            ViewBindingAdapter.setOnClick(this.image2Container, this.mCallback98, photoSlotTwoClickable);
            ViewBindingAdapter.setOnClick(this.image3Container, this.mCallback100, photoSlotThreeClickable);
            ViewBindingAdapter.setOnClick(this.image4Container, this.mCallback102, photoSlotFourClickable);
            ViewBindingAdapter.setOnClick(this.image5Container, this.mCallback104, photoSlotFiveClickable);
            ViewBindingAdapter.setOnClick(this.image6Container, this.mCallback106, photoSlotSixClickable);
            ViewExtensionsKt.setVisibleOrHide(this.mboundView4, primaryPhotoBadgeVisibility);
            // The value is passed on as a View visibility constant; the default 0 is View.VISIBLE.
            this.progressIndicator.setVisibility(progressVisibility);
            // The helper comes from the binding component, which the constructor checks for an
            // OnboardingHelper before any binding runs.
            this.mBindingComponent.getOnboardingHelper().applyOnboardingFont(this.prompt, onboardingFontUpdatesEnabled, false, false);
            ViewExtensionsKt.setVisibleOrHide(this.skip, skipShown);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // The continue and skip listeners never change, so they are attached only on a full
            // rebind; the continue button's enabled state comes from the state group above.
            this.continueBtn.setOnClickListener(mCallback108);
            this.skip.setOnClickListener(mCallback109);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // The backgrounds computed in the photo-count group are applied only when that group
            // was dirty.
            ViewBindingAdapter.setBackground(this.mboundView10, centerPhotoBg);
            ViewBindingAdapter.setBackground(this.mboundView3, leftPhotoBg);
            ViewBindingAdapter.setBackground(this.mboundView7, rightPhotoBg);
        }
    }

    private CapturePhotoBinding2(@Nullable DataBindingComponent DataBindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // The 2 passed to the base class is the number of observed local fields, ids 0 and 1; each
        // objArr index is the slot that mapBindings filled for that view.
        super(DataBindingComponent, view, 2, (ImageView) objArr[5], (ImageView) objArr[8], (ImageView) objArr[11],
                (ImageView) objArr[13], (ImageView) objArr[15], (ImageView) objArr[17], (ScrollView) objArr[22],
                (Button) objArr[20], (ConstraintLayout) objArr[19],
                (ShapeableImageView) objArr[26], (FrameLayout) objArr[2], (ShapeableImageView) objArr[28], (FrameLayout) objArr[6],
                (ShapeableImageView) objArr[30], (FrameLayout) objArr[9], (ShapeableImageView) objArr[33], (FrameLayout) objArr[12],
                (ShapeableImageView) objArr[35], (FrameLayout) objArr[14], (ShapeableImageView) objArr[37], (FrameLayout) objArr[16],
                (ImageView) objArr[38], (TextView) objArr[39], (ConstraintLayout) objArr[24], (ConstraintLayout) objArr[31],
                (ProgressBar) objArr[18], (ProgressBar) objArr[25], (ProgressBar) objArr[27], (ProgressBar) objArr[29],
                (ProgressBar) objArr[32], (ProgressBar) objArr[34], (ProgressBar) objArr[36], (TextView) objArr[1],
                (ConstraintLayout) objArr[0], (TextView) objArr[21], (TextView) objArr[23], (TextView) objArr[40]);
        // Fails at construction if the component cannot supply an OnboardingHelper, instead of
        // failing later inside executeBindings.
        this.ensureBindingComponentIsNotNull(OnboardingHelper.class);
        // Clearing the tags drops the markers that mapBindings used to find the bound views.
        this.close1.setTag(null);
        this.close2.setTag(null);
        this.close3.setTag(null);
        this.close4.setTag(null);
        this.close5.setTag(null);
        this.close6.setTag(null);
        this.continueBtn.setTag(null);
        this.enhancedOnboardingInfo.setTag(null);
        this.image1Container.setTag(null);
        this.image2Container.setTag(null);
        this.image3Container.setTag(null);
        this.image4Container.setTag(null);
        this.image5Container.setTag(null);
        this.image6Container.setTag(null);
        this.mboundView10 = (FrameLayout) objArr[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (FrameLayout) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) objArr[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (FrameLayout) objArr[7];
        this.mboundView7.setTag(null);
        this.progressIndicator.setTag(null);
        this.prompt.setTag(null);
        this.rootContainer.setTag(null);
        this.skip.setTag(null);
        this.setRootTag(view);
        // Each callback id matches a case in onViewClick, so changing an id changes which action
        // that view sends.
        this.mCallback100 = new ClickCallback(this, 5);
        this.mCallback108 = new ClickCallback(this, 13);
        this.mCallback101 = new ClickCallback(this, 6);
        this.mCallback109 = new ClickCallback(this, 14);
        this.mCallback106 = new ClickCallback(this, 11);
        this.mCallback107 = new ClickCallback(this, 12);
        this.mCallback104 = new ClickCallback(this, 9);
        this.mCallback99 = new ClickCallback(this, 4);
        this.mCallback105 = new ClickCallback(this, 10);
        this.mCallback102 = new ClickCallback(this, 7);
        this.mCallback96 = new ClickCallback(this, 1);
        this.mCallback103 = new ClickCallback(this, 8);
        this.mCallback98 = new ClickCallback(this, 3);
        this.mCallback97 = new ClickCallback(this, 2);
        // Called last so the first binding pass runs only after every field, including the
        // callbacks, has been assigned.
        this.invalidateAll();
    }

}
