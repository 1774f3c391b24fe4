/*
 * Base serializer that maps an ApiEnum type to its integer value and back through the supplied
 * fromValue.
 */
package com.aa.swipe.network.domains

import app.network.json.ApiEnum

abstract class ApiEnumerationSerializer<T : ApiEnum>(
    serialName: String,
    fromValue: (Int) -> T,
) : IntEnumSerializer<T>(
    serialName = serialName,
    toInt = { it.value },
    fromInt = fromValue,
)
