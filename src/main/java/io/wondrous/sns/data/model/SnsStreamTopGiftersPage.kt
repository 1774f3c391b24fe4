/*
 * One page of top gifters, plus the nullable nextPage value that comes with it.
 */
package io.wondrous.sns.data.model

class SnsStreamTopGiftersPage(
        val list: List<SnsTopGifter>,
        val nextPage: String?
)
