/*
 * Supplies SnsMaterialLayoutInflater instances, falling back to LayoutInflater.from(context) as
 * the base when no inflater is given.
 */
package io.wondrous.sns.theme.material.internal

import android.content.Context
import android.view.LayoutInflater

import io.wondrous.sns.theme.SnsLayoutInflaterFactory

internal class SnsMaterialLayoutInflaterFactory : SnsLayoutInflaterFactory {

    override fun create(context: Context, inflater: LayoutInflater?): LayoutInflater =
        SnsMaterialLayoutInflater(inflater ?: LayoutInflater.from(context), context)
}
