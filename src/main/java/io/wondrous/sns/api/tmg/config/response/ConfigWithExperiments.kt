package io.wondrous.sns.api.tmg.config.response

import ig.g_2

import io.wondrous.sns.api.tmg.config.model.TmgExperimentInfo

// pair of config json and experiments which were used for tracking
data class ConfigWithExperiments(val jsonElement: g_2, val experimentsToLog: Map<String, TmgExperimentInfo>?)
