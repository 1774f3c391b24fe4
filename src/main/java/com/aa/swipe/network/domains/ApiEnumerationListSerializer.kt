/*
 * Encodes an ApiEnum list as an integer list; decoding fails because each element serializer
 * throws.
 */
package com.aa.swipe.network.domains

import app.network.json.ApiEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

object ApiEnumerationListSerializer : KSerializer<List<ApiEnum>> by ListSerializer(ApiEnumerationInterfaceSerializer)
