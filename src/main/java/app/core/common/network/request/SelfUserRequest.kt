package app.core.common.network.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.model.User

/**
 * Fetches the signed-in user's own profile.
 */
class SelfUserRequest : DataRequest<User>() {
    override fun getModelClass(): Class<User> = User::class.java
}
