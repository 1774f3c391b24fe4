package user

/**
 * Returns the signed-in user's id; callers treat a blank id as no user.
 */
interface GetUserIdUseCase {
    fun getUserId(): String

    operator fun invoke(): String = getUserId()

    fun execute(): String = invoke()
}
