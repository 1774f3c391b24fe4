package com.aa.swipe.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;

/**
 * Base of the SWLY connection shade binding (swly_connection_shade): the shade shown after a mutual
 * match, with the matched member's photo, a title and a subtitle.
 */
public abstract class ProfileCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout shadeRoot;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView userImage;

    protected ProfileCardBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout shadeRoot, TextView subTitle, LinearLayout textContainer, TextView title, ImageView userImage) {
        super(bindingComponent, root, localFieldCount);
        this.shadeRoot = shadeRoot;
        this.subTitle = subTitle;
        this.textContainer = textContainer;
        this.title = title;
        this.userImage = userImage;
    }
}
