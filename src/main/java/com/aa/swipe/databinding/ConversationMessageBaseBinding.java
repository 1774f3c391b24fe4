/*
 * Holds six view references and four bindable variables for a message row. The subclass supplies
 * the setters and the expressions that use them. setVariable maps a numeric id to the matching
 * typed setter, so generic code can set the variables without knowing this type.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.conversation.viewmodel.ConversationViewModel;
import messages.MessageItem;

/**
 * Base for one chat message row: the interaction, normal-message and vibe layouts and the waved
 * icon and texts, bound to a MessageItem, its reaction url, the inbox flag and the conversation
 * view model.
 */
public abstract class ConversationMessageBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout interactionLayout;
    @NonNull
    public final LinearLayout normalMessageLayout;
    @NonNull
    public final TextView vibesLayout;
    @NonNull
    public final ImageView youWavedIcon;
    @NonNull
    public final TextView youWavedMatchType;
    @NonNull
    public final TextView youWavedText;
    @Bindable
    protected boolean mIsInboxEnabled;
    @Bindable
    protected MessageItem mMessageItem;
    @Bindable
    protected String mReactionItemUrl;
    @Bindable
    protected ConversationViewModel mViewModel;

    /**
     * The subclass passes the views it found for the layout in this parameter order. Each is
     * stored once in a final field.
     */
    protected ConversationMessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout interactionLayout
        , LinearLayout normalMessageLayout
        , TextView vibesLayout
        , ImageView youWavedIcon
        , TextView youWavedMatchType
        , TextView youWavedText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.interactionLayout = interactionLayout;
        this.normalMessageLayout = normalMessageLayout;
        this.vibesLayout = vibesLayout;
        this.youWavedIcon = youWavedIcon;
        this.youWavedMatchType = youWavedMatchType;
        this.youWavedText = youWavedText;
    }

    public abstract void setIsInboxEnabled(boolean isInboxEnabled);

    public abstract void setMessageItem(@Nullable MessageItem messageItem);

    public abstract void setReactionItemUrl(@Nullable String reactionItemUrl);

    public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter in the subclass passes to notifyPropertyChanged.
        boolean variableSet = true;
        // Id 35 unboxes the Boolean, so passing null for it throws NullPointerException instead of
        // clearing the flag.
        if (35 == variableId) {
            setIsInboxEnabled((Boolean) variable);
        }
        else if (45 == variableId) {
            // The three object ids accept null, as their setters are @Nullable. A value of another
            // type throws ClassCastException.
            setMessageItem((MessageItem) variable);
        }
        else if (67 == variableId) {
            setReactionItemUrl((String) variable);
        }
        else if (102 == variableId) {
            setViewModel((ConversationViewModel) variable);
        }
        else {
            // An id this binding does not declare yields false and leaves every variable
            // untouched.
            variableSet = false;
        }
        return variableSet;
    }
}
