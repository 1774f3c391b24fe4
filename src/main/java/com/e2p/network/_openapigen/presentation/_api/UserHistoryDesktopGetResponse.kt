package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
Страница с историями пользователя.
 */
@Serializable
data class UserHistoryDesktopGetResponse @JvmOverloads constructor(

  /**
  Итоговое количество записей по полученному запросу.
   */
  @SerialName("maxResults")
  val maxResults: kotlin.Int? = null,

  @SerialName("totalItems")
  val totalItems: kotlin.Int, // Итоговое количество записей по полученному запросу.

  /**
  Страница с историями
   */
  @SerialName("items")
  val items: kotlin.collections.List<UserHistoryDesktopGetResponseItem>? = null, // Страница с историями

  /**
  Индекс страницы.
   */
  @SerialName("pageIndex")
  val pageIndex: kotlin.Int, // Индекс страницы.

  /**
  Количество историй на странице.
   */
  @SerialName("pageSize")
  val pageSize: kotlin.Int, // Количество историй на странице.

  /**
  Смещение в наборе результатов, с которого начинается страница.
   */
  @SerialName("pageOffset")
  val pageOffset: kotlin.Int // Смещение в наборе результатов, с которого начинается страница.

)
