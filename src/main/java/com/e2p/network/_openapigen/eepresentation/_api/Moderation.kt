package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.ModerationReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Informação de moderação.
 */
@Serializable
data class Moderation @JvmOverloads constructor(
    /** Indica se foi bloqueado pela moderação */
    @SerialName("blocked")
    val blocked: Boolean,

    /** Motivo do bloqueio */
    @SerialName("reason")
    val reason: ModerationReason? = null,

    /** Mensagem explicando o motivo */
    @SerialName("message")
    val message: String? = null,

    /** Termos ambíguos */
    @SerialName("ambiguousTerms")
    val ambiguousTerms: List<String>? = null
)
