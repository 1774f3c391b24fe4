/*
 * Serializable notification carrying version and pending ids, a message, a URL and a type that may
 * be null.
 */
package com.aa.swipe.model

import kotlinx.serialization.Serializable

@Serializable
class SystemNotification(val systemNotificationVersionId : String, val pendingSystemNotificationId : String, val message: String, val url : String, val type : SystemNotificationType?)
