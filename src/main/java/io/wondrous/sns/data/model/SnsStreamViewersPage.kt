/*
 * One page of stream viewers, plus the nullable nextPage value that comes with it.
 */
package io.wondrous.sns.data.model

class SnsStreamViewersPage(
        val list: List<SnsViewer>,
        val nextPage: String?
)
