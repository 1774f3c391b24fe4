/*
 * Joins denomination names or plain strings into one comma-separated text, writing the separator
 * before every item but the first.
 */
package com.aa.swipe.util

import com.aa.swipe.model.Denomination

object DenominationsHelperUtil {
    fun joinDenominationNames(denominationArrayData: List<Denomination>): String {
        val denomSB = java.lang.StringBuilder()
        // Empty before the first item, then ", ", so two items a and b give "a, b" and an empty
        // list gives an empty string.
        var prefix = ""
        for (i in denominationArrayData.indices) {
            denomSB.append(prefix)
            prefix = ", "
            val denominationData = denominationArrayData[i]
            denomSB.append(denominationData.denominationsName)
        }
        return denomSB.toString()
    }

    fun joinNames(array: List<String>): String {
        val str = java.lang.StringBuilder()
        var prefix = ""
        for (i in array.indices) {
            str.append(prefix)
            prefix = ", "
            val item = array[i]
            str.append(item)
        }
        return str.toString()
    }
}
