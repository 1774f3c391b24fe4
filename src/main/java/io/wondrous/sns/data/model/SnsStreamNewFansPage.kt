/*
 * One page of new fans, plus the nullable nextPage value that comes with it.
 */
package io.wondrous.sns.data.model

class SnsStreamNewFansPage(
        val list: List<SnsStreamNewFanData>,
        val nextPage: String?
)
