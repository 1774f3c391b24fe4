package discovery

import com.aa.swipe.model.User
import kotlinx.serialization.Serializable

/**
 * Answer of the legacy people searches (POST /api/search, /api/search/sticker): the users found.
 * No file held it; UsersManager reorders and trims the list in place, so it is mutable.
 */
@Serializable
data class PeopleSearchResult(
    val users: MutableList<User> = mutableListOf(),
)
