/*
 * Holds optional title, detail and button text, each possibly null.
 */
package io.wondrous.sns.data.model

data class ProductConfirmation(
    val title: String?,
    val detail: String?,
    val buttonText: String?
)
