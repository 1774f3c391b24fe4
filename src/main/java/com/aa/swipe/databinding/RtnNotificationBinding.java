/*
 * Holds direct references to six views of a notification layout: an image frame, body and title
 * texts, a full image, a circular user image and a ConstraintLayout. It declares no variables. The
 * constructor stores each view it receives in a public final field.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RtnNotificationBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout image;
    @NonNull
    public final TextView rtnBody;
    @NonNull
    public final ImageView rtnFullImage;
    @NonNull
    public final TextView rtnTitle;
    @NonNull
    public final CircleImageView rtnUserImage;
    @NonNull
    public final ConstraintLayout shadeRoot;

    public RtnNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout image
        , TextView rtnBody
        , ImageView rtnFullImage
        , TextView rtnTitle
        , CircleImageView rtnUserImage
        , ConstraintLayout shadeRoot
    ) {
        // _localFieldCount tells the base class how many observable slots to reserve for a
        // subclass's registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.rtnBody = rtnBody;
        this.rtnFullImage = rtnFullImage;
        this.rtnTitle = rtnTitle;
        this.rtnUserImage = rtnUserImage;
        this.shadeRoot = shadeRoot;
    }

}
