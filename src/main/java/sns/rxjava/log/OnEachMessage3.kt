package sns.rxjava.log

private class OnEachMessage3(private val prefix: String, private val attributes: Map<String, Any>, private val formatter: Any?.() -> String)
    : (Any?) -> String {

    override fun invoke(it: Any?): String {
        // The formatter's output always follows one space, e.g. "Feed Next, id=7 value=5".
        return prefix + " Next" + formatMap(attributes) + " " + formatter(it)
    }

}
