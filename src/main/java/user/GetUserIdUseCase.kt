package user

/**
 * Returns the signed-in user's id; callers treat a blank id as no user.
 */
interface GetUserIdUseCase {
    operator fun invoke(): String

    fun execute(): String = invoke()
}
