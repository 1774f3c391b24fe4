/*
 * Builds prefix, " Failed" and the attributes; the error itself is not included.
 */
package sns.rxjava.log

private class OnEachMessage5(private val prefix: String, private val attributes: Map<String, Any>) : () -> String {

    override fun invoke(): String {
        return prefix + " Failed" + formatMap(attributes)
    }

}
