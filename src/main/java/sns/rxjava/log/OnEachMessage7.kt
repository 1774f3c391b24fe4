/*
 * Builds the prefix followed by " Subscribed", with no attributes appended.
 */
package sns.rxjava.log

private class OnEachMessage7(private val prefix: String) : () -> String {

    override fun invoke(): String {
        return prefix + " Subscribed"
    }

}
