/*
 * Builds prefix, " Completed" and the attributes, e.g. "sync" with {n=2} gives "sync Completed,
 * n=2".
 */
package sns.rxjava.log

private class OnEachMessage12(private val prefix: String, private val attributes: Map<String, Any>) : () -> String {

    override fun invoke(): String {
        return prefix + " Completed" + formatMap(attributes)
    }

}
