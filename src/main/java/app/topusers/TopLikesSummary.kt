/*
 * Models a top-likes summary as a count since the last viewed date plus a list of popular users;
 * the empty variant keeps the base defaults of zero and an empty list.
 */
package app.topusers

import com.aa.swipe.network.domains.interactions.model.PopularUsers

sealed class TopLikesSummary(
    val countSinceLastViewedDate: Int = 0,
    val topLikes: List<PopularUsers.PopularUsersItem> = emptyList()
) {
    class EmptySummary : TopLikesSummary()

    class PopulatedSummary(
        countSinceLastViewedDate: Int,
        topLikes: List<PopularUsers.PopularUsersItem>
    ) : TopLikesSummary(
        countSinceLastViewedDate = countSinceLastViewedDate,
        topLikes = topLikes
    )
}
