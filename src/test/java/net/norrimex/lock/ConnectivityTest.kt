/*
 * Checks Connectivity's answers against Robolectric's shadow ConnectivityManager. Each device test
 * sets the active network, through setActive or directly to null, then asserts the boolean from
 * isConnected or the label from isConnectedFast. isConnectionFast is checked on its own by passing
 * a network type and subtype straight in, without the device.
 */
package net.norrimex.lock

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val device = shadowOf(context.getSystemService(ConnectivityManager::class.java))
    private val connectivity = Connectivity()

    /**
     * Builds an always-available network whose detailed state and connected flag both follow
     * connected, so the two never disagree.
     */
    private fun setActive(type: Int, subType: Int, connected: Boolean) {
        val state = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        device.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state, type, subType, true, connected))
    }

    @Test
    fun isConnectedOnlyForConnectedActiveNetwork() {
        setActive(ConnectivityManager.TYPE_WIFI, 0, true)
        assertTrue(connectivity.isConnected(context))
        setActive(ConnectivityManager.TYPE_WIFI, 0, false)
        assertFalse(connectivity.isConnected(context))
        // With no active network at all, isConnected must return false.
        device.setActiveNetworkInfo(null)
        assertFalse(connectivity.isConnected(context))
    }

    @Test
    fun isConnectedFastLabelsActiveNetworkOrReportsNoAccess() {
        setActive(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true)
        assertEquals("LTE (4G) Speed: 100+ Mbps", connectivity.isConnectedFast(context))
        // The subtype is still LTE but the network is disconnected, and the no-access label
        // replaces the speed label.
        setActive(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, false)
        assertEquals("No NetWork Access", connectivity.isConnectedFast(context))
    }

    @Test
    fun isConnectionFastLabelsWifiAndMobileSubtype() {
        assertEquals("CONNECTED VIA WIFI", connectivity.isConnectionFast(ConnectivityManager.TYPE_WIFI, 0))
        assertEquals("UMTS (3G) Speed: 7 Mbps",
            connectivity.isConnectionFast(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS))
    }

    @Test
    fun isConnectionFastEmptyForUnlistedSubtypeAndOtherTypes() {
        // A mobile subtype with no label, here NR, and a type that is neither Wi-Fi nor mobile
        // both give an empty string.
        assertEquals("", connectivity.isConnectionFast(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR))
        assertEquals("", connectivity.isConnectionFast(ConnectivityManager.TYPE_ETHERNET, 0))
    }
}
