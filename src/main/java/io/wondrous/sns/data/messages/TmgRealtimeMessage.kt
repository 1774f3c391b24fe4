/*
 * Marker interface extending RealtimeMessage without adding any members of its own.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.RealtimeMessage

interface TmgRealtimeMessage : RealtimeMessage
