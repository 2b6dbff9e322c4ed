/*
 * Runs Connectivity against Robolectric's shadow ConnectivityManager for three active networks in
 * turn and prints what isConnected and isConnectedFast return for each; it asserts nothing, so it
 * only shows the output.
 */
package net.norrimex.lock

import android.net.ConnectivityManager
import android.net.NetworkInfo.DetailedState.CONNECTED
import android.telephony.TelephonyManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo.newInstance

/** Robolectric plays the device: Wi-Fi, then mobile LTE, then no network. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityExample {
    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        val device = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        val connectivity = Connectivity()
        // Both real networks are available and connected, and the final null clears the active
        // network to show the no-network answers.
        for (network in listOf(newInstance(CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true),
                newInstance(CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, true), null)) {
            device.setActiveNetworkInfo(network)
            println("isConnected=${connectivity.isConnected(context)} isConnectedFast=${connectivity.isConnectedFast(context)}")
        }
    }
}
