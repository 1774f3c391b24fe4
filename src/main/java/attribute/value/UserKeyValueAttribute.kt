/*
 * Holds a user id, a key, an integer type code and a text value. The companion create picks the
 * code from the value's runtime type, adding separate codes for Double and Float.
 */
package attribute.value

class UserKeyValueAttribute (
    val userId: String,
    val key: String,
    val valueType: Int,
    val value: String
) {
    companion object {
        fun create(
            userId: String,
            key: String,
            value: Any
        ): UserKeyValueAttribute {
            // value type codes: 0 boolean, 1 long, 2 int, 4 double, 5 float, 3 anything else
            val valueType = when (value) {
                is Boolean -> 0
                is Long -> 1
                is Int -> 2
                is Double -> 4
                is Float -> 5
                else -> 3
            }

            // The value is kept only as its toString text, so the code is needed to read it back.
            // For example, 2.5f gives type 5 and value "2.5".
            return UserKeyValueAttribute(
                userId = userId,
                key = key,
                valueType = valueType,
                value = value.toString()
            )
        }
    }


}
