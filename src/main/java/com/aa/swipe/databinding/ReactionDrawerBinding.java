/*
 * Declares a binding with no view references and three variables: a bio item, a reaction drawer
 * view model and a swiper view model. Each is set through an abstract setter that a concrete
 * subclass implements.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

import app.fullscreen.BioItem;

public abstract class ReactionDrawerBinding extends ViewDataBinding {

    // variables
    protected BioItem mBioItem;
    protected ReactionDrawerViewModel mReactionDrawerViewModel;
    protected SwiperViewModel mSwiperViewModel;

    public ReactionDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only the base class state is set here, and all three variable fields start null.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setBioItem(@Nullable BioItem bioItem);
    public abstract void setReactionDrawerViewModel(@Nullable ReactionDrawerViewModel reactionDrawerViewModel);
    public abstract void setSwiperViewModel(@Nullable SwiperViewModel swiperViewModel);


}
