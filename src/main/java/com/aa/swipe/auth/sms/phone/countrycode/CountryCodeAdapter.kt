/*
 * RecyclerView adapter that lists country codes, each row with a name, a "(+code)" label and a
 * flag. Taps go out on a PublishSubject exposed as clicks. Flag ids come from FlagCache, which is
 * filled on demand through lookupFlagResource.
 */
package com.aa.swipe.auth.sms.phone.countrycode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.model.CountryCode
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.ui.res.ViewUtils

class CountryCodeAdapter(private val context: Context, private val codes: List<CountryCode>) : RecyclerView.Adapter<CountryCodeAdapter.ViewHolder>() {

    private val TAG = CountryCodePickerFragment::class.java.name
    private val clickedSubject: PublishSubject<CountryCode> = PublishSubject.create()

    val clicks: Observable<CountryCode>
        get() = clickedSubject

    /**
     * Lowercases the name so keys match the ones lookupFlagResource writes, e.g. ic_flag_GBR
     * becomes ic_flag_gbr. A cache hit returns without any lookup.
     */
    fun resolveFlagResource(name: String): Int {
        val key = name.toLowerCase()
        if (FlagCache.flagMap.containsKey(key)) {
            return FlagCache.flagMap[key]!!
        }
        // Failed lookups are cached as 0 as well
        val resId = lookupFlagResource(key)
        FlagCache.flagMap[key] = resId
        return resId
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = codes[position].name

        val code = codes[position].code
        // The calling code is wrapped as "(+" code ")", so 44 shows as (+44).
        holder.code.text = "(+" + code + ")"

        val name = "ic_flag_" + codes[position].isoAlpha3
        val resId = resolveFlagResource(name)
        if (resId != 0) {
            holder.flag.setImageResource(resId)
        } else {
            holder.flag.setImageResource(resId)
        }

        // The listener captures the position at bind time and is replaced each time the holder is
        // bound again.
        ViewUtils.setClickListener(holder.itemView) { this.onItemClick(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country_code, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return codes.size
    }

    private fun onItemClick(position: Int, view: View) {
        clickedSubject.onNext(codes[position])
    }

    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val flag: ImageView = itemView.findViewById(R.id.flag)
        val name: TextView = itemView.findViewById(R.id.country_name)
        val code: TextView = itemView.findViewById(R.id.code)
    }
}
