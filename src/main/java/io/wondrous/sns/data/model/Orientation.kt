/*
 * Enumerates three orientation values with no extra data per constant.
 */
package io.wondrous.sns.data.model

enum class Orientation {
    STRAIGHT,
    GAY,
    BISEXUAL
}
