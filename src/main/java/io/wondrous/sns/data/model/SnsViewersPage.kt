/*
 * One page of video viewers with an optional token for the next page.
 */
package io.wondrous.sns.data.model

class SnsViewersPage(val list: List<SnsVideoViewer>, val nextPage: String?)
