/*
 * A sealed outcome: a singleton Success, or an Error whose message is optional and may be null.
 */
package result

sealed interface Result2 {
    data object Success : Result2
    data class Error(val message: String? = null) : Result2
}
