package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.Serializable

/**
 * The feature config's "dordaRia:IncompleteSelfProfileBehavior" object (decoded with unknown keys
 * ignored): blurAll, which the feature config repository reads; a missing object decodes to null.
 */
@Serializable
class BlurredDordaRiaDto(val blurAll: Boolean = false)
