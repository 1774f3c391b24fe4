/*
 * Binds one conversation row. A MessageItem, a reaction image URL, an inbox flag and a
 * ConversationViewModel drive the message text and bubble, a secondary line, a reaction button, a
 * reaction view, the wave and vibe layouts and an interaction layout. Each setter stores its
 * value, raises its own bit in mDirtyFlags (1 item, 2 URL, 4 inbox, 8 view model), notifies its
 * property id and asks for a rebind; invalidateAll raises 16 instead. executeBindings takes and
 * clears the flags under the lock, derives every value from the stored fields, and writes only the
 * view groups whose input bits are pending. A tap on the reaction button goes through
 * ClickCallback to onViewClick, which forwards an action to the current view model.
 */
package com.aa.swipe.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.conversation.model.ConversationAction;
import com.aa.swipe.conversation.view.reactionitem.ReactionItemView;
import com.aa.swipe.conversation.viewmodel.ConversationViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.network.domains.interactions.model.ReactionContext;
import com.elvodex.util.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import messagebinding.MessageAlignmentAdapter;
import messages.MessageItem;
import reactionbinding.ReactionBindingAdapter;

public class ConversationMessageBinding extends ConversationMessageBaseBinding implements ClickCallback.ClickListener {

    @NonNull
    private final AppCompatImageView reactionButton;

    @NonNull
    private final ReactionItemView reactionItemView;

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final TextView secondaryText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 1, 2, 4 and 8 mark the four setters' inputs as stale and 16 marks a full invalidation;
     * executeBindings ORs higher bits into its local copy only, to remember which branches it
     * took.
     */
    private long mDirtyFlags;

    @NonNull
    private final TextView messageText;

    @NonNull
    private final LinearLayout messageContainer;

    /**
     * Built once in the constructor with source id 1 and attached to the reaction button on a full
     * rebind.
     */
    @NonNull
    private final View.OnClickListener clickListener;

    public ConversationMessageBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ConversationMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 1 to 6 go to the parent's views and slots 0 and 7 to 11 are kept here; each view's
        // tag is cleared below once the mapping step has read it.
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[6], (TextView) bindings[5], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.interactionLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[10];
        this.reactionButton = appCompatImageView;
        appCompatImageView.setTag(null);
        ReactionItemView reactionItemView = (ReactionItemView) bindings[11];
        this.reactionItemView = reactionItemView;
        reactionItemView.setTag(null);
        TextView textView = (TextView) bindings[7];
        this.messageText = textView;
        textView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[8];
        this.messageContainer = linearLayout;
        linearLayout.setTag(null);
        TextView secondaryTextView = (TextView) bindings[9];
        this.secondaryText = secondaryTextView;
        secondaryTextView.setTag(null);
        this.normalMessageLayout.setTag(null);
        this.vibesLayout.setTag(null);
        this.youWavedIcon.setTag(null);
        this.youWavedMatchType.setTag(null);
        this.youWavedText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(view);
        this.clickListener = new ClickCallback(this, 1);
        // Called last, so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only 16 is set, not the four setter bits; the masks 0x11, 0x13 and 0x15 all include
            // 16, so this alone forces every view group to be rewritten.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // com.aa.swipe.databinding.ConversationMessageBaseBinding
    public void setIsInboxEnabled(boolean isInboxEnabled) {
        // The field is written before the bit is raised, so the rebind that sees bit 4 reads the
        // new value.
        this.mIsInboxEnabled = isInboxEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Tells property observers of this binding that this id changed; requestRebind then
        // schedules executeBindings rather than running it at once.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override // com.aa.swipe.databinding.ConversationMessageBaseBinding
    public void setMessageItem(@Nullable MessageItem messageItem) {
        this.mMessageItem = messageItem;
        synchronized (this) {
            // Bit 1 is in masks 0x11, 0x13 and 0x15, so a new item refreshes the message views,
            // the reaction view and the interaction layout.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override // com.aa.swipe.databinding.ConversationMessageBaseBinding
    public void setReactionItemUrl(@Nullable String str) {
        this.mReactionItemUrl = str;
        synchronized (this) {
            // Bit 2 is in mask 0x13 only, so a new URL rebinds the reaction view but leaves the
            // message views alone.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override // com.aa.swipe.generated.callback.ClickCallback.ClickListener
    public final void onViewClick(int sourceId, View view) {
        MviViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.dispatchAction(ConversationAction.ReadReceiptMessageIconTapped.INSTANCE);
        }
    }

    @Override // com.aa.swipe.databinding.ConversationMessageBaseBinding
    public void setViewModel(@Nullable ConversationViewModel conversationViewModel) {
        this.mViewModel = conversationViewModel;
        synchronized (this) {
            // No mask in executeBindings includes bit 8, so setting the view model rewrites no
            // view; onViewClick reads mViewModel at the moment of the tap.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during the rebind
            // raises its bit for the next pass instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read after the lock is released; the copied flags decide which of these
        // values are actually used.
        MessageItem messageItem = this.mMessageItem;
        String reactionItemUrl = this.mReactionItemUrl;
        boolean isInboxEnabled = this.mIsInboxEnabled;
        ReactionContext reactionContext = null;
        boolean hiddenByDefault = false;
        int messageTextColor;
        boolean secondaryTextVisible;
        boolean reactionOwnMessage;
        Integer reactionCount;
        boolean hasReactionContext;
        boolean hasReactionCount;
        boolean isVibe;
        int wavedIconRes;
        boolean isOwnMessage;
        String messageTextValue;
        Drawable messageBackground;
        String matchTypeText;
        String secondaryTextValue;
        boolean readReceiptVisible;
        boolean isNormalMessage;
        boolean reactionSelected;
        String wavedText;
        // 0x13 is item, URL or full invalidation: this block derives the item-based values needed
        // by the message views and the reaction view.
        if ((dirtyFlags & 0x13L) != 0L) {
            long itemDirty = dirtyFlags & 0x11L;
            // Message-view values are read from the item only when bit 1 or 16 is pending; a
            // URL-only change skips them.
            if (itemDirty != 0L) {
                if (messageItem != null) {
                    isOwnMessage = messageItem.isOwnMessage();
                    wavedText = messageItem.getWavedText();
                    isVibe = messageItem.isVibe();
                    matchTypeText = messageItem.getMatchTypeText();
                    messageTextValue = messageItem.getMessageText();
                    wavedIconRes = messageItem.getWavedIconRes();
                    readReceiptVisible = messageItem.isReadReceiptVisible();
                    isNormalMessage = messageItem.isNormalMessage();
                    messageBackground = messageItem.getMessageBackground();
                    secondaryTextValue = messageItem.getSecondaryText();
                } else {
                    // A null item yields no text, no drawable, icon resource 0 and all flags
                    // false, which hides the normal, vibe and reaction-button views.
                    wavedText = null;
                    matchTypeText = null;
                    messageTextValue = null;
                    messageBackground = null;
                    secondaryTextValue = null;
                    isOwnMessage = false;
                    isVibe = false;
                    wavedIconRes = 0;
                    readReceiptVisible = false;
                    isNormalMessage = false;
                }
                if (itemDirty != 0L) {
                    // Records the own-message branch in the local flags: 65536 for own, 32768 for
                    // other.
                    dirtyFlags |= isOwnMessage ? 65536L : 32768L;
                }
                // Own messages get the first color resource and others the second, both resolved
                // against messageText.
                messageTextColor = isOwnMessage ? ViewDataBinding.getColorFromResource(messageText, 2131101431)
                        : ViewDataBinding.getColorFromResource(messageText, 2131101453);
                boolean empty;
                // Only a non-null empty string counts as empty here.
                if (secondaryTextValue != null) {
                    empty = secondaryTextValue.isEmpty();
                } else {
                    empty = false;
                }
                secondaryTextVisible = !empty;
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= !empty ? 4096L : 2048L;
                }
            } else {
                wavedText = null;
                matchTypeText = null;
                messageTextValue = null;
                messageBackground = null;
                secondaryTextValue = null;
                messageTextColor = 0;
                secondaryTextVisible = false;
                isOwnMessage = false;
                isVibe = false;
                wavedIconRes = 0;
                readReceiptVisible = false;
                isNormalMessage = false;
            }
            // Reaction inputs are read from the item whenever this block runs, including URL-only
            // changes, because bindReaction needs them together with the URL.
            if (messageItem != null) {
                reactionSelected = messageItem.isReactionSelected();
                reactionContext = messageItem.getReactionContext();
                reactionOwnMessage = messageItem.isOwnMessage();
                reactionCount = messageItem.getReactionCount();
            } else {
                reactionCount = null;
                reactionSelected = false;
                reactionOwnMessage = false;
            }
            long contextDirty = dirtyFlags & 0x11L;
            if (contextDirty != 0L) {
                // 0x40 marks a present reaction context and 0x20 a missing one; 0x40 later decides
                // whether hasReaction is read.
                hasReactionContext = reactionContext != null;
                if (contextDirty != 0L) {
                    if (hasReactionContext) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                hasReactionContext = false;
            }
            // 0x100 marks a non-null count and 0x80 a null one; only 0x100 lets the count be
            // unboxed below.
            hasReactionCount = reactionCount != null;
            if ((dirtyFlags & 0x13L) != 0L) {
                if (hasReactionCount) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            messageBackground = null;
            messageTextValue = null;
            secondaryTextValue = null;
            matchTypeText = null;
            wavedText = null;
            reactionCount = null;
            readReceiptVisible = false;
            isNormalMessage = false;
            messageTextColor = 0;
            reactionSelected = false;
            secondaryTextVisible = false;
            isOwnMessage = false;
            isVibe = false;
            reactionOwnMessage = false;
            hasReactionCount = false;
            hasReactionContext = false;
            wavedIconRes = 0;
        }
        // 0x15 is item, inbox or full invalidation, the inputs to the interaction layout's
        // visibility.
        long inboxDirty = dirtyFlags & 0x15L;
        boolean inboxDisabled;
        if (inboxDirty != 0L) {
            inboxDisabled = !isInboxEnabled;
            if (inboxDirty != 0L) {
                if (!isInboxEnabled) {
                    // 0x4000 means the inbox is off, the only case in which the interaction layout
                    // can be shown.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            inboxDisabled = false;
        }
        boolean reactionContextMissing;
        boolean hasReaction;
        // Runs when the inbox is off or a reaction context is present, the two cases that need the
        // context or hasReaction.
        if ((dirtyFlags & 0x4040L) != 0L) {
            long inboxOffDirty = dirtyFlags & 0x4000L;
            if (inboxOffDirty != 0L) {
                if (messageItem != null) {
                    // An inbox-only change skips the earlier block, leaving reactionContext null,
                    // so it is fetched again here; without this the context would look missing.
                    reactionContext = messageItem.getReactionContext();
                }
                reactionContextMissing = reactionContext == null;
                if (inboxOffDirty != 0L) {
                    if (reactionContextMissing) {
                        // 0x400 marks inbox off with no context and 0x200 inbox off with a
                        // context; they choose which rule sets the interaction layout below.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                reactionContextMissing = false;
            }
            if ((dirtyFlags & 0x40L) != 0L && messageItem != null) {
                hasReaction = messageItem.hasReaction();
            } else {
                hasReaction = false;
            }
        } else {
            hasReaction = false;
            reactionContextMissing = false;
        }
        // safeUnbox turns a null count into 0; a count of 3 gives true and a count of 0 gives
        // false.
        boolean showReactionCount = (dirtyFlags & 0x100L) != 0L && ViewDataBinding.safeUnbox(reactionCount) != 0;
        long messageDirty = dirtyFlags & 0x11L;
        boolean messageContainerVisible;
        if (messageDirty != 0L) {
            // The container is shown when there is secondary text or a visible read receipt.
            messageContainerVisible = secondaryTextVisible ? true : readReceiptVisible;
        } else {
            messageContainerVisible = false;
        }
        boolean reactionItemVisible;
        if (messageDirty != 0L) {
            // The reaction view needs both a context and a reaction on the item.
            reactionItemVisible = hasReactionContext ? hasReaction : false;
        } else {
            reactionItemVisible = false;
        }
        long reactionDirty = dirtyFlags & 0x13L;
        // Also forces false when no reaction input is pending or the count is null, matching the
        // 0x100 test above.
        if (reactionDirty == 0L || !hasReactionCount) {
            showReactionCount = false;
        }
        // With the inbox off and no context, the interaction layout shows for any item that is not
        // a normal message; a null item counts as not normal, giving true.
        boolean inboxOffVisible = (dirtyFlags & 0x400L) != 0L ? !(messageItem != null ? messageItem.isNormalMessage() : false) : false;
        // With the inbox off and a context present, it shows only when the item has no reaction.
        boolean withContextVisible = (dirtyFlags & 0x200L) != 0L ? !(messageItem != null ? messageItem.hasReaction() : hasReaction) : false;
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (!reactionContextMissing) {
                // A present context replaces the no-context value; with the inbox on the result is
                // false.
                inboxOffVisible = withContextVisible;
            }
        } else {
            inboxOffVisible = false;
        }
        long interactionDirty = dirtyFlags & 0x15L;
        // Reads as (pending and inbox off) ? inboxOffVisible : false; for example inbox off, no
        // context and a vibe item set 0x4000 and 0x400, so the layout shows.
        boolean interactionVisible = interactionDirty != 0L && inboxDisabled ? inboxOffVisible : hiddenByDefault;
        if (interactionDirty != 0L) {
            ViewExtensionsKt.setVisibleOrHide(interactionLayout, interactionVisible);
        }
        // Bit 16 is raised only by invalidateAll, so the listener is attached on the first rebind
        // and again after any full invalidation.
        if ((dirtyFlags & 0x10L) != 0L) {
            reactionButton.setOnClickListener(clickListener);
        }
        if (messageDirty != 0L) {
            // These writes run when the item changed or on a full invalidation; the reaction
            // button's visibility follows the item's read-receipt flag.
            ViewExtensionsKt.setVisibleOrHide(reactionButton, readReceiptVisible);
            ViewExtensionsKt.setVisibleOrHide(reactionItemView, reactionItemVisible);
            ViewBindingAdapter.setBackground(messageText, messageBackground);
            TextViewBindingAdapter.setText(messageText, messageTextValue);
            messageText.setTextColor(messageTextColor);
            // Own versus other alignment is applied to both the text and its container.
            MessageAlignmentAdapter.setOwnMessage(messageText, isOwnMessage);
            MessageAlignmentAdapter.setOwnMessage(messageContainer, isOwnMessage);
            ViewExtensionsKt.setVisibleOrHide(messageContainer, messageContainerVisible);
            TextViewBindingAdapter.setText(secondaryText, secondaryTextValue);
            ViewExtensionsKt.setVisibleOrHide(secondaryText, secondaryTextVisible);
            ViewExtensionsKt.setVisibleOrHide(normalMessageLayout, isNormalMessage);
            ViewExtensionsKt.setVisibleOrHide(vibesLayout, isVibe);
            // Passes the item's resource id unchanged; with no item it is 0.
            ViewExtensionsKt.setImageResourceIfValid(youWavedIcon, wavedIconRes);
            TextViewBindingAdapter.setText(youWavedMatchType, matchTypeText);
            TextViewBindingAdapter.setText(youWavedText, wavedText);
        }
        if (reactionDirty != 0L) {
            // Receives the URL and all reaction inputs together, so a change to either the URL or
            // the item refreshes the whole reaction view.
            ReactionBindingAdapter.bindReaction(reactionItemView, reactionItemUrl, reactionContext, reactionOwnMessage, showReactionCount, reactionSelected);
        }
    }
}
