/*
 * Checks the mappers between a swipe decision and the generated likes API. Requests are built from
 * RegisterDecisionDto, and the V2 and plus like responses are read back into
 * RegisterDecisionResult. Results are compared as whole values, so every positional field of
 * RegisterDecisionResult must line up.
 */
package app.interactions.mapper

import com.aa.swipe.network.domains.interactions.dto.RegisterDecisionDto
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.model.RegisterDecisionResult
import com.aa.swipe.network.domains.interactions.model.UserLikesIntent
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import com.e2p.network._openapigen.interaction._api.LikesPlusPostResponse
import com.e2p.network._openapigen.interaction._api.UserLikesV2PostResponse
import com.e2p.network._openapigen.interaction._enum.LikesOriginType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Like/dislike requests built from a swipe decision, and the decision result read back from the like responses. */
class InteractionMappersTest {

    @Test
    fun likeResponsesMapIntentsByValueAndOnlyV2CarriesCooldown() {
        // Each generated enum maps to the app enum of the same name: Mixed and Social carry over,
        // and the received Dating lands in UserLikesIntent.
        val v2 = UserLikesV2PostResponse(
            causedMutualMatch = true, mutualIntent = MutualIntent.Mixed, sentInteractionIntent = Intent.Social,
            receivedInteractionIntent = Intent.Dating, cooldownRemainingSec = 30, sentReactionTypeId = 4, receivedReactionTypeId = 5,
        ).userLikesV2ToRegisterDecision()
        // cooldownRemainingSec 30 becomes 30L. Reaction ids 4 and 5 pass through unchanged.
        assertEquals(
            RegisterDecisionResult(true, InteractionIntent.Mixed, InteractionIntent.Social, UserLikesIntent.Dating, 30L, 4, 5),
            v2,
        )
        val plus = LikesPlusPostResponse(
            causedMutualMatch = false, mutualIntent = MutualIntent.Social, receivedReactionTypeId = 5,
        ).likesPlusToRegisterDecision()
        // The plus response is built with only three fields. Its result has null for both intents,
        // the cooldown and the sent reaction, and keeps receivedReactionTypeId 5.
        assertEquals(RegisterDecisionResult(false, InteractionIntent.Social, null, null, null, null, 5), plus)
    }

    @Test
    fun likeRequestsLookUpTheOriginAndOnlyV2SendsTheReaction() {
        // featureOrigin is a numeric code that is looked up in LikesOriginType. The test expects
        // 1005 to map to Spotlight.
        val decision = RegisterDecisionDto("u1", featureOrigin = 1005, trackingId = "t", contextTrackingId = "ctx", reactionTypeId = 7)
        val like = decision.toUserLikesV2PostRequest()
        assertEquals(LikesOriginType.Spotlight, like.featureOrigin)
        assertEquals("ctx", like.contextTrackingId)
        assertEquals(7, like.reactionTypeId)
        // The plus request keeps contextTrackingId too.
        assertEquals("ctx", decision.toLikesPlusPostRequest().contextTrackingId)

        // Code 999 has no matching origin, so featureOrigin comes out null instead of raising an
        // error.
        val dislike = decision.copy(featureOrigin = 999).toUserDislikesPostRequest()
        assertNull(dislike.featureOrigin)
        assertEquals("u1", dislike.recipientUserId)
    }
}
