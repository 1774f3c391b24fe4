/*
 * Open holder of push payload fields, all nullable, so any push type can leave the fields it does
 * not use null; subclasses may extend it.
 */
package com.aa.swipe.push.message

import com.aa.swipe.model.Message

open class MessageMetadata(
    val name: String?,
    val title: String?,
    val body: String?,
    val userId: String?,
    val imageUrl: String?,
    val message: Message?,
    val trackingId: String?,
    val url: String?,
    val appPackage: String?,
    val appUrl: String?,
    val rateCardType: String?,
    // Specified screen to navigate to.
    val screen: String?,
    val senderPublicUserId: String?
)
