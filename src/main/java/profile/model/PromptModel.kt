/*
 * A prompt title and body shown as a carousel item; its analytics type defaults to 5.
 */
package profile.model

data class PromptModel(
    val promptTitle: String = "",
    val promptBody: String = "",
    override val analyticsType: Int = 5,
) : CarouselItem
