/*
 * Injectable holder that exposes the realtime API to event providers in the same module.
 */
package io.wondrous.sns.api.tmg.realtime

import javax.inject.Inject

class RealtimeMessageMapperFactory @Inject constructor(
    internal val realtimeApi: RealtimeApi
)
