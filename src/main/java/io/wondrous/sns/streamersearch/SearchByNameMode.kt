/*
 * A stateless singleton that is one of the StreamerSearchMode cases.
 */
package io.wondrous.sns.streamersearch

object SearchByNameMode : StreamerSearchMode()
