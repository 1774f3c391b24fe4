/*
 * Declares the bindable views of a sticker details screen: a scroll view with title, image,
 * description and body title, two buttons (add to profile, explore other stickers), a close image,
 * a profile search title and list, two dividers, and a ComposeView that hosts the celebration
 * toast. A subclass calls the constructor with the inflated views, and the fields keep those
 * references for the lifetime of the binding. The StickerDetailsViewModel arrives later through
 * setViewModel, and the concrete binding uses it to fill these views and handle their events.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.sticker.details.viewmodel.StickerDetailsViewModel;

public abstract class StickerDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button addToProfileButton;

    /**
     * A ComposeView places Jetpack Compose content inside this View-based layout, so the toast's
     * content is set on it separately rather than through fields of this binding.
     */
    @NonNull
    public final ComposeView celebrationToastComposeView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final Button exploreOtherStickersButton;

    /**
     * The list for profile search results; an adapter has to be attached to it elsewhere before it
     * shows any rows.
     */
    @NonNull
    public final RecyclerView profileSearchRecycler;

    @NonNull
    public final TextView profileSearchTitle;

    @NonNull
    public final TextView stickerDetailsBodyTitle;

    @NonNull
    public final TextView stickerDetailsDescription;

    @NonNull
    public final NestedScrollView stickerDetailsScrollview;

    @NonNull
    public final TextView stickerDetailsTitle;

    @NonNull
    public final ImageView stickerImage;

    @NonNull
    public final View stickerUserSearchDivider;

    @NonNull
    public final View titleDivider;

    /**
     * Stays null until setViewModel is called, so bound expressions must allow for a missing view
     * model.
     */
    protected StickerDetailsViewModel mViewModel;

    /**
     * Every view argument has to be non-null to match the field annotations, and each one is
     * stored unchanged in the field of the same name.
     */
    public StickerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button addToProfileButton, ComposeView celebrationToastComposeView, ImageView closeButton,
        Button exploreOtherStickersButton, RecyclerView profileSearchRecycler,
        TextView profileSearchTitle, TextView stickerDetailsBodyTitle,
        TextView stickerDetailsDescription, NestedScrollView stickerDetailsScrollview,
        TextView stickerDetailsTitle, ImageView stickerImage, View stickerUserSearchDivider,
        View titleDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToProfileButton = addToProfileButton;
        this.celebrationToastComposeView = celebrationToastComposeView;
        this.closeButton = closeButton;
        this.exploreOtherStickersButton = exploreOtherStickersButton;
        this.profileSearchRecycler = profileSearchRecycler;
        this.profileSearchTitle = profileSearchTitle;
        this.stickerDetailsBodyTitle = stickerDetailsBodyTitle;
        this.stickerDetailsDescription = stickerDetailsDescription;
        this.stickerDetailsScrollview = stickerDetailsScrollview;
        this.stickerDetailsTitle = stickerDetailsTitle;
        this.stickerImage = stickerImage;
        this.stickerUserSearchDivider = stickerUserSearchDivider;
        this.titleDivider = titleDivider;
    }

    /**
     * Concrete subclasses store the view model, which may be null, and request a rebind so the
     * views show its data.
     */
    public abstract void setViewModel(@Nullable StickerDetailsViewModel viewModel);
}
