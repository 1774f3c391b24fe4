/*
 * Has no fields, so instances carry nothing beyond their class.
 */
package io.wondrous.sns.data.messages


class TmgNextDateUnknownMessage : TmgNextDateRealtimeMessage()
