package io.wondrous.sns.di

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import io.wondrous.sns.cashreward.CashRewardActivity
import io.wondrous.sns.livetools.details.ProfileEditMyDetailsActivity
import dagger.Binds
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * SnsLiveComponent's per-activity graph (written from its callers): the activity is bound on the
 * builder, and the FragmentFactory the activities install before super.onCreate() is
 * SnsCoreFragmentFactory over SnsCoreFragmentModule's map.
 */
@Subcomponent(modules = [SnsActivityComponent.Module::class])
interface SnsActivityComponent {

    fun inject(activity: CashRewardActivity)

    fun inject(activity: ProfileEditMyDetailsActivity)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: FragmentActivity): Builder

        fun build(): SnsActivityComponent
    }

    @dagger.Module
    interface Module {
        @Binds
        fun bindFragmentFactory(factory: SnsCoreFragmentFactory): FragmentFactory
    }
}
