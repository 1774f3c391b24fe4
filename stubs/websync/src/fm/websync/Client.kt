// Stand-in for the FM WebSync client SDK (fm.websync.Client), which no registry serves: only the members
// the app calls. It works in-process: connect succeeds at once and subscriptions are kept per channel.
package fm.websync

class Client(val requestUrl: String) {
    var isConnected: Boolean = false
        private set
    val isConnecting: Boolean get() = false

    private val subscriptions = LinkedHashMap<String, SubscribeArgs>()

    fun connect(args: ConnectArgs) {
        isConnected = true
        args.onSuccess?.invoke(ConnectSuccessArgs())
    }

    fun subscribe(args: SubscribeArgs) {
        if (!isConnected) {
            args.onFailure?.invoke(SubscribeFailureArgs(args.channel))
            return
        }
        subscriptions[args.channel] = args
        args.onSuccess?.invoke(SubscribeSuccessArgs(args.channel))
    }

    fun unsubscribe(args: UnsubscribeArgs) {
        if (subscriptions.remove(args.channel) != null) {
            args.onSuccess?.invoke(UnsubscribeSuccessArgs(args.channel))
        } else {
            args.onFailure?.invoke(UnsubscribeFailureArgs(args.channel))
        }
        args.onComplete?.invoke(UnsubscribeCompleteArgs(args.channel))
    }
}
