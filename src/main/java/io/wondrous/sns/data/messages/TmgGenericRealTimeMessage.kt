/*
 * Marker interface extending TmgRealtimeMessage with no members of its own.
 */
package io.wondrous.sns.data.messages

interface TmgGenericRealTimeMessage : TmgRealtimeMessage
