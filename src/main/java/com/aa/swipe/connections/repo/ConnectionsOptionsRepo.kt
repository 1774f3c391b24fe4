/*
 * Exposes unmatch, block and report as suspend calls for connection options; each forwards one
 * SwipeApi request through the inherited getResult with the same true argument.
 */
package com.aa.swipe.connections.repo

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.api.dto.ReportDTO
import com.aa.swipe.retrofit.RetrofitService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class ConnectionsOptionsRepo(val swipeApi: SwipeApi): RetrofitService<SwipeApi>(swipeApi) {

    /**
     * Callers get back whatever getResult returns for the request, and the id is passed through
     * unchanged.
     */
    suspend fun unmatch(id: String) =
        getResult(true) {
            swipeApi.unmatch(id)
        }

    suspend fun blockUser(id: String) =
        getResult(true) {
            swipeApi.blockUserWithId(id)
        }

    suspend fun reportUser(id: String, reportDTO: ReportDTO) =
        getResult(true) {
            swipeApi.reportUserWithId(id, reportDTO)
        }
}
