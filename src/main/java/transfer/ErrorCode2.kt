package transfer

/**
 * Why a profile transfer failed (error_code of ApiNorlaDorResult): the destination brand already
 * holds an account for the user. Sent by name.
 */
enum class ErrorCode2 {
    DestinationAccountAlreadyExists
}
