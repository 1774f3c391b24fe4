/*
 * Supplies the LayoutInflater that a themed context returns, given that context and the default
 * inflater.
 */
package io.wondrous.sns.theme

import android.content.Context
import android.view.LayoutInflater

interface SnsLayoutInflaterFactory {
    fun create(context: Context, inflater: LayoutInflater?): LayoutInflater
}
