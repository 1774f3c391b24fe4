package com.lorvobex.coe.mercury.android.sdk.data.models

import dt.g_2
import dt.i_2

/**
 * profileTransfers has no default, so decoding fails unless profile_transfers is present and
 * non-null.
 */
@i_2(generateAdapter = true)
data class BatchSubmitNorlaDorResponseBody(
    @g_2(name = "profile_transfers") val profileTransfers: List<ApiNorlaDorResult>,
)
