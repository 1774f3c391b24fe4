package com.aa.swipe.model

/**
 * What a report is about: the reason's code ([reportType], e.g. 1024 for a fake profile) and the
 * reporter's free-text [detail]. No file of the tree held it; written from Report and its callers.
 */
data class Concern(val reportType: Int, val detail: String?)
