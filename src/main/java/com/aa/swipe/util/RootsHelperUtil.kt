/*
 * Joins root names or plain strings into one line separated by a comma and a space.
 */
package com.aa.swipe.util

import com.aa.swipe.model.Root

object RootsHelperUtil {
    fun joinRootNames(rootsArrayData: List<Root>): String {
        val joinTo = StringBuilder()
        var prefix = ""

        // The prefix is empty before the first name, so names A and B give "A, B" with no leading
        // separator.
        for (i in rootsArrayData.indices) {
            joinTo.append(prefix)
            joinTo.append(rootsArrayData[i].rootsName)
            prefix = ", "
        }
        return joinTo.toString()
    }

    fun joinNames(array: List<String>) = array.joinTo(StringBuilder(), ", ").toString()
}
