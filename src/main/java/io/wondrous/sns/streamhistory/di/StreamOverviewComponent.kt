/*
 * Declares a Dagger subcomponent with no modules of its own. It injects the stream overview
 * screens: the top gifters, viewers, new fans and no-diamonds fragments, plus the TopGiftersView
 * custom view.
 */
package io.wondrous.sns.streamhistory.di

import io.wondrous.sns.streamhistory.history.TopGiftersView
import io.wondrous.sns.streamhistory.newfans.StreamNewFansFragment
import io.wondrous.sns.streamhistory.topgifters.StreamNoDiamondsFragment
import io.wondrous.sns.streamhistory.topgifters.StreamTopGiftersFragment
import io.wondrous.sns.streamhistory.viewers.StreamViewersFragment

import dagger.Subcomponent

@Subcomponent
interface StreamOverviewComponent {

    fun inject(topGiftersFragment: StreamTopGiftersFragment)

    fun inject(viewersFragment: StreamViewersFragment)

    fun inject(newFansFragment: StreamNewFansFragment)

    fun inject(view: TopGiftersView)

    fun inject(noDiamondsFragment: StreamNoDiamondsFragment)
}
