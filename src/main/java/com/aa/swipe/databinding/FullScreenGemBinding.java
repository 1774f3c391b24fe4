/*
 * Abstract data binding base for a full-screen gem layout. It holds five non-null view references,
 * assigned once in the constructor, plus two bindable variables: a FullScreenPhotoItem and a User.
 * The static inflate methods inflate one fixed layout resource through
 * ViewDataBinding.inflateInternal, and the first one supplies DataBindingUtil's default component.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fullscreen.FullScreenPhotoItem;

import com.aa.swipe.model.User;

public abstract class FullScreenGemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView expandCollapseIcon;
    @NonNull
    public final TextView gemSubtitle;
    @NonNull
    public final TextView gemTitle;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ConstraintLayout message;
    /**
     * Protected so subclass bindings can read them. Nothing in this class assigns them.
     */
    protected FullScreenPhotoItem mFullScreenPhotoItem;
    protected User mUser;

    public FullScreenGemBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView expandCollapseIcon, final TextView gemSubtitle, final TextView gemTitle, final ImageView ivLogo, final ConstraintLayout message) {
        // localFieldCount tells ViewDataBinding how many observable fields the concrete binding
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.expandCollapseIcon = expandCollapseIcon;
        this.gemSubtitle = gemSubtitle;
        this.gemTitle = gemTitle;
        this.ivLogo = ivLogo;
        this.message = message;
    }

    @NonNull
    public static FullScreenGemBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        // Delegates to inflateWithComponent, passing the app-wide default binding component.
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FullScreenGemBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final Object component) {
        // The cast assumes this fixed layout generates a FullScreenGemBinding. attachToRoot is the
        // usual attach-to-parent flag for viewGroup.
        return (FullScreenGemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558743, viewGroup, attachToRoot, component);
    }
}
