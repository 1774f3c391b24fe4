/*
 * Encodes RtnType as its rtnKey and decodes through RtnType.fromValue.
 */
package com.aa.swipe.rtn.model

import com.aa.swipe.network.domains.StringEnumSerializer

object RtnTypeSerializer : StringEnumSerializer<RtnType>(
    "RtnType",
    RtnType::rtnKey,
    { RtnType.fromValue(it) }
)
