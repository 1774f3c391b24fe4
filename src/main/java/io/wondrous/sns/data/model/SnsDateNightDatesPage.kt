/*
 * Pages date-night entries. As a plain class it compares by reference, not by content.
 */
package io.wondrous.sns.data.model

class SnsDateNightDatesPage(
    val list: List<SnsDateNightData>,
    val nextPage: String?
)
