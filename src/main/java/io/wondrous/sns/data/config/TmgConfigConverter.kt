/*
 * Turns API config responses into data-layer values: experiment info records are copied field by
 * field into ExperimentInfo, and a config response's JSON element is wrapped in a
 * JsonConfigContainer that callers read settings from.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.api.tmg.config.model.TmgExperimentInfo
import io.wondrous.sns.api.tmg.config.response.ConfigWithExperiments
import io.wondrous.sns.data.experiment.ExperimentInfo
import io.wondrous.sns.data.tmg.config.JsonConfigContainer
import javax.inject.Inject

class TmgConfigConverter @Inject constructor() {

    internal fun convertExperimentInfo(info: TmgExperimentInfo) =
        ExperimentInfo(info.name, info.phaseId, info.variantId)

    /**
     * Returns null for a null map; otherwise keeps every key and converts each value.
     */
    fun convertExperimentInfoMap(map: Map<String, TmgExperimentInfo>?) =
        map?.mapValues { (_, value) -> convertExperimentInfo(value) }

    /**
     * Wraps the response's JSON element, passing "$" as the container's path.
     */
    fun createConfigContainer(configPair: ConfigWithExperiments): ConfigContainer =
        JsonConfigContainer(configPair.jsonElement, "$")
}
