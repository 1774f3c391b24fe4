// Part of the app's backend stand-in (AppStubServer): selfie verification. A member opens a liveness session
// (api/selfieverification/jalvolia/createsession: a session token with the keys the device's liveness SDK is set up
// with) and submits the face scan and audit-trail image made in it (.../initiate), which the stub keeps for review:
// the member's selfie is then pending, as the profile (selfieVerificationStatus) and the member's certifications
// (api/usercertifications, the selfie's certificate type 8) give it, until a review approves or rejects it.
package stubs.app

import java.time.Instant
import java.util.UUID

class AppSelfieChecks {

    /** A face scan a member submitted in a session, with its audit-trail image. */
    class Submission(val userId: String, val session: String, val faceScan: String, val auditTrailImage: String, val at: Instant)

    private val statuses = HashMap<String, Int>()       // userId -> SelfieVerificationStatus' code (1 verified, 2 pending, 3 failed)
    private val sessions = HashMap<String, String>()    // userId -> their open liveness session
    private val changed = HashMap<String, Instant>()    // userId -> when the selfie was submitted or reviewed
    val submissions = mutableListOf<Submission>()
    /** The keys the liveness SDK is set up with, the same for every session of this server. */
    private val keys = List(3) { UUID.randomUUID().toString() }

    @Synchronized
    fun status(userId: String): Int? = statuses[userId]

    @Synchronized
    fun setStatus(userId: String, status: Int) {
        statuses[userId] = status
        changed[userId] = Instant.now()
    }

    /** A review of the member's pending selfie: approved (verified) or rejected (failed). */
    @Synchronized
    fun review(userId: String, approved: Boolean) {
        check(statuses[userId] == PENDING) { "no selfie of $userId waits for review" }
        setStatus(userId, if (approved) 1 else 3)
    }

    /** The answer (status, body) to a selfie verification request, or null when the route is none of them. */
    @Synchronized
    fun answer(method: String, route: String, userId: String, params: List<Pair<String, String>>, body: () -> Map<String, Any?>): Pair<Int, Any?>? =
        when {
            route == "api/selfieverification/jalvolia/createsession" && method == "POST" -> {
                val session = UUID.randomUUID().toString()
                sessions[userId] = session
                200 to mapOf("sessionToken" to session, "deviceKey" to keys[0], "appKey" to keys[1], "faceScanEncryptionKey" to keys[2])
            }
            route == "api/selfieverification/jalvolia/initiate" && method == "POST" -> {
                val scan = body()
                val faceScan = scan["facescan"] as? String
                val image = scan["auditTrailImage"] as? String
                val session = sessions.remove(userId)
                when {
                    session == null -> 400 to "No liveness session is open"
                    faceScan.isNullOrBlank() || image.isNullOrBlank() -> 400 to "A face scan and its audit-trail image are required"
                    else -> {
                        submissions += Submission(userId, session, faceScan, image, Instant.now())
                        setStatus(userId, PENDING)
                        // The scan result the SDK goes on with: this submission's reference in the session
                        200 to mapOf("scanResult" to "$session:${submissions.size}")
                    }
                }
            }
            route == "api/usercertifications" && method == "GET" -> {
                val ids = params.filter { it.first == "UserId" }.map { it.second }.ifEmpty { listOf(userId) }
                val items = ids.mapNotNull { id -> statuses[id]?.let { certification(id, it) } }
                200 to mapOf("maxResults" to items.size, "totalItems" to items.size, "isAgeVerified" to false, "items" to items)
            }
            else -> null
        }

    /** The selfie certificate (CertificationApprovalStatus: 1 pending, 2 approved, 3 rejected); none while unverified. */
    private fun certification(userId: String, status: Int): Map<String, Any?>? {
        val approval = when (status) { PENDING -> 1; 1 -> 2; 3 -> 3; else -> return null }
        val at = changed[userId]?.toString()
        return mapOf("certificateId" to "selfie-$userId", "certificateType" to 8, "userId" to userId, "isVisible" to true,
            "approvalStatus" to approval, "uploadDate" to at, "approveDate" to at.takeIf { approval == 2 }, "rejectDate" to at.takeIf { approval == 3 })
    }

    private companion object {
        const val PENDING = 2
    }
}
