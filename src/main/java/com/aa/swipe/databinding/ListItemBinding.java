/*
 * Declares the views of a list row (emoji icon, check mark, icon and text) as public fields, and
 * one bound variable for check-mark visibility. A concrete subclass must implement the setter that
 * stores the variable and applies it.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final EmojiTextView vhEmojiIcon;
    @NonNull
    public final ImageView vhGenericCheckMark;
    @NonNull
    public final ImageView vhGenericIcon;
    @NonNull
    public final TextView vhGenericTextview;
    /**
     * Boxed Boolean, so it can hold null as well as true or false. The value is stored by the
     * subclass's setter.
     */
    protected Boolean mCheckmarkVisible;

    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EmojiTextView vhEmojiIcon, ImageView vhGenericCheckMark, ImageView vhGenericIcon,
            TextView vhGenericTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vhEmojiIcon = vhEmojiIcon;
        this.vhGenericCheckMark = vhGenericCheckMark;
        this.vhGenericIcon = vhGenericIcon;
        this.vhGenericTextview = vhGenericTextview;
    }

    public abstract void setCheckmarkVisible(Boolean checkmarkVisible);
}
