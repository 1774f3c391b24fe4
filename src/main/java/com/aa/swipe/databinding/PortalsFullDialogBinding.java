/*
 * Binds the full-screen survey dialog: the contest's image, header, subtext and call-to-action
 * button, plus a negative button, all drawn from the survey view model's state flow. The image
 * loader setter sets bit 2, the view model setter bit 4, state emissions bit 1 and invalidateAll
 * bit 8. executeBindings uses these bits to decide which parts to redo. Taps on the two buttons
 * come back through onViewClick, which reads the current state value and dispatches a CtaTapped or
 * CloseTapped action carrying its survey contest.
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
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aa.swipe.R;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.interstitial.SurveyImageBindingUtils;
import com.aa.swipe.interstitial.SurveyInterstitialAction;
import com.aa.swipe.interstitial.SurveyInterstitialState;
import com.aa.swipe.interstitial.SurveyInterstitialViewModel;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.model.SurveyContest;
import com.elvodex.util.ViewExtensionsKt;
import com.airbnb.lottie.LottieAnimationView;
import kotlinx.coroutines.flow.StateFlow;
import portals.PortalsAdditionalInfo;

public class PortalsFullDialogBinding extends BindingBaseSurveyInterstitial implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The animation view has no bound expressions, so it is located by its id into slot 6
        // rather than by a binding tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.surveyPortalsAnimationView, 6);
    }

    /**
     * Source id 1, attached to button2; leads to CtaTapped.
     */
    private final View.OnClickListener mCallback335;
    /**
     * Source id 2, attached to surveyNegativeBtn; leads to CloseTapped.
     */
    private final View.OnClickListener mCallback336;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    public PortalsFullDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6; slot 6 is filled through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Reached via onFieldChange for local field 0, the survey state flow. Only field id 0 counts
     * as a change.
     */
    private boolean onSurveyStateChanged(StateFlow<SurveyInterstitialState> stateStream, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside both masks 13 and 15, and it is the only bit that attaches the
            // click listeners.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onSurveyStateChanged((StateFlow) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (32 == variableId) {
            setImageLoader((ImageLoader) variable);
        }
        else if (102 == variableId) {
            setViewModel((SurveyInterstitialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageLoader(ImageLoader imageLoader) {
        this.mImageLoader = imageLoader;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SurveyInterstitialViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        MviViewModel viewModel;
        StateFlow stateStream;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                        stateStream = viewModel.getState();
                        if (stateStream != null) {
                            SurveyInterstitialState value = (SurveyInterstitialState) stateStream.getValue();
                            if (value != null) {
                                viewModel.dispatchAction(new SurveyInterstitialAction.CtaTapped(value.getSurveyContest()));
                            }
                        }
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                        stateStream = viewModel.getState();
                        if (stateStream != null) {
                            SurveyInterstitialState value = (SurveyInterstitialState) stateStream.getValue();
                            if (value != null) {
                                viewModel.dispatchAction(new SurveyInterstitialAction.CloseTapped(value.getSurveyContest()));
                            }
                        }
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImageLoader imageLoader = this.mImageLoader;
        MviViewModel viewModel = this.mViewModel;
        String imageURL = null;
        String contestHeader = null;
        String contestSubtext = null;
        String contestCtaText = null;
        String contestCtaColor = null;
        String negativeCtaText = null;
        PortalsAdditionalInfo portalsAdditionalInfo = null;
        StateFlow stateStream = null;
        SurveyInterstitialState state = null;
        SurveyContest contest = null;
        if ((j & 15) != 0) {
            if (viewModel != null) {
                stateStream = viewModel.getState();
            }
            // Re-registers local field 0 on the current view model's flow, or on null when there
            // is none, so later emissions reach onSurveyStateChanged.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateStream);
            // Mask 13 is bits 1, 4 and 8, so it is clear only when the image loader alone changed.
            // Example: after setImageLoader, j is 2 and 2 & 13 is 0, so only the contest is read,
            // for its image URL, and the texts are left alone.
            if ((j & 13) == 0) {
                if (stateStream != null) {
                    state = (SurveyInterstitialState) stateStream.getValue();
                }
                if (state != null) {
                    contest = state.getSurveyContest();
                }
            } else if (stateStream != null) {
                state = (SurveyInterstitialState) stateStream.getValue();
                if (state != null) {
                    contest = state.getSurveyContest();
                }
                if (contest != null) {
                    contestHeader = contest.getHeader();
                    contestCtaColor = contest.getCtaButtonColor();
                    contestSubtext = contest.getSubtext();
                    contestCtaText = contest.getCtaText();
                }
            }
            // The image URL is taken in both branches because the image also depends on the
            // loader.
            if (contest != null) {
                imageURL = contest.getImageURL();
            }
            // The negative button text comes from the state's portals additional info, not from
            // the contest. It stays null when the state or that info is missing.
            if ((j & 13) != 0) {
                if (state != null) {
                    portalsAdditionalInfo = state.getPortalsAdditionalInfo();
                }
                if (portalsAdditionalInfo != null) {
                    negativeCtaText = portalsAdditionalInfo.getNegativeButtonText();
                }
            }
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.button2, contestCtaText);
            // The CTA color string tints button2's background; a pass with no contest hands over a
            // null color.
            ViewExtensionsKt.tintBackgroundFromHex(this.button2, contestCtaColor);
            TextViewBindingAdapter.setText(this.surveyNegativeBtn, negativeCtaText);
            TextViewBindingAdapter.setText(this.textView12, contestHeader);
            TextViewBindingAdapter.setText(this.textView13, contestSubtext);
        }
        // Listeners are attached only during a full rebind, such as the constructor's
        // invalidateAll, because the callback objects never change.
        if ((j & 8) != 0) {
            this.button2.setOnClickListener(this.mCallback335);
            this.surveyNegativeBtn.setOnClickListener(this.mCallback336);
        }
        if ((j & 15) != 0) {
            // Runs on any dirty bit, including a loader-only change, with the URL and loader
            // current at this pass; either may be null.
            SurveyImageBindingUtils.loadSurveyImage(this.surveyFullImage, imageURL, imageLoader);
        }
    }

    private PortalsFullDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the survey state flow registered in slot 0.
        super(bindingComponent, root, 1, (Button) bindings[4], (LottieAnimationView) bindings[6], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
        this.button2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.surveyFullImage.setTag(null);
        this.surveyNegativeBtn.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        setRootTag(root);
        // Created after super so they can reference this. Ids 1 and 2 are the cases handled in
        // onViewClick.
        this.mCallback336 = new ClickCallback(this, 2);
        this.mCallback335 = new ClickCallback(this, 1);
        invalidateAll();
    }
}
