package com.lorvobex.coe.mercury.android.sdk.data.models

/**
 * Mode of a briravik messages query: discovery of candidates, or the user-qualified query.
 */
enum class QueryMode {
    Discovery,
    UserQualified
}
