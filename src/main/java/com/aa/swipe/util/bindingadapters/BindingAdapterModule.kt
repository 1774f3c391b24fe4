/*
 * Hilt module installed in the singleton component that supplies the binding-adapter classes; the
 * providers are unscoped, so each injection gets a freshly constructed instance rather than a
 * shared one.
 */
package com.aa.swipe.util.bindingadapters

import com.aa.swipe.user.EditTextBindingAdapter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class BindingAdapterModule {

    @Provides
    fun provideAddSpannableTextBindingAdapter(): AddSpannableTextBindingAdapter {
        return AddSpannableTextBindingAdapter()
    }

    @Provides
    fun provideEditTextBindingAdapter(): EditTextBindingAdapter {
        return EditTextBindingAdapter()
    }

    @Provides
    fun provideTextViewBindingAdapter(): TextViewBindingAdapter {
        return TextViewBindingAdapter()
    }
}
