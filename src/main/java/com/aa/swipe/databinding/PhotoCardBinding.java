/*
 * Declares the view references and variables for a full-screen photo card: an ImageView inside a
 * ConstraintLayout root, bound to a PhotoItem, a ReactionDrawerViewModel and a SwiperViewModel.
 * The three setters are abstract, so how each value reaches the views is left to a concrete
 * subclass.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.fullscreen.PhotoItem;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public abstract class PhotoCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView fullScreenPhoto;

    @NonNull
    public final ConstraintLayout photoCardRoot;
    protected PhotoItem mPhotoItem;
    protected ReactionDrawerViewModel mReactionDrawerViewModel;
    protected SwiperViewModel mViewModel;

    public PhotoCardBinding(Object component, View view, int fieldCount, ImageView fullScreenPhoto, ConstraintLayout photoCardRoot) {
        super(component, view, fieldCount);
        this.fullScreenPhoto = fullScreenPhoto;
        this.photoCardRoot = photoCardRoot;
    }

    public abstract void setPhotoItem(@Nullable PhotoItem photoItem);

    public abstract void setReactionDrawerViewModel(@Nullable ReactionDrawerViewModel reactionDrawerViewModel);

    public abstract void setViewModel(@Nullable SwiperViewModel swiperViewModel);
}
