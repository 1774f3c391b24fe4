/*
 * Default value formatter that renders any receiver as "value=" plus its string form, so null
 * gives "value=null".
 */
package sns.rxjava.log

private val OnEachMessage1: Any?.() -> String = {
    "value=$this"
}
