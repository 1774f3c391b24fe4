package io.wondrous.sns.data

import io.wondrous.sns.data.model.SnsBlockedUsersPage
import nj.b_2
import nj.h_2

interface RelationsRepository {

    /**
     * query may be null, but pageKey may not.
     */
    fun getBlockedUsersPage(query: String?, loadSize: Int, pageKey: String): h_2<SnsBlockedUsersPage>
    fun blockUsers(networkUserIds: List<String>): b_2
    fun unblockUsers(networkUserIds: List<String>): b_2
}
