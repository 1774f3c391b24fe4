// Part of the app's backend stand-in (AppStubServer): Drameren mode (the behaviour registry's
// services/behaviorregistry/api/v1/drameren/self/...). A member's eligibility is worked out from their profile as it
// stands: enough photos, a verified selfie, a written prompt answered (DramerenCriteriaResponse's types 1, 2 and 3);
// a member who meets them all may opt in, and is then in Drameren mode until they opt out. Answers are in the JSON
// names of DramerenEligibilityResponse and EvaluateDramerenStatusResponse.
package stubs.app

class AppDrameren {

    /** What the eligibility is judged on: the member's photos, their selfie's status (1 verified) and prompts answered. */
    class Profile(val photos: Int, val selfieStatus: Int?, val promptsAnswered: Int)

    private val active = HashSet<String>()   // members in Drameren mode

    @Synchronized
    fun isActive(userId: String): Boolean = userId in active

    /** The answer (status, body) to a Drameren mode request, or null when the route is none of them. */
    @Synchronized
    fun answer(method: String, route: String, userId: String, profile: Profile): Pair<Int, Any?>? {
        val criteria = criteria(profile)
        val eligible = criteria.all { it["meetsCriteria"] == true }
        return when {
            method == "GET" && route == "$ROOT/eligibility" -> 200 to mapOf(
                "active" to (userId in active), "eligibleToOptIn" to (eligible && userId !in active),
                "strikeDetails" to mapOf("count" to 0), "criteria" to criteria,
            )
            method == "POST" && route == "$ROOT/evaluatestatus" -> 200 to mapOf("active" to (userId in active))
            method == "POST" && route == "$ROOT/optin" ->
                if (eligible) { active += userId; 204 to null } else 403 to "The member does not meet the criteria"
            method == "POST" && route == "$ROOT/optout" -> { active -= userId; 204 to null }
            else -> null
        }
    }

    private fun criteria(p: Profile): List<Map<String, Any?>> = listOf(
        criterion(1, p.photos >= MIN_PHOTOS, "Photos", "Add at least $MIN_PHOTOS photos"),
        criterion(2, p.selfieStatus == VERIFIED, "Verified photo", "Verify your photos with a selfie",
            mapOf("status" to p.selfieStatus?.let { CERTIFICATE_STATUS[it] }, "selfieReverificationEligible" to (p.selfieStatus == FAILED))),
        criterion(3, p.promptsAnswered > 0, "Prompts", "Answer a prompt"),
    )

    private fun criterion(type: Int, met: Boolean, title: String, description: String, selfie: Map<String, Any?>? = null) = mapOf(
        "type" to type, "meetsCriteria" to met, "selfieVerificationDetails" to selfie,
        "details" to mapOf("title" to title, "description" to description, "ctaText" to if (met) null else description),
    )

    private companion object {
        const val ROOT = "services/behaviorregistry/api/v1/drameren/self"
        const val MIN_PHOTOS = 2
        const val VERIFIED = 1
        const val FAILED = 3
        /** The selfie's status (1 verified, 2 pending, 3 failed) as its certificate's (1 pending, 2 approved, 3 rejected). */
        val CERTIFICATE_STATUS = mapOf(1 to 2, 2 to 1, 3 to 3)
    }
}
