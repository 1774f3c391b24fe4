package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *
 * @param id Уникальный идентификатор записи о блокировке.
 * @param userId Идентификатор пользователя, подключения к которому заблокированы.
 */
@Serializable
data class SelleRexGetResponseItem(

    /* Уникальный идентификатор записи о блокировке.  */
    @SerialName(value = "id")
    val id: kotlin.String? = null,

    /* Идентификатор пользователя, подключения к которому заблокированы.  */
    @SerialName(value = "userId")
    val userId: kotlin.String
)
