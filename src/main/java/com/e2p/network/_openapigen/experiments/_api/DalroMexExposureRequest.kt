/*
 * Serializable wrapper holding a list of DalroMexExposureItem entries under the exposures field.
 */
package com.e2p.network._openapigen.experiments._api

import kotlinx.serialization.Serializable

@Serializable
data class DalroMexExposureRequest @JvmOverloads constructor(val exposures: List<DalroMexExposureItem>)
