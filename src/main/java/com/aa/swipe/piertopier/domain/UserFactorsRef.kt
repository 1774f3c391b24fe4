/*
 * Wraps the coordinator's user-factors fetch as a no-argument suspend function returning a
 * FactorsResult.
 */
package com.aa.swipe.piertopier.domain

import app.model.FactorsResult

internal class UserFactorsRef(
    private val r: MercuryCoordinator,
) : suspend () -> FactorsResult {
    override suspend fun invoke() = r.getUserFactors()
}
