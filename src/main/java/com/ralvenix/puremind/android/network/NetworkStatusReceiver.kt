/*
 * Tracks network connectivity as a process-wide LiveData<Boolean>. On first access it posts the
 * current state and registers itself for connectivity broadcasts on the app context. Each
 * broadcast recomputes isOnline and sets the value.
 */
package com.ralvenix.puremind.android.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.context.AppContextHolder

object NetworkStatusReceiver : BroadcastReceiver() {
    private val connected: MutableLiveData<Boolean> = MutableLiveData()
    private val contextProvider = AppContextHolder()
    /**
     * Must be declared before init, since init reads isOnline, which uses this property.
     */
    private val connectivityManager =
        contextProvider.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    init {
        // Seeded before any broadcast arrives; posted, since first access may come from any thread.
        connected.postValue(isOnline)
        contextProvider.context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun observe(observer: Observer<Boolean>) {
        // observeForever is not lifecycle-bound, so each observer stays registered until
        // stopObserving removes it.
        connected.observeForever(observer);
    }

    val isOnline: Boolean
        get() {
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            // No active network counts as offline.
            return activeNetwork?.isConnected == true
        }

    fun stopObserving(observer: Observer<Boolean>) {
        connected.removeObserver(observer)
    }

    override fun onReceive(context: Context, intent: Intent) {
        connected.value = isOnline
    }
}
