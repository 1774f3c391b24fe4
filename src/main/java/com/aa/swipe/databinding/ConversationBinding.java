/*
 * Binds a conversation screen to a ConversationViewModel and a ConnectionCardModel avatar, and
 * forwards user taps and typing back to the view model as actions. Setters and field-change
 * callbacks set bits in mDirtyFlags under a lock. executeBindings then takes a snapshot of those
 * bits and updates only the views whose inputs changed. The view model's StateFlow is watched as
 * local field 0, the avatar model as field 1 and the included thumb binding as field 2. A full
 * pass, started by invalidateAll, also attaches the click and text listeners once.
 */
package com.aa.swipe.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.connections.viewmodel.ConnectionCardModel;
import com.aa.swipe.conversation.model.ConversationAction.BackTapped;
import com.aa.swipe.conversation.model.ConversationAction.SendMessageTapped;
import com.aa.swipe.conversation.model.ConversationAction.ShowConnectionOptionsTapped;
import com.aa.swipe.conversation.model.ConversationAction.UpdateMessage;
import com.aa.swipe.conversation.model.ConversationAction.UserTapped;
import com.aa.swipe.conversation.model.ConversationState;
import com.aa.swipe.conversation.view.PushNotificationOptInBannerView;
import com.aa.swipe.conversation.view.PushNotificationOptInSuccessToastView;
import com.aa.swipe.conversation.view.PushToastViewKt;
import com.aa.swipe.conversation.view.ReadReceiptBannerView;
import com.aa.swipe.conversation.view.ReadReceiptBannerViewKt;
import com.aa.swipe.conversation.viewmodel.ConversationViewModel;
import com.aa.swipe.generated.callback.AfterTextChangedCallback;
import com.aa.swipe.generated.callback.AfterTextChangedCallback.AfterTextChangedListener;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.generated.callback.ClickCallback.ClickListener;
import com.elvodex.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;
import app.affinity.filter.TextRandomizer;

public class ConversationBinding extends BaseConversationBinding implements ClickListener, AfterTextChangedListener {

    /**
     * Says that the layout with index 14 is included inside the view in slot 2; the static block
     * fills it.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps two view ids, found by id rather than by tag, to binding slots 15 and 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each ClickCallback carries a source id that onViewClick switches on: 1 back, 2 avatar, 3
     * options, 5 send; id 4 is used by the text callback.
     */
    private final View.OnClickListener mCallback111;
    private final View.OnClickListener mCallback110;
    private final View.OnClickListener mCallback114;
    /**
     * Bit flags: 1 StateFlow emitted, 2 avatar model changed, 4 thumb changed, 8 view model
     * replaced, 16 full rebind. The initial -1 marks every bit dirty until invalidateAll sets the
     * value to 16.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback112;
    private final TextViewBindingAdapter.AfterTextChanged mCallback113;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Called for local field 0. Only fieldId 0 counts as a change; it marks bit 1 so that the next
     * pass reads the state again. Any other fieldId returns false and leaves the flags untouched.
     */
    private boolean onConversationStateChanged(StateFlow<ConversationState> state, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            changed = true;
        }

        return changed;
    }

    public ConversationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 17 views of the layout, including slots 14 to 16, and passes them to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ConversationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type the base class expects, and declares 3 local fields to
        // match the three cases in onFieldChange. Slot 14 is the included thumb binding.
        super(bindingComponent, root, 3, (FrameLayout) bindings[2], (FrameLayout) bindings[1], (Button) bindings[13], (ImageView) bindings[5], (FrameLayout) bindings[7], (TextView) bindings[10], (ImageView) bindings[4], (EditText) bindings[12], (RecyclerView) bindings[16], (PushNotificationOptInBannerView) bindings[8], (PushNotificationOptInSuccessToastView) bindings[9], (ReadReceiptBannerView) bindings[11], (AvatarNewConversationBinding2) bindings[14], (FrameLayout) bindings[15], (TextView) bindings[3], (ImageView) bindings[6]);
        // Clearing the tags removes the layout's binding markers, so the views are not taken for
        // unbound ones later.
        this.avatar.setTag((Object) null);
        this.backButton.setTag((Object) null);
        this.btnMutualMatchSend.setTag((Object) null);
        this.dramerenIcon.setTag((Object) null);
        this.conversationOptions.setTag((Object) null);
        this.conversationStarter.setTag((Object) null);
        this.heartIcon.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.messageEditText.setTag((Object) null);
        this.pushNotificationOptInBanner.setTag((Object) null);
        this.pushNotificationOptInSuccessToast.setTag((Object) null);
        this.readReceiptBanner.setTag((Object) null);
        // Registers the included thumb as a child binding so that it shares this binding's
        // lifecycle and rebind cycle.
        this.setContainedBinding(this.thumb);
        this.username.setTag((Object) null);
        this.verifiedBadge.setTag((Object) null);
        this.setRootTag(root);
        // The callbacks must exist before invalidateAll, because the first full pass attaches them
        // to the views.
        mCallback114 = new ClickCallback(this, 5);
        mCallback112 = new ClickCallback(this, 3);
        mCallback110 = new ClickCallback(this, 1);
        mCallback113 = new AfterTextChangedCallback(this, 4);
        mCallback111 = new ClickCallback(this, 2);
        // Sets the full-rebind bit so that the first executeBindings fills every view and wires
        // the listeners.
        this.invalidateAll();
    }

    static {
        IncludedLayouts includes = new IncludedLayouts(17);
        // Includes avatar_new_conversation as slot 14, placed inside the view in slot 2.
        includes.setIncludes(2, new String[]{"avatar_new_conversation"}, new int[]{14}, new int[]{R.layout.avatar_new_conversation});
        sIncludes = includes;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363562, 15);
        sViewsWithIds.put(2131362789, 16);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either this binding or the thumb counts, so a parent waits for both.
        return this.thumb.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all the bits with 16 instead of ORing them in. Bit 16 is in every mask that
            // executeBindings tests, so the next pass redoes everything.
            this.mDirtyFlags = 16L;
        }

        this.thumb.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                // Local field ids match the registration slots: 0 is the StateFlow registered in
                // executeBindings, and 1 is the avatar model registered in setAvatarViewModel.
                changed = onConversationStateChanged((StateFlow) object, fieldId);
                break;
            case 1:
                changed = onAvatarViewModelStateChanged((ConnectionCardModel) object, fieldId);
                break;
            case 2:
                changed = onThumbStateChanged((AvatarNewConversationBinding2) object, fieldId);
        }

        return changed;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The thumb needs the same owner so that its own lifecycle-aware observers stay active.
        this.thumb.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAvatarViewModel(@Nullable ConnectionCardModel avatarViewModel) {
        // Registering under local field 1 sends later changes of the model to onFieldChange case
        // 1. Passing null drops the old registration.
        this.updateRegistration(1, avatarViewModel);
        this.mAvatarViewModel = avatarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ConversationViewModel viewModel) {
        // The view model itself is not registered here. Bit 8 makes the next pass fetch its
        // StateFlow and register that StateFlow under field 0, which replaces the previous one.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 marks the avatar dirty, through bit 2, which leads the next pass to hand the
     * model to the thumb.
     */
    public final boolean onAvatarViewModelStateChanged(ConnectionCardModel avatarViewModel, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            changed = true;
        }

        return changed;
    }

    @Override
    public final void onViewClick(int sourceId, @NonNull View view) {
        switch (sourceId) {
            case 1:
                // When no view model is set, a tap does nothing. The same holds for the cases
                // below.
                ConversationViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(BackTapped.INSTANCE);
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(UserTapped.INSTANCE);
                }
                break;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(ShowConnectionOptionsTapped.INSTANCE);
                }
                break;
            case 5:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatchAction(SendMessageTapped.INSTANCE);
                }
        }

    }

    /**
     * Marks bit 4. No mask in executeBindings tests that bit, so its effect is to make the binding
     * pending, and the next pass then runs executeBindingsOn on the thumb.
     */
    public final boolean onThumbStateChanged(AvatarNewConversationBinding2 thumb, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            changed = true;
        }

        return changed;
    }

    @Override
    public final void onAfterTextChanged(int sourceId, @NonNull Editable editable) {
        // Each edit is turned into an UpdateMessage action built from the current Editable.
        // Nothing is sent when no view model is set.
        ConversationViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            UpdateMessage.updateMessage(editable);
            viewModel.dispatchAction(UpdateMessage.updateMessage(editable));
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the bits and clearing them under the lock means that a change arriving during
            // the pass sets fresh bits and schedules another pass, instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConnectionCardModel avatarViewModel = this.mAvatarViewModel;
        ConversationViewModel viewModel = this.mViewModel;
        // 0x12 is bit 2 or bit 16, so the avatar model is sent to the thumb on an avatar change or
        // a full rebind.
        long avatarViewModelDirty = 0x12L & dirtyFlags;
        // 0x19 covers bits 1, 8 and 16. For example, a StateFlow emission alone gives flags 1, so
        // 1 & 0x19 = 1 runs the state block, while 1 & 0x12 = 0 skips the thumb.
        long viewModelStateDirty = 0x19L & dirtyFlags;
        // These are the defaults when the state is null: visibility 0 is View.VISIBLE, the
        // booleans are false and the strings are null. So without a view model the content shows,
        // while the send button and banners are disabled or hidden.
        int contentVisibility = 0;
        int heartVisibility = 0;
        boolean pushNotificationOptInSuccessToastVisible = false;
        String message = null;
        int conversationStarterVisibility = 0;
        boolean sendButtonEnabled = false;
        String username = null;
        boolean pushNotificationOptInBannerVisible = false;
        int selfieVerifiedVisibility = 0;
        boolean readReceiptBannerVisible = false;
        int dramerenIconVisibility = 0;

        if (viewModelStateDirty != 0L) {
            StateFlow<?> state = viewModel != null ? viewModel.getState() : null;
            // The StateFlow is registered again on every state pass, so replacing the view model
            // moves observation onto the new flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
            ConversationState value = state != null ? (ConversationState) state.getValue() : null;
            if (value != null) {
                conversationStarterVisibility = value.getConversationStarterVisibility();
                selfieVerifiedVisibility = value.getSelfieVerifiedVisibility();
                message = value.getMessage();
                heartVisibility = value.getHeartVisibility();
                username = value.getUsername();
                pushNotificationOptInSuccessToastVisible = value.isPushNotificationOptInSuccessToastVisible();
                readReceiptBannerVisible = value.isReadReceiptBannerVisible();
                dramerenIconVisibility = value.getDramerenIconVisibility();
                pushNotificationOptInBannerVisible = value.isPushNotificationOptInBannerVisible();
                sendButtonEnabled = value.getSendButtonEnabled();
                contentVisibility = value.getContentVisibility();
            }
        }

        if (viewModelStateDirty != 0L) {
            this.avatar.setVisibility(contentVisibility);
            // The send button's enabled state and its visibility both follow sendButtonEnabled.
            this.btnMutualMatchSend.setEnabled(sendButtonEnabled);
            ViewExtensionsKt.setVisible(this.btnMutualMatchSend, sendButtonEnabled);
            this.dramerenIcon.setVisibility(dramerenIconVisibility);
            this.conversationOptions.setVisibility(contentVisibility);
            this.conversationStarter.setVisibility(conversationStarterVisibility);
            this.heartIcon.setVisibility(heartVisibility);
            this.messageEditText.setVisibility(contentVisibility);
            // TextViewBindingAdapter.setText skips the update when the text already matches, so
            // echoing typed text back does not reset the field on every keystroke.
            TextViewBindingAdapter.setText(this.messageEditText, message);
            ViewExtensionsKt.setVisible(this.pushNotificationOptInBanner, pushNotificationOptInBannerVisible);
            PushToastViewKt.setToastVisible(this.pushNotificationOptInSuccessToast,
                    pushNotificationOptInSuccessToastVisible);
            // The same username feeds both the read-receipt banner and the title text.
            ReadReceiptBannerViewKt.setUsername(this.readReceiptBanner, username);
            ViewExtensionsKt.setVisible(this.readReceiptBanner, readReceiptBannerVisible);
            TextViewBindingAdapter.setText(this.username, username);
            this.username.setVisibility(contentVisibility);
            this.verifiedBadge.setVisibility(selfieVerifiedVisibility);
        }

        // One-time setup after invalidateAll()
        if ((dirtyFlags & 0x10L) != 0L) {
            // Runs only when bit 16 is set. The random starter text is therefore picked again only
            // after invalidateAll, not on each state change.
            this.avatar.setOnClickListener(mCallback111);
            View avatar = this.avatar;
            ViewExtensionsKt.setRoundedCorners(avatar, avatar.getResources().getDimension(2131166103));
            this.backButton.setOnClickListener(mCallback110);
            this.btnMutualMatchSend.setOnClickListener(mCallback114);
            this.conversationOptions.setOnClickListener(mCallback112);
            TextView conversationStarter = this.conversationStarter;
            TextRandomizer.setRandomText(conversationStarter, conversationStarter.getResources().getStringArray(2130903048));
            // Only the after-change hook is set. It routes every edit to onAfterTextChanged with
            // source id 4.
            TextViewBindingAdapter.setTextWatcher(this.messageEditText, null, null, mCallback113, null);
        }

        if (avatarViewModelDirty != 0L) {
            this.thumb.setViewModel(avatarViewModel);
        }
        // Runs the thumb's pending bindings on every pass, after any new avatar model has been
        // handed to it.
        executeBindingsOn(this.thumb);
    }
}
