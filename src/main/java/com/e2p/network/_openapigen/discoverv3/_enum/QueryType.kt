/*
 * Gives each query type a fixed integer code and routes its serialization through
 * QueryTypeIntSerializer, so the enum is written and read as that integer.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = QueryType.Serializer::class)
enum class QueryType(override val value: Int) : IntEnum {
    AdHoc(1),
    Saved(2),
    Curated(3);
    
    
    object Serializer: KSerializer<QueryType?> by QueryTypeIntSerializer()
}
