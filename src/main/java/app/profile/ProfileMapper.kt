/*
 * Declares the conversion from general and sensitive profile DTOs, consent flags, subscription
 * state, optional experiments and optional consent records into a MercuryUserProfile.
 */
package app.profile

import com.aa.swipe.piertopier.network.dtos.GeneralDto
import com.aa.swipe.piertopier.network.dtos.SensitiveDto
import consent2.PierToPierUserConsent
import app.model.MercuryUserProfile

interface ProfileMapper {
    fun toProfile(
        generalFactors: GeneralDto,
        sensitiveFactors: SensitiveDto,
        targetedConsent: Boolean,
        thirdPartyConsent: Boolean,
        isSubActive: Boolean,
        userExperiments: Map<String, String>?,
        userConsents: List<PierToPierUserConsent>?,
    ): MercuryUserProfile
}
