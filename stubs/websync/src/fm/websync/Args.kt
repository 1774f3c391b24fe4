// Stand-in for the FM WebSync client SDK (fm.websync.*), which no registry serves: only the members the app calls.
package fm.websync

import fm.SingleAction

enum class ConnectRetryMode { None, Aggressive, Intelligent }

class ConnectSuccessArgs
class ConnectFailureArgs(val exception: Exception? = null)
class StreamFailureArgs
class SubscribeSuccessArgs(val channel: String)
class SubscribeFailureArgs(val channel: String)
/** A message published on a subscribed channel: its JSON body. */
class SubscribeReceiveArgs(val channel: String, val dataJson: String?)
class UnsubscribeSuccessArgs(val channel: String)
class UnsubscribeFailureArgs(val channel: String)
class UnsubscribeCompleteArgs(val channel: String)

open class ConnectArgs {
    var onSuccess: SingleAction<ConnectSuccessArgs?>? = null
    var onFailure: SingleAction<ConnectFailureArgs?>? = null
    var onStreamFailure: SingleAction<StreamFailureArgs>? = null
    var retryMode: ConnectRetryMode = ConnectRetryMode.Intelligent
}

open class SubscribeArgs(val channel: String) {
    var onSuccess: SingleAction<SubscribeSuccessArgs?>? = null
    var onFailure: SingleAction<SubscribeFailureArgs?>? = null
    var onReceive: SingleAction<SubscribeReceiveArgs?>? = null
}

open class UnsubscribeArgs(val channel: String) {
    var onSuccess: SingleAction<UnsubscribeSuccessArgs?>? = null
    var onFailure: SingleAction<UnsubscribeFailureArgs?>? = null
    var onComplete: SingleAction<UnsubscribeCompleteArgs?>? = null
}
