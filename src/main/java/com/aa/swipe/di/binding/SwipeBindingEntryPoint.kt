/*
 * Lets code that Hilt cannot inject directly, such as data binding adapters, obtain the adapter
 * instances provided in SwipeBindingComponent. Installing the interface in that component makes
 * each property a getter the component implements, and each getter carries the BindingScoped
 * annotation.
 */
package com.aa.swipe.di.binding

import com.aa.swipe.conversation.MediaBindingAdapter
import com.aa.swipe.editprofile.photo.adapter.PhotoEditBindingAdapter
import com.aa.swipe.user.EditTextBindingAdapter
import com.aa.swipe.user.bindingadapters.ImageBindingAdapter
import com.aa.swipe.user.bindingadapters.UserPhotosBindingAdapter
import com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter
import com.aa.swipe.util.bindingadapters.AddSpannableTextBindingAdapter
import com.aa.swipe.util.bindingadapters.TextViewBindingAdapter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

/**
 * Hilt entry point for [SwipeBindingComponent]
 * This is needed to access hilt injected objects from
 * one component to another.
 * SeeEntryPoint for more information
 */
@BindingScoped
@EntryPoint
@InstallIn(SwipeBindingComponent::class)
interface SwipeBindingEntryPoint {
    /**
     * An adapter becomes reachable from binding code only once a property for it is declared here.
     */
    @get:BindingScoped val addSpannableTextBindingAdapter: AddSpannableTextBindingAdapter
    @get:BindingScoped val editTextBindingAdapter: EditTextBindingAdapter
    @get:BindingScoped val imageBindingAdapter: ImageBindingAdapter
    @get:BindingScoped val mediaBindingAdapter: MediaBindingAdapter
    @get:BindingScoped val photoEditBindingAdapter: PhotoEditBindingAdapter
    @get:BindingScoped val textViewBindingAdapter: TextViewBindingAdapter
    @get:BindingScoped val userPhotosBindingAdapter: UserPhotosBindingAdapter
    @get:BindingScoped val userThumbnailBindingAdapter: UserThumbnailBindingAdapter
}
