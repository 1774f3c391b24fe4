/*
 * Supplies ViewPager pages, one for each PremiumFeature, each filled with that feature's title and
 * subtitle. instantiateItem adds the page to the container and returns that same view as the page
 * key, which isViewFromObject and destroyItem rely on.
 */
package com.aa.swipe.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.aa.swipe.model.PremiumFeature
import com.aa.swipe.R

import androidx.viewpager.widget.PagerAdapter

class PremiumFeaturesAdapter(
    private val context: Context,
    private val features: List<PremiumFeature>
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds only while the item layout's root is a LinearLayout, since the key is
        // that inflated root.
        container.removeView(obj as LinearLayout)
    }

    override fun getCount(): Int {
        return features.size
    }

    /**
     * Identity match works because instantiateItem returns the inflated view itself.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        // Inflating with attachToRoot false means the page is attached only by the addView call
        // below.
        val itemLayout = LayoutInflater.from(context).inflate(R.layout.item_premium_feature, container, false)

        val feature = features[position]
        itemLayout.findViewById<TextView>(R.id.title)!!.text = feature.title
        itemLayout.findViewById<TextView>(R.id.subtitle)!!.text = feature.subTitle

        container.addView(itemLayout)
        return itemLayout
    }
}
