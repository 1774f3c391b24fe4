package com.lorvobex.coe.mercury.android.sdk.data.models

import dt.h_2
import dt.k_2
import dt.p_2
import dt.s_2
import dt.w_2
import et.b_2

class BatchSubmitNorlaDorResponseBodyJsonAdapter(
    moshi: s_2,
) : h_2<BatchSubmitNorlaDorResponseBody>() {
    val options: k_2.b_2 =
        k_2.b_2.a("profile_transfers")

    val listOfApiNorlaDorResultAdapter: h_2<List<ApiNorlaDorResult>> =
        moshi.f(w_2.j(List::class.java, ApiNorlaDorResult::class.java)
        , emptySet(), "profileTransfers")

    /**
     * There is no defaulted property, so there is no mask or constructor lookup.
     */
    override fun b(reader: k_2): BatchSubmitNorlaDorResponseBody {
        var profileTransfers: List<ApiNorlaDorResult>? = null
        reader.c()
        while (reader.s()) {
            when (reader.T(options)) {
                -1 -> {
                    reader.g0()
                    reader.l0()
                }
                0 -> {
                    profileTransfers = listOfApiNorlaDorResultAdapter.b(reader)
                    if (profileTransfers == null) {
                        throw b_2.w("profileTransfers", "profile_transfers", reader)
                    }
                }
            }
        }
        reader.o()
        // A missing profile_transfers key throws here. An explicit null has already thrown while
        // reading.
        return BatchSubmitNorlaDorResponseBody(
            profileTransfers = profileTransfers ?: throw b_2.o("profileTransfers",
                "profile_transfers", reader),
        )
    }

    override fun j(writer: p_2, value: BatchSubmitNorlaDorResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.u("profile_transfers")
        listOfApiNorlaDorResultAdapter.j(writer, value.profileTransfers)
        writer.p()
    }

    /**
     * 60 = 21 + 38 + 1, the exact string length.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("BatchSubmitNorlaDorResponseBody").append(')')
    }
}
