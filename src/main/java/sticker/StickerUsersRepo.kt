package sticker

import com.aa.swipe.model.User

/**
 * Holds the profiles found for a sticker while its details screen is open, so a profile opened
 * from that list is shown from the same data (looked up by id) instead of being fetched again.
 */
class StickerUsersRepo {
    @Volatile
    private var users: List<User> = emptyList()

    fun saveUsers(users: List<User>) {
        this.users = users.toList()
    }

    fun getUser(userId: String): User? = users.firstOrNull { it.id == userId }

    fun clear() {
        users = emptyList()
    }
}
