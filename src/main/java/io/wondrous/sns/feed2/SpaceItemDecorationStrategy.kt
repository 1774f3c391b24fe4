/*
 * Chooses per side whether an item gets its margin. In a vertical list the first item gets no top
 * and the last gets no bottom. In a horizontal list the first gets no left and the last gets no
 * right. For example, in a vertical list of 5 items, position 4 with a bottom margin of 8 gets 0.
 */
package io.wondrous.sns.feed2

class SpaceItemDecorationStrategy {
    fun bottomOffset(isHorizontal: Boolean, itemCount: Int, position: Int, bottomMarginInPixels: Int): Int =
        if (!isHorizontal && position == itemCount - 1) { 0 } else { bottomMarginInPixels }

    fun leftOffset(isHorizontal: Boolean, position: Int, leftMarginInPixels: Int): Int =
        if (isHorizontal && position == 0) { 0 } else { leftMarginInPixels }

    fun rightOffset(isHorizontal: Boolean, itemCount: Int, position: Int, rightMarginInPixels: Int): Int =
        if (isHorizontal && position == itemCount - 1) { 0 } else { rightMarginInPixels }

    fun topOffset(isHorizontal: Boolean, position: Int, topMarginInPixels: Int): Int =
        if (!isHorizontal && position == 0) { 0 } else { topMarginInPixels }
}
