/*
 * Provides the values the QA diagnostics screen displays. Version name, flavor and version code
 * come from a DiagnosticInfo that is loaded once, when the view model is constructed. Connectivity
 * is read from the active network each time it is asked for. The date, the advertising id and the
 * Build fields are also read fresh on every call.
 */
package com.aa.swipe.diagnostics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.model.DiagnosticInfo
import com.aa.swipe.R
import java.text.DateFormat
import java.util.Date

class QADiagnosticsViewModel: ViewModel() {

    private val diagnosticsRepository: DiagnosticsRepository
    private val diagnosticVersionInfo: DiagnosticInfo

    /**
     * The repository is queried only here, so every getter returns the same snapshot for the whole
     * life of the view model.
     */
    init {
        diagnosticsRepository  = DiagnosticsRepository()
        diagnosticVersionInfo = diagnosticsRepository.buildDiagnosticInfo()
    }

    fun getAppVersionName(): String {
        return diagnosticVersionInfo.versionName
    }

    fun getFlavorName(): String {
        return diagnosticVersionInfo.flavor
    }

    fun getAppVersionCode(): Int {
        return diagnosticVersionInfo.versionCode
    }

    fun getConnectivityStatus(activity: FragmentActivity?): String {
        val cm = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm?.activeNetwork
        val networkCapabilities = cm?.getNetworkCapabilities(network)

        // The checks run in order: Wi-Fi, then cellular, then ethernet. A network that reports
        // both Wi-Fi and cellular is therefore labelled Wi-Fi. If there is no active network, or
        // none of these transports is found, the label is unknown.
        return when {
            networkCapabilities == null -> {
                activity.getString(R.string.diagnostics_connectivity_status_unknown)
            }
            networkCapabilities.hasTransport(TRANSPORT_WIFI) -> {
                activity.getString(R.string.diagnostics_connectivity_status_wifi)
            }
            networkCapabilities.hasTransport(TRANSPORT_CELLULAR) ->  {
                activity.getString(R.string.diagnostics_connectivity_status_cellular)
            }
            networkCapabilities.hasTransport(TRANSPORT_ETHERNET) -> {
                activity.getString(R.string.diagnostics_connectivity_status_ethernet)
            }
            else -> {
                activity.getString(R.string.diagnostics_connectivity_status_unknown)
            }
        }
    }

    fun getCurrentDateTime(): String {
        // Formats the current moment with the default locale's date-time style.
        return DateFormat.getDateTimeInstance().format(Date())
    }

    fun getAdvertisingId(): String {
        // Shows an empty string when the application holds no advertising id.
        return SwipeApplication.getInstance().mAdvertisingId.orEmpty()
    }

    fun getDeviceManufacturer(): String {
        return android.os.Build.MANUFACTURER
    }

    fun getDeviceModel(): String {
        return android.os.Build.MODEL
    }

    fun getOsVersion(): String {
        return android.os.Build.VERSION.RELEASE
    }
}
