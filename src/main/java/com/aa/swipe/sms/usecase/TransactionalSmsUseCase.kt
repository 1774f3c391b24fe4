/*
 * Reports whether the current session's user is bucketed in the TransactionalSms A/B test.
 */
package com.aa.swipe.sms.usecase

import abtest.AbTest
import com.elvodex.network.id.SessionStore

class TransactionalSmsUseCase(
    private val userIdProvider: SessionStore
) {
    fun isTransactionalSmsEnabled(): Boolean =
        AbTest.TransactionalSms.isEnabledFor(userIdProvider.getUserId())
}
