package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * Атрибут профиля Affinity.
 *
 * @param name Имя атрибута
 * @param text Текст атрибута
 * @param value Числовое значение атрибута
 * @param isMutual Признак взаимности
 * @param icons Список иконок
 * @param url Ссылка, связанная с атрибутом
 */
@Serializable
data class AffinityProfileAttributeResponse @JvmOverloads constructor(
    val name: String? = null,
    val text: String? = null,
    val value: Int? = null,
    val isMutual: Boolean,
    val icons: List<String>? = null,
    val url: String? = null,
)
