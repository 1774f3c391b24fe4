/*
 * A stateless object case of the sealed StreamerSearchMode type.
 */
package io.wondrous.sns.streamersearch

object SearchByDescriptionMode : StreamerSearchMode()
