/*
 * Builds prefix, " Failed" and the attributes, e.g. "sync" with an empty map gives "sync Failed".
 */
package sns.rxjava.log

private class OnEachMessage13(private val prefix: String, private val attributes: Map<String, Any>) : () -> String {

    override fun invoke(): String {
        return prefix + " Failed" + formatMap(attributes)
    }

}
