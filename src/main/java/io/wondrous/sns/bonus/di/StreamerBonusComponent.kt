package io.wondrous.sns.bonus.di

import androidx.lifecycle.ViewModel
import com.selvetor.di.viewmodel.ViewModelKey
import io.wondrous.sns.bonus.StreamerBonusHistoryFragment
import io.wondrous.sns.bonus.StreamerBonusHistoryViewModel
import io.wondrous.sns.bonus.StreamerBonusMainFragment
import io.wondrous.sns.bonus.StreamerBonusViewModel
import io.wondrous.sns.bonus.payout.StreamerBonusPayoutDialog
import dagger.Binds
import dagger.Subcomponent
import dagger.multibindings.IntoMap

/**
 * SnsLiveComponent's streamer-bonus graph (written from its callers): the bonus screens' view
 * models enter the view model map the injected ViewModelProvider.Factory creates them from; the
 * rest (tracker, app specifics, config) comes from the parent.
 */
@Subcomponent(modules = [StreamerBonusComponent.Module::class])
interface StreamerBonusComponent {

    fun inject(fragment: StreamerBonusMainFragment)

    fun inject(fragment: StreamerBonusHistoryFragment)

    fun inject(dialog: StreamerBonusPayoutDialog)

    @dagger.Module
    interface Module {
        @Binds
        @IntoMap
        @ViewModelKey(StreamerBonusViewModel::class)
        fun bindStreamerBonusViewModel(viewModel: StreamerBonusViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(StreamerBonusHistoryViewModel::class)
        fun bindStreamerBonusHistoryViewModel(viewModel: StreamerBonusHistoryViewModel): ViewModel
    }
}
