package requests

import com.aa.swipe.data.DataRequest
import com.aa.swipe.model.Report
import com.aa.swipe.network.retrofit.EmptyResponse

/**
 * Reports the user [Report.getUserId] for the report's concern (the user screens' report).
 * Success carries no data.
 */
class ReportUserDataRequest(val report: Report) : DataRequest<EmptyResponse>() {
    override fun getModelClass(): Class<EmptyResponse> = EmptyResponse::class.java
}
