/*
 * Builds the prefix followed by " Error"; the message carries no error details.
 */
package sns.rxjava.log

private class OnEachMessage9(private val prefix: String) : () -> String {

    override fun invoke(): String {
        return prefix + " Error"
    }

}
