package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Paginação para a listagem
 * 
 * Estrutura para passar parâmetros de paginação nas requisições.
 */
@Serializable
data class SectionGroupPageRequest @JvmOverloads constructor(
    /** Cursor para a próxima página */
    @SerialName("nextCursor")
    val nextCursor: String? = null,

    /** Quantidade de itens por página */
    @SerialName("pageSize")
    val pageSize: Int
)
