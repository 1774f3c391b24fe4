/*
 * Supplies Dagger bindings for stream history: a paged use case fed by the stream history
 * repository, and a view model obtained through ViewModelProvider.
 */
package io.wondrous.sns.streamhistory.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.RxPagedContentUseCase
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsStreamHistoryData
import io.wondrous.sns.streamhistory.StreamHistoryDataSource
import io.wondrous.sns.streamhistory.history.StreamHistoryViewModel

import dagger.Module
import dagger.Provides

import com.selvetor.di.viewmodel.ViewModelFactory

@Module
object StreamHistoryModule {

    /**
     * There is no scope annotation, so each request builds a new use case around a new data source
     * factory.
     */
    @Provides
    @JvmStatic
    internal fun provideStreamHistoryUseCase(streamHistoryRepository: StreamHistoryRepository): RxPagedContentUseCase<SnsStreamHistoryData, StreamHistoryDataSource.Factory> =
        RxPagedContentUseCase(StreamHistoryDataSource.Factory(streamHistoryRepository))

    /**
     * ViewModelProvider returns the view model already held for this fragment if there is one, and
     * it calls the factory only when there is none. The graph must bind a Fragment.
     */
    @Provides
    @ViewModel
    @JvmStatic
    internal fun provideStreamHistoryViewModel(
        fragment: Fragment,
        factory: ViewModelFactory<StreamHistoryViewModel>
    ): StreamHistoryViewModel =
        ViewModelProvider(fragment, factory).get(StreamHistoryViewModel::class.java)
}
