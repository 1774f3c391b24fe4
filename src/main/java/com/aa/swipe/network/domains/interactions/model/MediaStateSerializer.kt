/*
 * Gives IntEnumSerializer the name, the value getter and fromValue as the reverse mapping.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.domains.IntEnumSerializer

object MediaStateSerializer : IntEnumSerializer<MediaState>(
    "MediaState", MediaState::value, { MediaState.fromValue(it) })
