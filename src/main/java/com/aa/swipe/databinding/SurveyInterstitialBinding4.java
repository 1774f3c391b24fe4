/*
 * Binds a survey interstitial whose root is a ScrollView, with six more views held by the
 * superclass, styled from the SurveyContest inside the view model's StateFlow. Setting the image
 * loader or the view model, or a new state emission, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then registers the StateFlow, copies the contest's texts and colour
 * strings onto the views and loads the image; on full invalidation it also attaches three
 * ClickCallback listeners. Those callbacks reach onViewClick, which turns a tap on the image, the
 * action button or the exit button into an action dispatched back to the view model with the
 * current contest.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.interstitial.SurveyImageBindingUtils;
import com.aa.swipe.interstitial.SurveyInterstitialAction;
import com.aa.swipe.interstitial.SurveyInterstitialState;
import com.aa.swipe.interstitial.SurveyInterstitialViewModel;
import com.aa.swipe.model.SurveyContest;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.elvodex.util.ViewExtensionsKt;

public class SurveyInterstitialBinding4 extends BaseSurveyInterstitialBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    @Nullable
    private final View.OnClickListener mCallback348;
    @Nullable
    private final View.OnClickListener mCallback347;
    @Nullable
    private final View.OnClickListener mCallback349;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no id map, mapBindings locates all seven views through their binding tags.
        sViewsWithIds = null;
    }

    public SurveyInterstitialBinding4(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots: slot 0 is the root ScrollView, and slots 1 to 6 are handed to the
        // superclass constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 marks bit 1, which triggers both the text and colour pass and the image
     * reload.
     */
    private boolean onStateChanged(kotlinx.coroutines.flow.StateFlow<SurveyInterstitialState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is inside both 0xD and 0xF, and it is the only bit that reattaches the click
            // listeners.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onStateChanged((kotlinx.coroutines.flow.StateFlow<SurveyInterstitialState>)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    public void setImageLoader(@Nullable ImageLoader imageLoader) {
        this.mImageLoader = imageLoader;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SurveyInterstitialViewModel surveyInterstitialViewModel) {
        this.mViewModel = surveyInterstitialViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    // 1 = survey image, 2 = action CTA, 3 = exit CTA
    @Override
    public final void onViewClick(int sourceId, View view) {
        // Each branch reads the state at tap time, so the action carries whichever contest is
        // current. If the view model, its state flow or the state value is null, the tap is
        // dropped; any sourceId other than 1, 2 or 3 does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                MviViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // The Factory's static instance builds each action; a null instance also drops
                    // the tap.
                    SurveyInterstitialAction.Factory factory = SurveyInterstitialAction.Factory.INSTANCE;
                    if (factory == null) {
                        return;
                    }
                    kotlinx.coroutines.flow.StateFlow stateFlow = viewModel.getState();
                    if (stateFlow != null) {
                        // StateFlow.getValue returns the latest state without suspending, which is
                        // what lets a click handler read it directly.
                        SurveyInterstitialState state = (SurveyInterstitialState)stateFlow.getValue();
                        if (state != null) {
                            viewModel.dispatchAction(factory.ctaTapped(state.getSurveyContest()));
                        }
                    }
                }
                return;
            }
            if (sourceId == 3) {
                MviViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    SurveyInterstitialAction.Factory factory = SurveyInterstitialAction.Factory.INSTANCE;
                    if (factory == null) {
                        return;
                    }
                    kotlinx.coroutines.flow.StateFlow stateFlow = viewModel.getState();
                    if (stateFlow != null) {
                        SurveyInterstitialState state = (SurveyInterstitialState)stateFlow.getValue();
                        if (state != null) {
                            viewModel.dispatchAction(factory.exitTapped(state.getSurveyContest()));
                        }
                    }
                }
                return;
            }
        } else {
            MviViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                SurveyInterstitialAction.Factory factory = SurveyInterstitialAction.Factory.INSTANCE;
                if (factory != null) {
                    kotlinx.coroutines.flow.StateFlow stateFlow = viewModel.getState();
                    if (stateFlow != null) {
                        SurveyInterstitialState state = (SurveyInterstitialState)stateFlow.getValue();
                        if (state != null) {
                            viewModel.dispatchAction(factory.imageTapped(state.getSurveyContest()));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are swapped to zero under the lock, so any change arriving during this pass is
            // kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ImageLoader imageLoader = this.mImageLoader;
        MviViewModel viewModel = this.mViewModel;
        // 0xF covers all four bits. Example: after only setImageLoader the flags are 2, so this
        // block runs and refreshes imageUrl, while 2 & 0xD is 0 and the text and colour block is
        // skipped.
        long imageDirty = dirtyFlags & 0xFL;
        String imageUrl = null;
        String surfaceColor = null;
        String backgroundColor = null;
        String headerColor = null;
        String subtext = null;
        String negativeTextColor = null;
        String ctaButtonColor = null;
        String ctaTextColor = null;
        String header = null;
        String ctaText = null;
        String subtextColor = null;
        if (imageDirty != 0L) {
            kotlinx.coroutines.flow.StateFlow stateFlow = viewModel != null ? viewModel.getState() : null;
            // Registers the flow in local slot 0 so emissions come back through onFieldChange; a
            // null flow leaves slot 0 unobserved.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            SurveyInterstitialState state = stateFlow != null ? (SurveyInterstitialState)stateFlow.getValue() : null;
            SurveyContest surveyContest = state != null ? state.getSurveyContest() : null;
            // The contest's strings are read only when a styling bit is dirty. When the state or
            // the contest is null, every string stays null.
            if ((dirtyFlags & 0xDL) != 0L && surveyContest != null) {
                header = surveyContest.getHeader();
                ctaButtonColor = surveyContest.getCtaButtonColor();
                negativeTextColor = surveyContest.getNegativeTextColor();
                surfaceColor = surveyContest.getSurfaceColor();
                headerColor = surveyContest.getHeaderColor();
                ctaTextColor = surveyContest.getCtaTextColor();
                backgroundColor = surveyContest.getBackgroundColor();
                subtext = surveyContest.getSubtext();
                ctaText = surveyContest.getCtaText();
                subtextColor = surveyContest.getSubtextColor();
            }
            if (surveyContest != null) {
                imageUrl = surveyContest.getImageURL();
            }
        }
        // Runs even with a null contest, so the views then receive null strings together with the
        // resource colour or drawable passed as the last argument.
        if ((dirtyFlags & 0xDL) != 0L) {
            ViewExtensionsKt.setCardBackgroundFromHex(this.defaultSurveyCard, surfaceColor, ViewDataBinding.getColorFromResource(this.defaultSurveyCard, 2131100219));
            ViewExtensionsKt.setBackgroundColorOrDefault(this.mboundView0, backgroundColor, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.mboundView0, 2131101404)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surveyActionCta, ctaText);
            ViewExtensionsKt.setTextColorFromHex(this.surveyActionCta, ctaTextColor, ViewDataBinding.getColorFromResource(this.surveyActionCta, 2131101431));
            ViewExtensionsKt.setBackgroundColorOrDefault((View)this.surveyActionCta, ctaButtonColor, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.surveyActionCta.getContext(), 2131232024));
            ViewExtensionsKt.setTextColorFromHex(this.surveyExitCta, negativeTextColor, ViewDataBinding.getColorFromResource(this.surveyExitCta, 2131100219));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surveySubtitle, subtext);
            ViewExtensionsKt.setTextColorFromHex(this.surveySubtitle, subtextColor, ViewDataBinding.getColorFromResource(this.surveySubtitle, 2131101453));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surveyTitle, header);
            ViewExtensionsKt.setTextColorFromHex(this.surveyTitle, headerColor, ViewDataBinding.getColorFromResource(this.surveyTitle, 2131101453));
        }
        // Listeners are attached only on full invalidation, which the constructor triggers, so
        // ordinary state changes never touch them.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.surveyActionCta.setOnClickListener(this.mCallback348);
            this.surveyExitCta.setOnClickListener(this.mCallback349);
            surveyImage.setOnClickListener(this.mCallback347);
        }
        if (imageDirty != 0L) {
            // Called on every image-mask pass, so imageUrl and imageLoader may each be null here.
            SurveyImageBindingUtils.loadSurveyImage(surveyImage, imageUrl, imageLoader);
        }
    }

    private SurveyInterstitialBinding4(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // A local field count of 1 matches the single StateFlow slot.
        super(dataBindingComponent, view, 1, (CardView)objectArray[1], (Button)objectArray[5], (TextView)objectArray[6], (ImageView)objectArray[4], (TextView)objectArray[3], (TextView)objectArray[2]);
        this.defaultSurveyCard.setTag(null);
        this.mboundView0 = (ScrollView)objectArray[0];
        this.mboundView0.setTag(null);
        this.surveyActionCta.setTag(null);
        this.surveyExitCta.setTag(null);
        surveyImage.setTag(null);
        this.surveySubtitle.setTag(null);
        this.surveyTitle.setTag(null);
        this.setRootTag(view);
        // Callback ids 1, 2 and 3 are the sourceIds onViewClick switches on. They are created
        // before invalidateAll so the first pass can attach them.
        this.mCallback348 = new ClickCallback(this, 2);
        this.mCallback347 = new ClickCallback(this, 1);
        this.mCallback349 = new ClickCallback(this, 3);
        this.invalidateAll();
    }
}
