/*
 * Builds a PriorityLikesInteractor by passing five collaborators straight to its constructor,
 * changing none of them.
 */
package app.di.prioritylikes

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.prioritylikes.domain.PriorityLikesInteractor
import com.aa.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager

class PriorityLikesModule {
    fun providePriorityLikesInteractor(
        scope: CoroutineScopeProvider,
        swipeCountManager: SwipeCountManager,
        appConfiguration: AppConfiguration,
        memberManager: MemberBalanceManager,
        userSettingsManager: UserSettingsManager,
    ): PriorityLikesInteractor {
        // Arguments go positionally, so they follow the constructor's parameter order; each call
        // makes a new instance.
        return PriorityLikesInteractor(scope, swipeCountManager, appConfiguration, memberManager, userSettingsManager)
    }
}
