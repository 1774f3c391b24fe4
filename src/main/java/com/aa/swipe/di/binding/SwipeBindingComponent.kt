package com.aa.swipe.di.binding

import androidx.databinding.DataBindingComponent
import dagger.hilt.DefineComponent
import dagger.hilt.components.SingletonComponent

/**
 * Hilt custom component for managing data binding interface.
 * This is needed to provide hilt injection to binding adapters like:
 * @see com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter
 * @see com.aa.swipe.conversation.MediaBindingAdapter
 */
@BindingScoped
@DefineComponent(parent = SingletonComponent::class)
interface SwipeBindingComponent : DataBindingComponent
