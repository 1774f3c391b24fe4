/*
 * Dagger module that supplies the filters screen's LiveFiltersViewModel, scoped to the given
 * fragment through ViewModelProvider.
 */
package io.wondrous.sns.live.filters.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.live.filters.LiveFiltersViewModel
import dagger.Module
import dagger.Provides
import com.selvetor.di.viewmodel.ViewModelFactory

@Module
abstract class SnsFiltersModule {
    companion object {
        /**
         * The factory is only used when the fragment's ViewModel store has no LiveFiltersViewModel
         * yet, so later requests reuse that instance.
         */
        @ViewModel
        @Provides
        @JvmStatic
        fun provideViewModel(fragment: Fragment, factory: ViewModelFactory<LiveFiltersViewModel>) =
            ViewModelProvider(fragment, factory).get(LiveFiltersViewModel::class.java)
    }
}
