/*
 * Wraps the coordinator's access-token fetch as a no-argument suspend function object that returns
 * a TokenResult.
 */
package com.aa.swipe.piertopier.domain

import app.model.TokenResult

internal class AccessTokenRef(
    private val r: MercuryCoordinator,
) : suspend () -> TokenResult {
    override suspend fun invoke() = r.getAccessToken()
}
