/*
 * Extends push message metadata with a broadcast id and a broadcaster id for live messages. Every
 * other argument goes unchanged to the MessageMetadata constructor, and only the two ids are kept
 * as properties here.
 */
package com.aa.swipe.tmg.models

import com.aa.swipe.model.Message
import com.aa.swipe.push.message.MessageMetadata

class LiveMessageMetadata(
    name: String?,
    title: String?,
    body: String?,
    userId: String?,
    imageUrl: String?,
    message: Message?,
    trackingId: String?,
    url: String?,
    appPackage: String?,
    appUrl: String?,
    rateCardType: String?,
    screen: String?,
    senderPublicUserId: String?,
    val broadcastId: String?,
    val broadcasterId: String?,
) : MessageMetadata(
        name = name,
        title = title,
        body = body,
        userId = userId,
        imageUrl = imageUrl,
        message = message,
        trackingId = trackingId,
        url = url,
        appPackage = appPackage,
        appUrl = appUrl,
        rateCardType = rateCardType,
        screen = screen,
        senderPublicUserId = senderPublicUserId,
    )
