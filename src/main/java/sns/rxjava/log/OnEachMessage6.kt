/*
 * Builds prefix, " Disposed" and the attributes; an empty map adds nothing after " Disposed".
 */
package sns.rxjava.log

private class OnEachMessage6(private val prefix: String, private val attributes: Map<String, Any>) : () -> String {

    override fun invoke(): String {
        return prefix + " Disposed" + formatMap(attributes)
    }

}
