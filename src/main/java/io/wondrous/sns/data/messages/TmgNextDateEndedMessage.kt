/*
 * Has no fields, so only its class sets it apart from other realtime Next Date messages.
 */
package io.wondrous.sns.data.messages


class TmgNextDateEndedMessage : TmgNextDateRealtimeMessage()
