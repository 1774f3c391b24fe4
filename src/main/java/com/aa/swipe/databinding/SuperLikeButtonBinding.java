/*
 * Abstract binding base that exposes the super-like icon view; subclasses pass the icon and their
 * observable count to the constructor.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SuperLikeButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageView superLikeIcon;

    public SuperLikeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView superLikeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.superLikeIcon = superLikeIcon;
    }
}
