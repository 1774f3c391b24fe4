/*
 * Marks a model as a carousel entry that reports a numeric analytics type.
 */
package profile.model

interface CarouselItem {
    val analyticsType: Int
}
