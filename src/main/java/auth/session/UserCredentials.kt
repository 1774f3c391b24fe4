package auth.session

sealed class UserCredentials(
    val userId: String,
    val accessToken: String,
) {
    /**
     * Both fields are empty. TokenOnlyCredentials also has an empty userId, so tell them apart by
     * type, not userId.
     */
    object EmptyCredentials : UserCredentials(userId = "", accessToken = "")

    /**
     * The credentials of the logged in user, with both user id and access token.
     */
    class FullCredentials(
        userId: String,
        accessToken: String,
    ) : UserCredentials(userId = userId, accessToken = accessToken)

    /**
     * Credentials that only hold an access token; the user id is left empty.
     */
    class TokenOnlyCredentials(
        accessToken: String,
    ) : UserCredentials(userId = "", accessToken = accessToken)
}
