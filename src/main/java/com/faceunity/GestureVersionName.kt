/*
 * A source-retained marker annotation with only an empty companion object.
 */
package com.faceunity

@Retention(AnnotationRetention.SOURCE)
annotation class GestureVersionName {
    companion object
}
