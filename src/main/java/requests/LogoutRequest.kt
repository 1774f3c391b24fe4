package requests

import com.aa.swipe.data.DataRequest
import com.aa.swipe.model.BaseModel

/**
 * Signs the user out on the server. The answer carries no model: only success or failure counts.
 */
class LogoutRequest : DataRequest<BaseModel>() {
    override fun getModelClass(): Class<BaseModel> = BaseModel::class.java
}
