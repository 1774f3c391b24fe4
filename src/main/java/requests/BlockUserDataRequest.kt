package requests

import com.aa.swipe.data.DataRequest
import com.aa.swipe.network.retrofit.EmptyResponse

/**
 * Blocks one user by id (the user screens' block). Success carries no data.
 */
class BlockUserDataRequest(val userId: String?) : DataRequest<EmptyResponse>() {
    override fun getModelClass(): Class<EmptyResponse> = EmptyResponse::class.java
}
