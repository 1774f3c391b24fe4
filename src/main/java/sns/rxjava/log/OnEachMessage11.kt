/*
 * Builds prefix, " Subscribed" and the attributes, e.g. "load" with {id=1} gives "load Subscribed,
 * id=1".
 */
package sns.rxjava.log

private class OnEachMessage11(private val prefix: String, private val attributes: Map<String, Any>) : () -> String {

    override fun invoke(): String {
        return prefix + " Subscribed" + formatMap(attributes)
    }

}
