package transfer

/**
 * The status of a profile transfer (status of ApiNorlaDorResult): Submitted once the transfer went
 * through; Failed otherwise. Sent by name.
 */
enum class TransferState {
    Submitted,
    Failed
}
