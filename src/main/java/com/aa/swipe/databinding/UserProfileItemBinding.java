/*
 * Abstract binding base that only holds four non-null view references for a profile item, two text
 * views and two image views, assigned once in the constructor. It declares no variables and no
 * binding logic of its own.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a profile item showing name, age, photo and sticker.
 */
public abstract class UserProfileItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView age;
    @NonNull
    public final TextView name;
    @NonNull
    public final AppCompatImageView profileImage;
    @NonNull
    public final ImageView stickerImage;

    /**
     * localFieldCount is passed through so ViewDataBinding can size its tracking of observed
     * fields.
     */
    public UserProfileItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView age, final TextView name, final AppCompatImageView profileImage, final ImageView stickerImage) {
        super(bindingComponent, root, localFieldCount);
        this.age = age;
        this.name = name;
        this.profileImage = profileImage;
        this.stickerImage = stickerImage;
    }
}
