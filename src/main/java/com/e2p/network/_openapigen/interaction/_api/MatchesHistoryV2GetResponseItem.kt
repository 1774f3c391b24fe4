package com.e2p.network._openapigen.interaction._api


import com.e2p.network._openapigen.eepresentation._api.MatchesHistoryContext
import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.eepresentation._enum.InteractionDirection
import com.e2p.network._openapigen.eepresentation._enum.InteractionType
import com.e2p.network._openapigen.eepresentation._enum.MessageProTipType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Representa uma interação individual dentro do histórico de matches.
 */
@Serializable
data class MatchesHistoryV2GetResponseItem @JvmOverloads constructor(

    /**
     * ID da interação.
     */
    val interactionId: Int,

    /**
     * Indica a direção da interação.
     */
    val direction: InteractionDirection? = null,

    /**
     * Data e hora em que a interação foi enviada.
     */
    @Serializable(InstantSerializer::class)
    val sentDate: Instant? = null,

    /**
     * Tipo da interação.
     */
    val type: InteractionType? = null,

    /**
     * Indica se a interação foi lida pelo destinatário.
     */
    val hasRecipientRead: Boolean? = null,

    /**
     * Data e hora em que a interação foi lida pelo destinatário.
     */
    @Serializable(InstantSerializer::class)
    val recipientReadDate: Instant? = null,

    /**
     * Lista de dicas relacionadas à interação.
     */
    val proTips: List<MessageProTipType?>? = null,

    /**
     * Indica se a mensagem é uma mensagem de chamada perdida.
     */
    val isMissedCallMessage: Boolean? = null,

    /**
     * Descrição textual da interação.
     */
    val description: String? = null,

    /**
     * Conteúdo textual da mensagem.
     */
    val message: String? = null,

    /**
     * Contexto detalhado da interação.
     */
    val context: MatchesHistoryContext? = null,

    /**
     * Intenção associada à interação.
     */
    val interactionIntent: Intent? = null,

    /**
     * Tipo do reaction associado à interação.
     */
    val reactionTypeId: Int,

    /**
     * Emoji associado à interação, quando aplicável.
     */
    val emojiReaction: String? = null
)
