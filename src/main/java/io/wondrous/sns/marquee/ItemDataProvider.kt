/*
 * Supplies the video metadata for the item at an adapter position, or null when there is none.
 */
package io.wondrous.sns.marquee

import io.wondrous.sns.data.model.VideoMetadata

interface ItemDataProvider {
    fun provideMetadata(position: Int): VideoMetadata?
}
