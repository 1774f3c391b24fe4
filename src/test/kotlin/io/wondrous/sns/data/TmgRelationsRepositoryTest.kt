/*
 * Runs the relations repository against the stub, with the relations API wrapped from a Retrofit
 * service and profiles fetched to give blocked members their names. The test blocks three members,
 * then pages, filters and unblocks them.
 */
package io.wondrous.sns.data

import io.wondrous.sns.api.tmg.profile.TmgProfileApi
import io.wondrous.sns.api.tmg.relations.TmgRelationsApi
import io.wondrous.sns.api.tmg.relations.internal.RelationsApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import stubs.live.LiveStubServer

/** Blocking through the relations repository against the live stub backend: pages of blocked members with their names. */
class TmgRelationsRepositoryTest {

    private val backend = LiveStubServer().start()
    private val retrofit = tmgApiRetrofit(backend)
    private val repository = TmgRelationsRepository(
        TmgRelationsApi { retrofit.create(RelationsApi::class.java) },
        retrofit.create(TmgProfileApi::class.java),
        tmgConverter()
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun blockedMembersArePagedWithTheirProfilesAndUnblocked() {
        backend.addMember("2", "Ann")
        backend.addMember("3", "Bob")
        backend.addMember("4", "Annie")

        repository.blockUsers(listOf("2", "3", "4")).test().await().assertComplete()
        // Page size 2 from an empty cursor gives the first two blocked members and a next-page
        // token.
        val first = repository.getBlockedUsersPage(null, 2, "").blockingGet()
        assertEquals(listOf("Ann", "Bob"), first.users.map { it.fullName })
        val second = repository.getBlockedUsersPage(null, 2, first.nextPage!!).blockingGet()
        // The second page holds only member 4, and a null nextPage marks the end.
        assertEquals(listOf("4") to null, second.users.map { it.userId } to second.nextPage)

        // The query "ann" matches both Ann and Annie, though it is lower case and they are
        // capitalized.
        assertEquals(listOf("2", "4"), repository.getBlockedUsersPage("ann", 10, "").blockingGet().users.map { it.userId })
        repository.unblockUsers(listOf("2")).test().await().assertComplete()
        // After member 2 is unblocked, only 3 and 4 remain.
        assertEquals(listOf("3", "4"), repository.getBlockedUsersPage(null, 10, "").blockingGet().users.map { it.userId })
        // nobody by that id
        repository.blockUsers(listOf("9")).test().await().assertError(HttpException::class.java)
    }
}
