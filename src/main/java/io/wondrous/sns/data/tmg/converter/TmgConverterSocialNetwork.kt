/*
 * Wraps a plain network name string as an SnsSocialNetwork value.
 */
package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.data.model.SnsSocialNetwork

internal class TmgConverterSocialNetwork(private val networkName: String) : SnsSocialNetwork {
    override fun name(): String {
        return networkName
    }
}
