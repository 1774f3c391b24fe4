/*
 * Keeps five views of activity_blocked as public final fields for a subclass binding. The
 * protected constructor stores each argument as given and passes the component, root and local
 * field count to ViewDataBinding.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ContactUsBindingImpl (activity_blocked): the contact button, the two overlay images, the text and the
 * progress text.
 */
public abstract class ContactUsBindingBase extends ViewDataBinding {
    /**
     * Each field is final and set only in the constructor, so a binding's views never change after
     * it is built.
     */
    @NonNull
    public final Button contactUs;

    @NonNull
    public final ImageView overlay1;

    @NonNull
    public final ImageView overlay2;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView progressContainer;

    protected ContactUsBindingBase(Object bindingComponent, View root, int localFieldCount, Button contactUs,
            ImageView overlay1, ImageView overlay2, TextView textView2, TextView progressContainer) {
        super(bindingComponent, root, localFieldCount);
        this.contactUs = contactUs;
        this.overlay1 = overlay1;
        this.overlay2 = overlay2;
        this.textView2 = textView2;
        this.progressContainer = progressContainer;
    }
}
