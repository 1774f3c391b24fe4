/*
 * A sealed root with no members, so a when over its objects can be exhaustive.
 */
package io.wondrous.sns.streamersearch

sealed class StreamerSearchMode
