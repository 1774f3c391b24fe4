/*
 * Parcelable arguments giving the feed source and screen title of one discover category.
 */
package io.wondrous.sns.feed2.discover

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscoverCategoryArgs(
    val source: String,
    val title: String
) : Parcelable
