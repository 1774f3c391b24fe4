/*
 * Loads the top-fans leaderboard for one user and period, page by page, through the leaderboards
 * repository. Each page's cursor becomes the key for the next page. The Factory holds a mutable
 * period and userId and copies them into every source it creates.
 */
package io.wondrous.sns.fans

import io.wondrous.sns.PaginationDataSource
import io.wondrous.sns.data.SnsLeaderboardsRepository
import io.wondrous.sns.data.model.ContestLeaderboard
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer
import io.reactivex.Single

class FansDataSource(
    private val repository: SnsLeaderboardsRepository,
    private val period: String,
    private val userId: String
) : PaginationDataSource<String, SnsTopFansLeaderboardViewer, ContestLeaderboard>() {
    /**
     * The cursor returned inside each page is the key handed to the next loadPage call.
     */
    override fun extractNextKey(page: ContestLeaderboard): String? {
        return page.nextCursor
    }

    override fun extractItems(page: ContestLeaderboard): List<SnsTopFansLeaderboardViewer> {
        return page.items
    }

    public override fun loadPage(
        loadSize: Int,
        pageKey: String
    ): Single<ContestLeaderboard> {
        // Both loads send the same fixed "DMD" argument and a trailing null. They differ only in
        // the cursor, which is null for the first page.
        return repository.getAllTimeLeaderboard(
            userId, "DMD",
            period, pageKey, loadSize, null
        )
    }

    public override fun loadFirstPage(loadSize: Int): Single<ContestLeaderboard> {
        return repository.getAllTimeLeaderboard(
            userId, "DMD",
            period, null, loadSize, null
        )
    }

    class Factory(private val repository: SnsLeaderboardsRepository) :
        PaginationDataSource.Factory<String, SnsTopFansLeaderboardViewer>() {
        /**
         * Set period and userId before createSource. Each source keeps the values it was built
         * with, so later changes reach only sources created afterwards.
         */
        var period: String = ""
        var userId = ""
        public override fun createSource(): PaginationDataSource<String, SnsTopFansLeaderboardViewer, ContestLeaderboard> {
            return FansDataSource(repository, period, userId)
        }
    }
}
