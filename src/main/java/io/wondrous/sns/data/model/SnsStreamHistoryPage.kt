/*
 * One page of stream history entries, plus the nullable nextPage value that comes with it.
 */
package io.wondrous.sns.data.model

class SnsStreamHistoryPage(
        val list: List<SnsStreamHistoryData>,
        val nextPage: String?
)
