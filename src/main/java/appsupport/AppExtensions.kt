/*
 * Returns AppInstance.getInstance() for any AppContext, ignoring the receiver.
 */
package appsupport

fun AppContext.getAppInstance() = AppInstance.getInstance()
