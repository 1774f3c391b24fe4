/*
 * View binding for one user_card. inflate creates the layout without attaching it and adds it to
 * the parent only on request. bind then looks up six child views by id and builds the binding from
 * them. If any of the six is absent, bind throws a NullPointerException naming the first missing
 * id. The root must be a FrameLayout. No data is bound; callers fill the views through the public
 * fields.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.swipe.R;

/**
 * View binding of user_card: one user's card in the likes carousel (photo, sticker, name, age and
 * attribute line).
 */
public final class UserCardBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView age;

    @NonNull
    public final TextView attributeText;

    @NonNull
    public final FrameLayout card;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivSticker;

    @NonNull
    public final TextView name;

    private UserCardBinding(@NonNull FrameLayout rootView, @NonNull TextView age,
            @NonNull TextView attributeText, @NonNull FrameLayout card, @NonNull ImageView ivPhoto,
            @NonNull ImageView ivSticker, @NonNull TextView name) {
        this.rootView = rootView;
        this.age = age;
        this.attributeText = attributeText;
        this.card = card;
        this.ivPhoto = ivPhoto;
        this.ivSticker = ivSticker;
        this.name = name;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card's root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the card's own root instead of the parent, while
        // still using the parent to build layout params; the card is attached by hand below.
        View root = inflater.inflate(R.layout.user_card, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so a break leaves id holding the first view not
        // found. For example, if age and attribute_text exist but card does not, id is R.id.card,
        // and the error names it.
        missingId: {
            id = R.id.age;
            TextView age = ViewBindings.findChildViewById(rootView, id);
            if (age == null) {
                break missingId;
            }
            id = R.id.attribute_text;
            TextView attributeText = ViewBindings.findChildViewById(rootView, id);
            if (attributeText == null) {
                break missingId;
            }
            id = R.id.card;
            FrameLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }
            id = R.id.iv_sticker;
            ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so a user_card whose root is another view type
            // fails here with a ClassCastException.
            return new UserCardBinding((FrameLayout) rootView, age, attributeText, card, ivPhoto,
                    ivSticker, name);
        }
        // getResourceName gives the full package:type/name form of the id, which makes the message
        // point at the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
