/*
 * Holds one message record for kotlinx.serialization: its recipient, content, origin, canned
 * message reference and intents.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.evvetra._enum.FeatureOrigin
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import kotlinx.serialization.Serializable

@Serializable
data class MessagesResponse @JvmOverloads constructor(
  val id: Int? = null,
  val recipientUserId: String? = null,
  val content: String? = null,
  val featureOrigin: FeatureOrigin? = null,
  val cannedMessageId: Int? = null,
  val sentInteractionIntent: Intent? = null,
  val mutualIntent: MutualIntent? = null,
)
