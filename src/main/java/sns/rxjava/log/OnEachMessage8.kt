/*
 * Builds prefix, " Success value=" and the value, so a null value shows as "null".
 */
package sns.rxjava.log

private class OnEachMessage8(private val prefix: String) : (Any?) -> String {

    override fun invoke(it: Any?): String {
        return prefix + " Success value=" + it
    }

}
