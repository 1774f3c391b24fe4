/*
 * Turns an array resource of references into an array of resource ids.
 */
package io.wondrous.sns.util.extensions

import androidx.annotation.ArrayRes

object Resources {
    @Suppress("unused")
    fun getReferenceArray(resources: android.content.res.Resources, @ArrayRes resId: Int): IntArray {
        val array = resources.obtainTypedArray(resId)
        val length = array.length()
        val ret = IntArray(length)
        for (i in 0 until length) {
            // An entry that is not a resource reference becomes 0.
            ret[i] = array.getResourceId(i, 0)
        }
        // The typed array is recycled only after every id has been copied out, because it must not
        // be read after recycling.
        array.recycle()
        return ret
    }
}
