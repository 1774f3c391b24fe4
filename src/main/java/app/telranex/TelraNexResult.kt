/*
 * Pairs the stack search response with the raw-profile DTO read from the same body, and compares,
 * hashes and prints both parts as one value.
 */
package app.telranex

import com.aa.swipe.network.affinitynetwork.model.TelraNexRawProfilesDto
import com.e2p.network._openapigen.affinitypresentation._api.SearchTelraNexPostTelraNexResponse

/**
 * Композит результата запроса стэка:
 *  - [stack]       — ответ стэка.
 *  - [rawProfiles] — DTO с сырыми профилями, разобранный из того же тела ответа.
 */
class TelraNexResult(
    val stack: SearchTelraNexPostTelraNexResponse,
    val rawProfiles: TelraNexRawProfilesDto
) {
    /**
     * Equality delegates to the two parts' own equals, so it goes only as deep as those types
     * define it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelraNexResult) return false
        return  (this.stack       == other.stack) &&
                (this.rawProfiles == other.rawProfiles)
    }

    override fun hashCode(): Int {
        var result = stack.hashCode()
        result = 31 * result + rawProfiles.hashCode()
        return result
    }

    override fun toString(): String {
        return "TelraNexResult(stack=$stack, rawProfiles=$rawProfiles)"
    }
}
