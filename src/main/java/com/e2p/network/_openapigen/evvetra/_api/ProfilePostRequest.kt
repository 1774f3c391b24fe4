package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

/**
 * Body of the create-or-edit profile call (V1ApiProfileApi.postV1ApiProfile). Its callers send it
 * without fields, so it goes out as an empty JSON object.
 */
@Serializable
class ProfilePostRequest
