/*
 * Builds prefix, " Subscribed" and the attributes; an empty map gives just "prefix Subscribed".
 */
package sns.rxjava.log

private class OnEachMessage2(private val prefix: String, private val attributes: Map<String, Any>) : () -> String {

    override fun invoke(): String {
        return prefix + " Subscribed" + formatMap(attributes)
    }

}
