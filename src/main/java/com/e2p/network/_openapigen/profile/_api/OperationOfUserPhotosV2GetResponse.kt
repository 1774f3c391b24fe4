package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.OperationType

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Операция значения (добавление, удаление).
 *
  * @param operationType Тип операции с значением.
  * @param `value` Значение.
  * @param path Путь.
  * @param op Операция.
 */
@Serializable
data class OperationOfUserPhotosV2GetResponse @JvmOverloads constructor(
    /* Тип операции с значением. */
    @SerialName("operationType")
    val operationType: OperationType? = null,

    /* Значение. */
    @SerialName("value")
    val value: String? = null,

    /* Путь. */
    @SerialName("path")
    val path: String? = null,

    /* Операция. */
    @SerialName("op")
    val op: String? = null,

    @SerialName("from")
    val from: String? = null
)
