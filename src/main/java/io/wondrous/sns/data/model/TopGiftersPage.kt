package io.wondrous.sns.data.model

/**
 * A page of a broadcast's viewers; on the first page [viewers] holds the viewers who topped up
 * (the adapter lists them first).
 */
class TopGiftersPage(
    itemList: MutableList<SnsVideoViewer>,
    score: String?,
    val viewers: List<SnsVideoViewer>,
) : ParseCollection<SnsVideoViewer>(itemList, score)
