/*
 * Lists three discover card shapes, each carrying a private integer id.
 */
package io.wondrous.sns.data.model.discover

enum class DiscoverCardType(private val id: Int) {
    SMALL_SQUARE(0),
    MEDIUM_SQUARE(1),
    CIRCLE(2);
}
