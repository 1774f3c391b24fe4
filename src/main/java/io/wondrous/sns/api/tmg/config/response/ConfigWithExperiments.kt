package io.wondrous.sns.api.tmg.config.response

import com.google.gson.JsonElement

import io.wondrous.sns.api.tmg.config.model.TmgExperimentInfo

// pair of config json and experiments which were used for tracking
data class ConfigWithExperiments(val jsonElement: JsonElement, val experimentsToLog: Map<String, TmgExperimentInfo>?)
