package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.profile._enum.PhotoCropRatio

import kotlin.time.Instant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Параметры обрезки фотографии.
 *
  * @param effectiveDate Дата вступления в силу.
  * @param cropRatioId Соотношение сторон.
  * @param x Координата X области обрезки.
  * @param y Координата Y области обрезки.
  * @param width Ширина области обрезки.
  * @param height Высота области обрезки.
 */
@Serializable
data class PhotoCropItem @JvmOverloads constructor(
    /* Дата вступления в силу. */
    @Serializable(with = InstantSerializer::class)
    @SerialName("effectiveDate")
    val effectiveDate: Instant? = null,

    /* Соотношение сторон. */
    @SerialName("cropRatioId")
    val cropRatioId: PhotoCropRatio? = null,

    /* Координата X области обрезки. */
    @SerialName("x")
    val x: Int,

    /* Координата Y области обрезки. */
    @SerialName("y")
    val y: Int,

    /* Ширина области обрезки. */
    @SerialName("width")
    val width: Int,

    /* Высота области обрезки. */
    @SerialName("height")
    val height: Int
)
