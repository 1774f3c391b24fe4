package app.net.connect

import Cu.A_2
import okhttp3.Protocol
import okhttp3.Route
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import Iu.g_2
import java.io.IOException
import java.net.InetAddress
import java.net.Proxy
import java.net.Socket

/**
 * Forwards connection events to the listener from call.eventListener(), the pool listener or the
 * client's route database, always passing this.call.
 */
class RouteEventListener(
        private val call: Call,
        private val poolConnectionListener: ConnectionPoolListener,
        private val chain: g_2
) : RouteEvents {

    override fun isCanceled(): Boolean {
        return this.call.isCanceled()
    }

    override fun removePlan(connectPlan: ConnectPlan) {
        this.call.connectPlans().remove(connectPlan)
    }

    override fun connectionReleased(connection: Connection) {
        connection.connectionPool().connectionReleased(connection, this.call)
    }

    override fun connectionClosed(connection: Connection) {
        this.call.connectionClosed(connection)
    }

    override fun connectionAcquired(connection: Connection) {
        this.getEventListener().l(this.call, connection)
    }

    override fun dnsEnd(socketHost: String, result: List<InetAddress>) {
        this.getEventListener().m(this.call, socketHost, result)
    }

    override fun addPlan(connectPlan: ConnectPlan) {
        this.call.connectPlans().add(connectPlan)
    }

    override fun connectEnd(route: Route, protocol: Protocol?) {
        this.getEventListener()
                .h(this.call, route.d(), route.b(), protocol)
    }

    override fun proxySelectEnd(url: A_2, proxies: List<Proxy>) {
        this.getEventListener().p(this.call, url, proxies)
    }

    override fun secureConnectEnd(handshake: Handshake?) {
        this.getEventListener().D(this.call, handshake)
    }

    /**
     * True for any value of chain.i().i() other than exactly "GET"; the comparison is
     * case-sensitive.
     */
    override fun isNonGet(): Boolean {
        return this.chain.i().i() != "GET"
    }

    override fun connectionClaimed(connection: Connection) {
        connection.connectionPool().connectionClaimed(connection, this.call)
    }

    override fun connectFailed(route: Route, protocol: Protocol?, e: IOException) {
        // Unlike connectEnd, this passes null rather than the protocol, so the failure event never
        // carries it.
        this.getEventListener()
                .i(this.call, route.d(), route.b(), null, e)
        // The pool listener is told after the event listener.
        this.poolConnectionListener.connectFailed(route, this.call, e)
    }

    override fun dnsStart(socketHost: String) {
        this.getEventListener().n(this.call, socketHost)
    }

    override fun connectionConnected(connection: Connection, route: Route) {
        this.poolConnectionListener.connectionConnected(connection, route, this.call)
    }

    override fun connectionRecycled(connection: Connection) {
        this.getEventListener().k(this.call, connection)
    }

    override fun connectStart(route: Route) {
        // The event listener hears of the attempt before the pool listener records it.
        this.getEventListener().j(this.call, route.d(), route.b())
        this.poolConnectionListener.routeAttempted(route, this.call)
    }

    override fun routeFailed(route: Route) {
        // Only the route database is updated; no listener event is sent.
        this.call.client().routeDatabase().failed(route)
    }

    override fun connectionTerminated(connection: Connection) {
        connection.connectionPool().connectionTerminated(connection)
    }

    override fun callFinished() {
        this.getEventListener().E(this.call)
    }

    override fun getSocket(): Socket? {
        return this.call.socket()
    }

    override fun proxySelectStart(url: A_2) {
        this.getEventListener().q(this.call, url)
    }

    override fun getConnection(): Connection? {
        return call.connection()
    }

    override fun connectionIdle(connection: Connection) {
        connection.connectionPool().connectionIdle(connection)
    }

    /**
     * Looked up on each event, so events go to whatever listener the call returns at that moment.
     */
    fun getEventListener(): EventListener {
        return this.call.eventListener()
    }
}
