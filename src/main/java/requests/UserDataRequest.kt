package requests

import com.aa.swipe.data.DataRequest
import com.aa.swipe.model.User

/**
 * Fetches one user's profile by id (the user screens' load).
 */
class UserDataRequest(val userId: String?) : DataRequest<User>() {
    override fun getModelClass(): Class<User> = User::class.java
}
