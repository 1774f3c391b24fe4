/*
 * Builds the prefix followed by " Disposed", with no attributes appended.
 */
package sns.rxjava.log

private class OnEachMessage10(private val prefix: String) : () -> String {

    override fun invoke(): String {
        return prefix + " Disposed"
    }

}
