package transfer

/**
 * The kind of a NorlaDor input field (input_type): free text, which comes with
 * string_input_options, or a choice, which comes with select_input_options. Sent by name.
 */
enum class InputType {
    String,
    Select
}
