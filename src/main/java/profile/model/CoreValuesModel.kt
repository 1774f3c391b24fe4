/*
 * A titled list of core values shown as a carousel item; its analytics type defaults to 15.
 */
package profile.model

data class CoreValuesModel(
    val title: String = "",
    val coreValues: kotlinx.collections.immutable.ImmutableList<CoreValueModel> = kotlinx.collections.immutable.persistentListOf(),
    override val analyticsType: Int = 15,
) : CarouselItem
