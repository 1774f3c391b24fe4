/*
 * Holds a list of date entries and a nullable next-page string; as a plain class it compares by
 * identity.
 */
package io.wondrous.sns.data.model

class SnsNextDateDatesPage(
    val list: List<SnsDateData>,
    val nextPage: String?
)
