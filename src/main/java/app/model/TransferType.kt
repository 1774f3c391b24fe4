package app.model

/** How a transfer is delivered, from the offer's "transfer_type" property. */
enum class TransferType {
    CODE,
    EMAIL,
    PHONE,
}
