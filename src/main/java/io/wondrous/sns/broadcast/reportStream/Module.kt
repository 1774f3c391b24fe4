/*
 * Dagger module that builds the report-stream screens' dependencies from the host Fragment. It
 * scopes the view model to that fragment and reads the broadcast id, source and user id from the
 * fragment's arguments.
 */
package io.wondrous.sns.broadcast.reportStream

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.util.navigation.NavigationController

import javax.inject.Named

import kotlin.jvm.JvmStatic

import dagger.Provides

import com.selvetor.di.viewmodel.ViewModelFactory

@dagger.Module
internal object Module {

    @ViewModel
    @JvmStatic
    @Provides
    fun provideReportStreamViewModel(fragment: Fragment, factory: ViewModelFactory<ReportStreamViewModel>): ReportStreamViewModel {
        // ViewModelProvider returns the fragment's existing instance if one was already created,
        // so injecting again reuses it.
        return ViewModelProvider(fragment, factory)[ReportStreamViewModel::class.java]
    }

    @Named("broadcastId")
    @JvmStatic
    @Provides
    fun provideBroadcastId(fragment: Fragment) =
        fragment.requireArguments().getString(ReportStreamContract.ARG_BROADCAST_ID)!!

    @Named("broadcastSource")
    @JvmStatic
    @Provides
    fun provideBroadcastSource(fragment: Fragment) = fragment.requireArguments().getString(ReportStreamContract.ARG_BROADCAST_SOURCE)

    @JvmStatic
    @Provides
    fun provideNavigationController(fragment: Fragment, factory: NavigationController.Factory): NavigationController =
        factory.create(fragment)

    @Named("userParseId")
    @JvmStatic
    @Provides
    fun provideUserParseId(fragment: Fragment) =
        fragment.requireArguments().getString(ReportStreamContract.ARG_USER_ID)!!
}
