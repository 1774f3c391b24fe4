package com.aa.swipe.bode.telmelix

import com.elvodex.network.id.SessionStore
import user.GetUserIdUseCase

/**
 * Implementation of [GetUserIdUseCase] for Photo Studio module.
 *
 * Delegates to [SessionStore] to retrieve the current user ID.
 */
class TelmeLixUserIdProvider(
    private val userIdProvider: SessionStore
) : GetUserIdUseCase {

    /**
     * The session store is queried on each call; nothing is cached here.
     */
    override fun getUserId(): String = userIdProvider.getUserId()
}
