/*
 * Drives the carousel screen's state and one-off commands from user actions. setUsers stores the
 * list and emits a UsersLoaded state; PageSelected updates the current page and re-emits that
 * state, and yes, no and expanded-profile decisions act on the user at that page. Decisions
 * advance the carousel first and then register the choice through the interactions repository,
 * showing an error on failure. Navigation actions log a named analytics event before dispatching
 * their command.
 */
package com.aa.swipe.swlyalc.carousel.viewmodel

import analytics.AnalyticsEventBuilder
import android.annotation.SuppressLint
import android.content.res.Resources
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swlyalc.carousel.model.SwlyCarouselAction
import com.aa.swipe.swlyalc.carousel.model.SwlyCarouselCommand
import com.aa.swipe.swlyalc.carousel.model.SwlyCarouselState
import com.aa.swipe.swlyalc.carousel.view.CarouselItems
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

class SwlyCarouselViewModel(
    private val resources: Resources,
    private val interactionsRepo: InteractionsRepository,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<SwlyCarouselState>(
        SwlyCarouselState.Default,
    ) {
    /**
     * Zero-based index of the selected page; the page after the last user is the recap.
     */
    private var currentPage = 0
    /**
     * Null until setUsers runs; a decision made before that dispatches ShowError and registers
     * nothing.
     */
    private var users: List<User>? = null

    override suspend fun handleAction(action: MviAction) {
        // Actions not matched by any branch here are ignored.
        when (action) {
            is SwlyCarouselAction.CardClicked -> {
                dispatchCommand(SwlyCarouselCommand.GoToExpandedProfile(action.user))
            }

            is SwlyCarouselAction.YesClicked -> {
                submitDecision(SwipeDecision.YES.value)
            }

            is SwlyCarouselAction.NoClicked -> {
                submitDecision(SwipeDecision.NO.value)
            }

            is SwlyCarouselAction.GoToMatchesClicked -> {
                eventTrackingManager.trackEvent(
                    AnalyticsEventBuilder().setName("SWLY_ALC_MATCHES_TAPPED").build(),
                )
                dispatchCommand(SwlyCarouselCommand.GoToMatches)
            }

            is SwlyCarouselAction.GoToRateCardClicked -> {
                eventTrackingManager.trackEvent(
                    AnalyticsEventBuilder().setName("SWLY_ALC_SEE_MORE_PROFILES_CLICKED").build(),
                )
                dispatchCommand(SwlyCarouselCommand.GoToRateCard)
            }

            is SwlyCarouselAction.CloseClicked -> {
                eventTrackingManager.trackEvent(
                    AnalyticsEventBuilder().setName("SWLY_ALC_CLOSE_TAPPED").build(),
                )
                dispatchCommand(SwlyCarouselCommand.Exit)
            }

            is SwlyCarouselAction.ExpandedProfileDecisionMade -> {
                submitDecision(action.decision)
            }

            is SwlyCarouselAction.PageSelected -> {
                currentPage = action.position
                // Re-emits the whole state, keeping the search mode held in the current state.
                emitUsersLoaded(state.value.searchMode)
            }
        }
    }

    @SuppressLint("InlinedApi")
    private suspend fun submitDecision(decisionString: String) {
        // The decision applies to the user on the currently selected page.
        val user =
            users?.get(currentPage)
                ?: run {
                    dispatchCommand(SwlyCarouselCommand.ShowError)
                    return
                }

        // BLOCK is submitted to the repository as NO; any string other than YES, NO or BLOCK shows
        // an error and registers nothing.
        val decision =
            when (decisionString) {
                SwipeDecision.YES.value -> SwipeDecision.YES
                SwipeDecision.NO.value, SwipeDecision.BLOCK.value -> SwipeDecision.NO
                else -> {
                    dispatchCommand(SwlyCarouselCommand.ShowError)
                    return
                }
            }

        // Resource ids passed on to the next-user command
        val nextUserResId =
            if (decision == SwipeDecision.YES) {
                2131886619
            } else {
                2131886620
            }
        // The next user is shown before the network call, so the UI moves on even if registering
        // the decision fails afterwards.
        dispatchCommand(SwlyCarouselCommand.GoToNextUser(nextUserResId))

        val eventInfoDTO =
            EventInfoDTO(
                distance = user.distance,
                sourceEvent = SourceEvent.SWLY_ALC,
                sourceOrigin = SourceOrigin.SWLY_ALC_INTERSTITIAL,
            )

        val result =
            interactionsRepo.registerDecision(
                user = user,
                decision = decision,
                eventInfo = eventInfoDTO,
            )

        // A null result counts as a failure, as does an unsuccessful one.
        if (result?.isSuccess == true) {
            // nothing to do, the next user has already been shown
        } else {
            dispatchCommand(SwlyCarouselCommand.ShowError)
        }
    }

    private fun emitUsersLoaded(searchMode: SearchMode) {
        // A null list yields a carousel holding only the recap item.
        val users = this.users ?: emptyList()
        // The label is 1-based: currentPage 0 with 3 users formats with 1 and 3.
        val pageLabel =
            resources.getString(
                R.string.swly_carousel_page_label,
                currentPage + 1,
                users.size,
            )

        // Items are the users followed by one RecapItem, so 3 users give 4 pages: on pages 0 to 2
        // the label is set and the game pad shows; on page 3, the recap, the label is null, the
        // game pad hides and the additional CTA shows.
        updateState(
            SwlyCarouselState.UsersLoaded(
                items =
                    users.map { CarouselItems.Item.UserItem(it) }.toMutableList<CarouselItems.Item>().apply {
                        add(CarouselItems.Item.RecapItem)
                    },
                currentPage = if (currentPage < users.size) pageLabel else null,
                showGamePad = currentPage < users.size,
                showAdditionalCta = currentPage == users.size,
                searchMode = searchMode,
            ),
        )
    }

    /**
     * Must run before decisions can be registered; it replaces the list but leaves currentPage as
     * it was.
     */
    internal fun setUsers(
        users: List<User>,
        searchMode: SearchMode,
    ) {
        this.users = users
        emitUsersLoaded(searchMode)
    }
}
