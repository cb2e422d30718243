/*
 * Reports whether any Wi-Fi, cellular or Ethernet network is available, as an Observable of
 * booleans. Each observeConnectivity call registers its own ConnectivityCallback with the system
 * and returns the PublishSubject that this callback feeds. Disposing the subscription unregisters
 * that callback. The callback keeps the available networks in a set, so losing one of several
 * networks does not push false.
 */
package articles

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkMonitor(private val context: Context) : ConnectivityProvider {

    /**
     * Adding several transport types widens the match to networks with any of them, rather than
     * requiring all three.
     */
    private val request: NetworkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .build()

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun observeConnectivity(): Observable<Boolean> {
        // A PublishSubject replays nothing, so a subscriber only sees changes that the callback
        // reports after it subscribes.
        val stateFlow = PublishSubject.create<Boolean>()
        val callback = ConnectivityCallback(stateFlow)
        connectivityManager.registerNetworkCallback(request, callback)
        // The callback is unregistered once the subscriber disposes
        return stateFlow.doOnDispose { unregisterCallback(callback) }
    }

    private fun unregisterCallback(callback: ConnectivityCallback) {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    class ConnectivityCallback(
        private val subject: PublishSubject<Boolean>,
    ) : ConnectivityManager.NetworkCallback() {

        /**
         * For example, if Wi-Fi and cellular are both available and Wi-Fi is lost, one network
         * remains and no false is emitted. Losing cellular as well empties the set and pushes
         * false.
         */
        private val networks = mutableSetOf<Network>()

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            networks.add(network)
            subject.onNext(true)
        }

        /**
         * False is pushed only once no matching network is left.
         */
        override fun onLost(network: Network) {
            super.onLost(network)
            networks.remove(network)
            if (networks.isEmpty()) subject.onNext(false)
        }
    }
}
