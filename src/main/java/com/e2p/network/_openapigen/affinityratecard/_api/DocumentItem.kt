package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any key still decodes; modifiedOn is read and
 * written through InstantSerializer.
 */
@Serializable
data class DocumentItem @JvmOverloads constructor(
    val version:String?=null,
    val documentName:String?=null, //Document Name
    val document:String?=null,
    val documentJson:String?=null, //This is the document in JSON format.
    val coreAdminUrl:String?=null,
    val coreAdminCompareUrl:String?=null,
    val modifiedBy:String?=null, //Modified by
    @Serializable(with = InstantSerializer::class)
    val modifiedOn:Instant?=null, //Modified On
)
