/*
 * Declares the swly_popup_cluster_view binding's four view fields and three thumbnail URL fields.
 * A subclass supplies the views through the constructor and implements the three setters that fill
 * the URL fields.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views and variables of swly_popup_cluster_view (TopLikesBinding): three circular like thumbnails
 * and the star card, with the three thumbnail URLs.
 */
public abstract class BaseTopLikesBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView topLikeOne;
    @NonNull
    public final CircleImageView topLikeThree;
    @NonNull
    public final CircleImageView topLikeTwo;
    @NonNull
    public final CardView starLike;

    /**
     * Protected and without getters here, so only subclasses can read the URLs back.
     */
    @Nullable
    protected String mThumbnailOne;
    @Nullable
    protected String mThumbnailTwo;
    @Nullable
    protected String mThumbnailThree;

    /**
     * The views come in the order one, three, two, and all three thumbnails share a type, so a
     * caller that swaps two arguments swaps those fields without any error.
     */
    protected BaseTopLikesBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView topLikeOne, CircleImageView topLikeThree, CircleImageView topLikeTwo, CardView starLike) {
        super(bindingComponent, root, localFieldCount);
        this.topLikeOne = topLikeOne;
        this.topLikeThree = topLikeThree;
        this.topLikeTwo = topLikeTwo;
        this.starLike = starLike;
    }

    /**
     * Each setter is left to the subclass, which decides whether a new URL is just stored or also
     * triggers a rebind.
     */
    public abstract void setThumbnailOne(@Nullable String thumbnailOne);

    public abstract void setThumbnailThree(@Nullable String thumbnailThree);

    public abstract void setThumbnailTwo(@Nullable String thumbnailTwo);
}
