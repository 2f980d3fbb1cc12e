/*
 * Reports network connectivity: isConnected asks the ConnectivityManager, fetched once from the
 * app context at construction, for the active network, while observe and removeObserver register
 * and unregister Boolean observers with NetworkStatusReceiver.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.core.context.AppContextHolder
import app.ui.common.Flag
import com.ralvenix.puremind.android.network.NetworkStatusReceiver

class ConnectivityStatus : Flag {
    private val connectivityManager: ConnectivityManager =
        AppContextHolder().getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


    fun observe(observer: Observer<Boolean>) {
        NetworkStatusReceiver.observe(observer)
    }

    fun isConnected(): Boolean {
        // No active network gives false, not null.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun removeObserver(observer: Observer<Boolean>) {
        NetworkStatusReceiver.stopObserving(observer)
    }
}
