/*
 * Holds a key, an integer type code and a text value. The companion create derives the code from
 * the runtime type of the value and stores the value as its string form.
 */
package attribute.value

class KeyValueAttribute(
    val key: String,
    val valueType: Int,
    val value: String
) {
    companion object {
        fun create(
            key: String,
            value: Any
        ): KeyValueAttribute {
            // value type codes: 0 boolean, 1 long, 2 int, 3 anything else
            val valueType = when (value) {
                is Boolean -> 0
                is Long -> 1
                is Int -> 2
                else -> 3
            }

            // Only the type code records the value's original kind. For example, 42L gives type 1
            // and value "42", while a Double falls to code 3.
            return KeyValueAttribute(
                key = key,
                valueType = valueType,
                value = value.toString()
            )
        }
    }


}
