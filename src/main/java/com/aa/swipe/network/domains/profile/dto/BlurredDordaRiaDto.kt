package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.Serializable

/**
 * The feature config's "dordaRia:IncompleteSelfProfileBehavior" object (decoded with unknown keys
 * ignored). No reader takes a field of it yet, so it holds none: a present object decodes to an
 * instance, a missing one to null.
 */
@Serializable
class BlurredDordaRiaDto
