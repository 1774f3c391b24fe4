/*
 * Holds only a private tag set to the object's class name.
 */
package com.aa.swipe.util

object PhotoUploadUtil {

    private val TAG = PhotoUploadUtil::class.java.name
}
