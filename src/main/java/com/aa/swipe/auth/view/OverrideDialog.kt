/*
 * Shows a list of network override choices and, on a tap, either saves the matching NetworkConfig
 * as Moshi JSON in the application cache or deletes the saved entry. r0 fills configList with a
 * default entry followed by the dev, qa1, qa2 and qa3 hosts, y0 inflates the binding and T0 wires
 * the list to it. A tapped position indexes both configList and the override_options string array,
 * so the two must match in order and length.
 */
package com.aa.swipe.auth.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.c_2
import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.api.NetworkConfigBuilder
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.R
import databinding.DialogOverrideOptionsBinding
import databinding.ItemOverrideOptionBinding
import util.ViewUtils

class OverrideDialog : c_2() {

    private lateinit var binding: DialogOverrideOptionsBinding
    /**
     * Sentinel kept at index 0; a tapped config equal to it means no override.
     */
    private val defaultConfig = NetworkConfig("", "", "", 0, "", "", 0L, false)
    private val configList = arrayListOf<NetworkConfig>()

    override fun T0(view: View, savedInstanceState: Bundle?) {
        super.T0(view, savedInstanceState)
        binding.dialogOverrideTitle.setText(R.string.override)
        binding.overrideOptionList.adapter = object : ArrayAdapter<String>(
            y1(), 0, y1().resources.getStringArray(R.array.override_options)
        ) {
            // Each row is inflated fresh rather than reusing the recycled view, and the annotation
            // stops lint from flagging that.
            @SuppressLint("ViewHolder")
            override fun getView(
                position: Int,
                view: View?,
                viewGroup: ViewGroup
            ): View {
                val itemOverrideOptionBinding = ItemOverrideOptionBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                )
                itemOverrideOptionBinding.option = getItem(position)
                return itemOverrideOptionBinding.root
            }
        }
        ViewUtils.setOnItemClickListener(binding.overrideOptionList) { adapterView: AdapterView<*>?, view: View?, position: Int, id: Long ->
            val networkConfig: NetworkConfig = configList[position]
            // Choosing the default entry clears any stored override.
            if (networkConfig != defaultConfig) {
                val option = y1().resources.getStringArray(R.array.override_options)
                val name: String = option[position]
                // This changes the config held in configList, so the saved JSON carries the label
                // shown in the list.
                networkConfig.setName(name)
                val json: String =
                    SwipeApplication.instance.moshi.adapter<NetworkConfig>(NetworkConfig::class.java)
                        .toJson(networkConfig)
                SwipeApplication.instance.getApplicationCache()
                    .put(PERSISTENT_NETWORK_OVERRIDE_KEY, json)
            } else {
                SwipeApplication.instance.getApplicationCache().remove(
                    PERSISTENT_NETWORK_OVERRIDE_KEY
                )
            }
        }
    }

    override fun r0(context: Context) {
        super.r0(context)
        configList.add(this.defaultConfig)
        // Each entry's index must match the label at the same index in override_options.
        configList.add(buildConfig(Q(R.string.dev)))
        configList.add(buildConfig(Q(R.string.qa1)))
        configList.add(buildConfig(Q(R.string.qa2)))
        configList.add(buildConfig(Q(R.string.qa3)))
    }

    /**
     * Non-default entries differ only by host; they share the same user agent and are all enabled.
     */
    fun buildConfig(host: String): NetworkConfig {
        return NetworkConfigBuilder()
            .host(host)
            .userAgent(buildUserAgent())
            .enabled(true)
            .build()
    }

    fun buildUserAgent(): String {
        // The property can be null, and string concatenation then puts the text null at the start
        // of the agent.
        val property: String? = System.getProperty("http.agent")
        val userAgent: String =
            property + " " + Q(io.agora.rtc.R.string.app_name) + " DEVELOPER OVERRIDE"
        return userAgent + "/3.18.0b1589"
    }

    override fun y0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // T0 reads this lateinit binding, so it must be set here before T0 runs, or an
        // UninitializedPropertyAccessException is thrown.
        this.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_override_options,
            container,
            false
        )
        return binding.root
    }

    companion object {
        const val PERSISTENT_NETWORK_OVERRIDE_KEY: String = "persistentNetworkOverrideKey"
    }
}
