/*
 * Forwards each emitted member info to the view model's handleMemberInfo, after checking that the
 * collecting coroutine is still active.
 */
package com.aa.swipe.v3.account.presentation

import com.aa.swipe.model.MemberInfo
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class MemberInfoCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<MemberInfo> {
    override suspend fun emit(memberInfo: MemberInfo) {
        coroutineContext.ensureActive()
        viewModel.handleMemberInfo(memberInfo)
    }
}
