/*
 * Reports whether the device has an active network and describes that network as a text label.
 * isConnected and isConnectedFast each ask ConnectivityManager for the active NetworkInfo.
 * isConnectedFast then passes the network's type and subtype to isConnectionFast, which returns a
 * fixed string for Wi-Fi and a generation or speed label for mobile subtypes. The class holds only
 * fixed subtype codes, so its methods may be called in any order.
 */
package net.norrimex.lock

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

class Connectivity {
    /**
     * Subtype codes for comparison with NetworkInfo.subtype; each value matches the
     * TelephonyManager constant of the same name.
     */
    val NETWORK_TYPE_EVDO_B: Int = TelephonyManager.NETWORK_TYPE_EVDO_B
    val NETWORK_TYPE_LTE: Int = TelephonyManager.NETWORK_TYPE_LTE
    val NETWORK_TYPE_EHRPD: Int = TelephonyManager.NETWORK_TYPE_EHRPD
    val NETWORK_TYPE_HSPAP: Int = TelephonyManager.NETWORK_TYPE_HSPAP
    val NETWORK_TYPE_IDEN: Int = TelephonyManager.NETWORK_TYPE_IDEN


    /**
     * Returns false both when there is no active network and when one exists but is not connected.
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected)
    }

    /**
     * Returns isConnectionFast's label for a connected active network, or a fixed no-access
     * message otherwise, so callers must compare text rather than a Boolean.
     */
    fun isConnectedFast(context: Context): String {
        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected)
            return isConnectionFast(activeNetworkInfo.type, activeNetworkInfo.subtype)
        else
            return "No NetWork Access"
    }

    fun isConnectionFast(type: Int, subType: Int): String {
        // Stays empty for any type other than Wi-Fi or mobile, and for mobile subtypes with no
        // branch below, so callers get an empty string in those cases.
        var result: String = ""
        if (type == ConnectivityManager.TYPE_WIFI) {
            println("CONNECTED VIA WIFI")
            return "CONNECTED VIA WIFI"
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            // Takes the first branch whose value equals subType; for example, the LTE subtype code
            // yields the LTE label.
            when (subType) {

                TelephonyManager.NETWORK_TYPE_1xRTT -> result = "1xRTT"
                TelephonyManager.NETWORK_TYPE_CDMA ->
                result = "CDMA (3G) Speed: 2 Mbps"
                TelephonyManager.NETWORK_TYPE_EDGE ->
                result = "EDGE (2.75G) Speed: 120 Kbps"
                TelephonyManager.NETWORK_TYPE_EVDO_0 ->
                result = "EVDO_0"
                TelephonyManager.NETWORK_TYPE_EVDO_A ->
                result = "EVDO_A"
                TelephonyManager.NETWORK_TYPE_GPRS ->
                result = "GPRS (2.5G) Speed: 50 Kbps"
                TelephonyManager.NETWORK_TYPE_HSDPA ->
                result = "HSDPA (4G) Speed: 14 Mbps"
                TelephonyManager.NETWORK_TYPE_HSPA ->
                result = "HSPA (4G) Speed: 1.7 Mbps"
                TelephonyManager.NETWORK_TYPE_HSUPA ->
                result = "HSUPA (3G) Speed: 23 Mbps"
                TelephonyManager.NETWORK_TYPE_UMTS ->
                result = "UMTS (3G) Speed: 7 Mbps"
                // These branches compare against the class's own properties rather than constants,
                // which Kotlin's when allows because each is evaluated at run time.
                NETWORK_TYPE_EHRPD ->
            result = "EHRPD"
            NETWORK_TYPE_EVDO_B ->
            result = "NETWORK_TYPE_EVDO_B"
            NETWORK_TYPE_HSPAP ->
            result = "HSPA+ (4G) Speed: 20 Mbps"
            NETWORK_TYPE_IDEN ->
            result = "IDEN"
            NETWORK_TYPE_LTE ->
            result = "LTE (4G) Speed: 100+ Mbps"
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> result = "NETWORK TYPE UNKNOWN"
            }
        }
        return result
    }

}
