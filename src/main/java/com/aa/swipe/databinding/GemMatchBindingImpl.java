/*
 * Binds the gem match screen's views to a GemMatchViewModel. It watches two flows on the model,
 * message and state, and each change sets a bit in mDirtyFlags; the next executeBindings() pass
 * uses those bits to choose which views to refresh. Text typed into mutualMatchEt flows back into
 * message through an inverse listener, and three click callbacks turn taps into GemMatchAction
 * values sent to the model. The included superLikeIndicator binding is kept in step for lifecycle
 * owner, invalidation, pending checks and each binding pass. Bits 0x1, 0x2, 0x4, 0x8 and 0x10
 * stand for message, indicator, state, model and full refresh.
 */
package com.aa.swipe.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.realtime.RtnToastView;
import com.aa.swipe.spotlight.match.model.GemMatchAction;
import com.aa.swipe.spotlight.match.model.GemMatchState;
import com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel;
import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView;
import com.aa.swipe.user.bindingadapters.UserBindingAdapters;
import com.elvodex.util.ViewExtensionsKt;
import ui.spotlight.SpotlightMessageViewKt;

public class GemMatchBindingImpl extends SpotlightMatchMessageBinding implements ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback152;
    private final View.OnClickListener mCallback150;
    private final View.OnClickListener mCallback151;
    /**
     * Copies the edit text's current string into viewModel.message whenever the text changes. It
     * is attached by setTextWatcher in the 0x10 pass of executeBindings(). If there is no model or
     * no flow, the typed text is dropped.
     */
    private androidx.databinding.InverseBindingListener mutualMatchEtTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.message
            //         is viewModel.getMessage().setValue((java.lang.String) callbackArg_0)
            String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mutualMatchEt);
            // localize variables for thread safety
            // viewModel
            GemMatchViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // viewModel.message
                kotlinx.coroutines.flow.MutableStateFlow<String> viewModelMessage = viewModel.getMessage();
                if (viewModelMessage != null) {
                    viewModelMessage.setValue(callbackArg0);
                }
            }
        }
    };

    static {
        // Fourteen slots, matching the count given to mapBindings. Slot 0, the root, holds the
        // super_like_indicator include, and that included binding lands in slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
                0,
                new String[]{"super_like_indicator"},
                new int[]{10},
                new int[]{2131558744});

        // Views found by id rather than by tag go to slots 11 to 13. No binding expression here
        // touches them; they are only passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362785, 11);
        sViewsWithIds.put(2131362243, 12);
        sViewsWithIds.put(2131363225, 13);
    }

    /**
     * Starts with every bit set; the invalidateAll() call at the end of the constructor replaces it
     * with 0x10 alone.
     */
    private long mDirtyFlags = -1L;

    public GemMatchBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings walks the inflated tree once and returns the 14-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private GemMatchBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 3 here must equal the number of local field ids handled in onFieldChange(), which are
        // 0, 1 and 2.
        super(bindingComponent, root, 3
                , (Button) bindings[7]
                , (ImageView) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[12]
                , (ImageView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (SpotlightMessageView) bindings[4]
                , (LinearLayoutCompat) bindings[11]
                , (EditText) bindings[6]
                , (RtnToastView) bindings[13]
                , (View) bindings[2]
                , (ImageView) bindings[1]
                , (SuperLikeButtonBinding) bindings[10]
        );
        // Checks that a binding component was supplied, because executeBindings() loads the
        // profile image through mBindingComponent.getUserBindingAdapters().
        ensureBindingComponentIsNotNull(UserBindingAdapters.class);
        // Each view is now held in a field, so the tags mapBindings used to find the views are
        // cleared.
        this.btnMutualMatchSend.setTag(null);
        this.closeButton.setTag(null);
        this.container.setTag(null);
        this.itsAMatch.setTag(null);
        this.keepLookingTv.setTag(null);
        this.likesYouTooMessage.setTag(null);
        this.message.setTag(null);
        this.mutualMatchEt.setTag(null);
        this.spotlightGradient.setTag(null);
        this.spotlightResizableImg.setTag(null);
        // Registers superLikeIndicator as a child of this binding. The pending check,
        // invalidation, lifecycle owner and executeBindingsOn calls below all forward to it.
        setContainedBinding(this.superLikeIndicator);
        setRootTag(root);
        // listeners
        mCallback152 = new ClickCallback(this, 3);
        mCallback150 = new ClickCallback(this, 1);
        mCallback151 = new ClickCallback(this, 2);
        // Called only after the callbacks are assigned, because the 0x10 bit it sets is what makes
        // executeBindings() attach them to the views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit is set here or if the included indicator binding still
        // has work. A caller waiting for bindings therefore also waits for the child.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (superLikeIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Any pending bits are dropped, which is fine because 0x10
            // lies in every mask executeBindings() tests.
            mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so the executeBindingsOn call at the end of the next pass
        // refreshes it fully.
        superLikeIndicator.invalidateAll();
        requestRebind();
    }

    /**
     * Called when a watched observable changes; the local field id says which one. Returning true
     * means a bit was set and a rebind is wanted. Ids other than 0 to 2 are ignored.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMutualMatchTextChanged((kotlinx.coroutines.flow.MutableStateFlow<String>) object, fieldId);
            case 1:
                return onIndicatorStateChanged((SuperLikeButtonBinding) object, fieldId);
            case 2:
                return onGemMatchStateChanged((kotlinx.coroutines.flow.StateFlow<GemMatchState>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 counts as a change. Any other id leaves the flags alone and returns false,
     * so no rebind is scheduled.
     */
    public final boolean onMutualMatchTextChanged(kotlinx.coroutines.flow.MutableStateFlow<String> viewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern for the included indicator binding and sets bit 0x2. No mask tested
     * in executeBindings() contains 0x2, so this bit on its own leads only to the final
     * executeBindingsOn call.
     */
    public final boolean onIndicatorStateChanged(SuperLikeButtonBinding superLikeIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 marks the state flow, which drives every view in the 0x1c block of
     * executeBindings().
     */
    private boolean onGemMatchStateChanged(kotlinx.coroutines.flow.StateFlow<GemMatchState> viewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is also passed to the included binding, so both observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        superLikeIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id is the one setViewModel passes to notifyPropertyChanged.
        if (102 == variableId) {
            setViewModel((GemMatchViewModel) variable);
            return true;
        }
        // Any other id is not a variable of this layout, and returning false tells the caller so.
        return false;
    }

    @Override
    public void setViewModel(GemMatchViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 0x8 lies in masks 0x19 and 0x1c, so the next executeBindings() re-reads both message
        // and state from the new model.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding under id 102, then schedules a pass.
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. Changes that arrive during
        // this pass set fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        GemMatchViewModel viewModel = mViewModel;
        // Stays false unless the state block runs, and it is applied only inside the 0x1c block.
        boolean sendAllCaps = false;
        boolean keepLookingEnabled;
        int gemMessageVisibility;
        String gemMessageName;
        int matchMessageVisibility;
        int ctaTextColor;
        Drawable sendBackground;
        int keepLookingTextColor;
        Drawable itsAMatchDrawable;
        Drawable gradientBackground;
        String gemMessage;
        String profileUrl;
        String viewModelMessageGetValue;
        int closeButtonVisibility;
        int doneButtonVisibility;
        boolean gemMatch;
        boolean sendEnabled;

        // 0x1d is the union of every bit a value below depends on: 0x1 (message), 0x4 (state), 0x8
        // (model) and 0x10 (full refresh). A bare 0x2 skips all reads and leaves the defaults.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Starts true and is cleared below when the done button is not visible.
            keepLookingEnabled = true;
            // Example: a message-only change gives 0x1. That passes 0x19 but not 0x1c, so only the
            // send button's enabled flag and the edit text are refreshed. A state-only change
            // gives 0x4, which does the reverse.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.message
                kotlinx.coroutines.flow.MutableStateFlow<String> viewModelMessage;
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                } else {
                    viewModelMessage = null;
                }
                // Field id 0 here must match case 0 in onFieldChange(), which turns message changes
                // into bit 0x1.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                } else {
                    // A null message counts as not blank below. So with no model, or with a null
                    // value, the send button is enabled; a value of spaces only disables it.
                    viewModelMessageGetValue = null;
                }
                // the send button is enabled unless the typed message is blank
                sendEnabled = !(viewModelMessageGetValue != null ? viewModelMessageGetValue.isBlank() : false);
            } else {
                // These defaults are never applied, because send state and edit text are written
                // only under 0x19, which this branch did not match.
                sendEnabled = false;
                viewModelMessageGetValue = null;
            }
            // Keeps only the state-related bits: 0x1c covers state, model and full refresh.
            long stateDirtyFlags = dirtyFlags & 0x1cL;
            if (stateDirtyFlags != 0) {
                // read viewModel.state
                kotlinx.coroutines.flow.StateFlow<GemMatchState> viewModelState;
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                } else {
                    viewModelState = null;
                }
                // Field id 2 here must match case 2 in onFieldChange(), which turns state changes
                // into bit 0x4.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelState);

                GemMatchState viewModelStateGetValue;
                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                } else {
                    viewModelStateGetValue = null;
                }
                Integer viewModelGetCtaTextColor;
                boolean viewModelGetIsGemMatch;
                // A null state (no model, no flow or no value) falls back to zero and null
                // defaults. Zero is View.VISIBLE, so all four views whose visibility comes from
                // state end up visible, and keep looking stays enabled.
                if (viewModelStateGetValue != null) {
                    gemMessageVisibility = viewModelStateGetValue.getGemMessageVisibility();
                    gemMessageName = viewModelStateGetValue.getGemMessageName();
                    gemMessage = viewModelStateGetValue.getGemMessage();
                    viewModelGetCtaTextColor = viewModelStateGetValue.getCtaTextColor();
                    doneButtonVisibility = viewModelStateGetValue.getDoneButtonVisibility();
                    profileUrl = viewModelStateGetValue.getProfileUrl();
                    // gemMatch and viewModelGetIsGemMatch read the same getter. The first goes to
                    // showGemMatchMessage; the second picks colors, drawables and caps below.
                    gemMatch = viewModelStateGetValue.isGemMatch();
                    closeButtonVisibility = viewModelStateGetValue.getCloseButtonVisibility();
                    viewModelGetIsGemMatch = viewModelStateGetValue.isGemMatch();
                    matchMessageVisibility = viewModelStateGetValue.getMatchMessageVisibility();
                } else {
                    matchMessageVisibility = 0;
                    gemMessageVisibility = 0;
                    doneButtonVisibility = 0;
                    gemMatch = false;
                    closeButtonVisibility = 0;
                    viewModelGetIsGemMatch = false;
                    gemMessageName = null;
                    gemMessage = null;
                    viewModelGetCtaTextColor = null;
                    profileUrl = null;
                }

                if (stateDirtyFlags != 0) {
                    if (viewModelGetIsGemMatch) {
                        dirtyFlags |= 0x1540L;
                    } else {
                        dirtyFlags |= 0xaa0L;
                    }
                }

                // safeUnbox turns a null color into 0 before it is passed to
                // setTextColorFromResource.
                ctaTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetCtaTextColor);
                // For example, GONE leaves keep looking disabled as well as hidden.
                if (doneButtonVisibility != View.VISIBLE) {
                    keepLookingEnabled = false;
                }
                // Plain matches get an all-caps send label; gem matches do not.
                sendAllCaps = !viewModelGetIsGemMatch;
                // Each drawable and color below is chosen by isGemMatch and loaded through the
                // target view's own context.
                sendBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnMutualMatchSend.getContext(),
                        viewModelGetIsGemMatch ? 2131232087 : 2131232086);
                keepLookingTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(keepLookingTv,
                        viewModelGetIsGemMatch ? 2131101431 : 2131101217);
                itsAMatchDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(itsAMatch.getContext(),
                        viewModelGetIsGemMatch ? 2131231953 : 2131231952);
                gradientBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(spotlightGradient.getContext(),
                        viewModelGetIsGemMatch ? 2131232121 : 2131231951);
            } else {
                // State bits are clear, so these defaults are not applied: every view update that
                // would use them sits under the same 0x1c test.
                matchMessageVisibility = 0;
                doneButtonVisibility = 0;
                gemMatch = false;
                gemMessageVisibility = 0;
                closeButtonVisibility = 0;
                keepLookingTextColor = 0;
                keepLookingEnabled = false;
                ctaTextColor = 0;
                gemMessageName = null;
                sendBackground = null;
                itsAMatchDrawable = null;
                gradientBackground = null;
                gemMessage = null;
                profileUrl = null;
            }
        } else {
            // No relevant bit is set. Nothing below reads these values, since every mask that
            // would is also clear; they exist only for Java's definite assignment.
            matchMessageVisibility = 0;
            doneButtonVisibility = 0;
            gemMatch = false;
            gemMessageVisibility = 0;
            closeButtonVisibility = 0;
            keepLookingTextColor = 0;
            keepLookingEnabled = false;
            sendEnabled = false;
            ctaTextColor = 0;
            gemMessageName = null;
            sendBackground = null;
            itsAMatchDrawable = null;
            gradientBackground = null;
            gemMessage = null;
            viewModelMessageGetValue = null;
            profileUrl = null;
        }
        // batch finished

        if ((dirtyFlags & 0x1cL) != 0) {
            // Everything in this block comes from state, so it is refreshed when state, the model
            // or a full refresh is pending.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(btnMutualMatchSend, sendBackground);
            ViewExtensionsKt.setTextColorFromResource(btnMutualMatchSend, ctaTextColor);
            closeButton.setVisibility(closeButtonVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(itsAMatch, itsAMatchDrawable);
            keepLookingTv.setTextColor(keepLookingTextColor);
            keepLookingTv.setVisibility(doneButtonVisibility);
            keepLookingTv.setEnabled(keepLookingEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(likesYouTooMessage, gemMessageName);
            likesYouTooMessage.setVisibility(matchMessageVisibility);
            message.setVisibility(gemMessageVisibility);
            SpotlightMessageViewKt.showGemMatchMessage(message, gemMessageName, gemMessage, gemMatch);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(spotlightGradient, gradientBackground);
            // Loads the image from the state's profile URL through the component's adapters; the
            // other loadImage arguments are null.
            mBindingComponent.getUserBindingAdapters().loadImage(spotlightResizableImg, null, profileUrl, null, null);
            // setAllCaps is applied only when the build SDK level is 14 or higher.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 14) {
                btnMutualMatchSend.setAllCaps(sendAllCaps);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The edit text is written from the flow, so a change made through the inverse
            // listener comes back here on a 0x1 pass.
            btnMutualMatchSend.setEnabled(sendEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mutualMatchEt, viewModelMessageGetValue);
        }
        // Bit 0x10 is set only by invalidateAll(). Listeners, inset margins and the edit-text
        // listener registration are applied once per invalidateAll() call, not on every state
        // change.
        if ((dirtyFlags & 0x10L) != 0) {
            btnMutualMatchSend.setOnClickListener(mCallback150);
            closeButton.setOnClickListener(mCallback152);
            ViewExtensionsKt.applyTopInsetMargin(closeButton, closeButton.getResources().getDimension(2131166146));
            keepLookingTv.setOnClickListener(mCallback151);
            ViewExtensionsKt.applyBottomInsetMarginToView(keepLookingTv,
                    keepLookingTv.getResources().getDimension(2131166131), false);
            // Only the inverse listener is given; the before, on and after text callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mutualMatchEt, null, null, null, mutualMatchEtTextAttrChanged);
        }
        // Runs the included indicator's pending bindings on every pass, whatever bits were set
        // here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(superLikeIndicator);
    }

    // callback impls
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // Ids come from the ClickCallback objects built in the constructor. A tap with no model is
        // dropped, and an unknown id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(GemMatchAction.SendClicked.INSTANCE);
                }
                break;
            }
            case 2: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(GemMatchAction.KeepLookingClicked.INSTANCE);
                }
                break;
            }
            // The close button sends the same KeepLookingClicked action as case 2.
            case 3: {
                MviViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(GemMatchAction.KeepLookingClicked.INSTANCE);
                }
                break;
            }
        }
    }
}
