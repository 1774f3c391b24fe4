/*
 * Builds prefix, " Disposed" and the attributes, e.g. "feed" with {a=x} gives "feed Disposed,
 * a=x".
 */
package sns.rxjava.log

private class OnEachMessage14(private val prefix: String, private val attributes: Map<String, Any>) : () -> String {

    override fun invoke(): String {
        return prefix + " Disposed" + formatMap(attributes)
    }

}
