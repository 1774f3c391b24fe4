/*
 * Turns AccountStatus events into either in-app navigation or calls to an outer listener.
 * Activity, create-post, post, close and dismiss events become lambdas handed to the internal
 * Navigator. Profile, block, intro-sheet and welcome events go to the external
 * StateChangeListener. Because the router is itself a StateChangeListener, it can be registered
 * wherever a listener is expected and relay events onward. It holds no state beyond its two
 * collaborators.
 */
package app.events6

import app.gate.AccountStatus
import app.gate.Navigator
import app.gate.StateChangeListener
import com.aa.swipe.evvetra.feature.presentation.activity.addEvveTraRoute
import com.aa.swipe.evvetra.feature.presentation.createpost.navigateToCreatePost
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.navigateToFeedPostComments
import com.aa.swipe.evvetra.feature.presentation.home.navigateToHome
import com.aa.swipe.evvetra.feature.presentation.activity.viewmodel.ActivityEvent
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.viewmodel.FeedPostCommentsState
import com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel.GuidelinesAction
import com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel.IntroSheetAction
import com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel.JoinCommunitiesEvent
import com.aa.swipe.evvetra.feature.presentation.welcome.viewmodel.WelcomeEvent

class EvveTraRouter(
        private val external: StateChangeListener,
        private val internal: Navigator
) : StateChangeListener {

    /**
     * Any AccountStatus type not listed here causes no navigation and is not forwarded.
     */
    override fun onStateChange(stateChange: AccountStatus) {
        // The when is used as a statement, so it needs no else branch. TapEvent.GroupTapped,
        // ShowMatched and ShowDMs reach it and fall through.
        when (stateChange) {
            is IntroSheetAction.EvveTraOnboardingInitiated -> forwardIntroSheetContinue()
            is IntroSheetAction.IntroSheetDismissed -> navigateBack()

            is TapEvent.CurrentUserProfileTapped -> forwardCurrentUserProfile()
            is TapEvent.ActivityTapped -> navigateToActivity()
            is TapEvent.CreatePostTapped -> navigateToCreatePost(stateChange.groupId)
            is TapEvent.PostTapped -> navigateToFeedPostComments(stateChange.postId)
            is TapEvent.UserProfileTapped -> showUserProfile(stateChange.userId)
            is TapEvent.BlockUserTapped -> blockUser(stateChange.userId)

            is ActivityEvent.ActivityClosed -> navigateBack()
            is FeedPostCommentsState.FeedPostCommentsClosed -> navigateBack()
            is GuidelinesAction.GuidelinesDismissed -> navigateToGuidelines()

            is WelcomeEvent.WelcomeDismissed -> forwardWelcomeContinue()

            is JoinCommunitiesEvent.JoinCommunitiesDismissed -> navigateToJoinCommunities()
        }
    }

    fun navigateToActivity() {
        // The addEvveTraRoute call is wrapped in a lambda and given to internal.navigate rather
        // than being run here.
        internal.navigate { addEvveTraRoute() }
    }

    fun navigateToCreatePost(selectedGroupId: Int?) {
        // The inner call shares this method's name, so inside the lambda it must keep resolving to
        // the imported function. A null group id is passed through unchanged.
        internal.navigate { navigateToCreatePost(selectedGroupId) }
    }

    fun forwardCurrentUserProfile() {
        external.onStateChange(TapEvent.CurrentUserProfileTapped)
    }

    fun navigateToFeedPostComments(postId: Long) {
        internal.navigate { navigateToFeedPostComments(postId) }
    }

    fun showUserProfile(userId: String) {
        // A new UserProfileTapped is built from the id, and as a data class it equals the incoming
        // event.
        external.onStateChange(TapEvent.UserProfileTapped(userId))
    }

    /**
     * This runs the same popBackStack() call as navigateBack.
     */
    fun navigateToGuidelines() {
        internal.navigate { popBackStack() }
    }

    fun navigateBack() {
        // Shared by IntroSheetDismissed, ActivityClosed and FeedPostCommentsClosed.
        internal.navigate { popBackStack() }
    }

    fun navigateToJoinCommunities() {
        internal.navigate { navigateToHome() }
    }

    fun forwardIntroSheetContinue() {
        external.onStateChange(IntroSheetAction.EvveTraOnboardingInitiated)
    }

    fun forwardWelcomeContinue() {
        external.onStateChange(WelcomeEvent.WelcomeDismissed)
    }

    fun blockUser(userId: String) {
        external.onStateChange(TapEvent.BlockUserTapped(userId))
    }
}
