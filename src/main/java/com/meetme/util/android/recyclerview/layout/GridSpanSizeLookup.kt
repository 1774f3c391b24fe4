package com.meetme.util.android.recyclerview.layout

/**
 * An adapter that tells a grid how many spans the item at a position takes.
 */
interface GridSpanSizeLookup {
    fun getSpanSize(position: Int): Int
}
