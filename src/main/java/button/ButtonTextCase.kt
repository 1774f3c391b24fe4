package button

/**
 * How a button's label is cased before it is drawn; [format] is applied to the raw label.
 */
enum class ButtonTextCase {
    None,
    Uppercase;

    fun format(text: String): String = when (this) {
        None -> text
        Uppercase -> text.uppercase()
    }
}
