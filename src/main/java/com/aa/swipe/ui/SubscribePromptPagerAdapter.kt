/*
 * Feeds a ViewPager four prompt pages, each titled with its 1-based number. All four views are
 * inflated once in init and kept in list. instantiateItem only attaches a stored view and
 * destroyItem only detaches it, so pages are reused and never re-inflated.
 */
package com.aa.swipe.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.aa.swipe.R

class SubscribePromptPagerAdapter(private val context: Context) : PagerAdapter() {
    private var list: MutableList<View> = mutableListOf()

    override fun getCount(): Int {
        return 4
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The object returned by instantiateItem is the page view itself, so reference identity
        // identifies it.
        return view === obj as ViewGroup
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = list[position]
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as ViewGroup)
    }

    /**
     * Must run after list is initialised above. The loop runs 1..4, so list[0] gets "Test 1" and
     * list[3] gets "Test 4".
     */
    init {
        val inflater = LayoutInflater.from(context)
        for (count in 1..getCount()) {
            val view = inflater.inflate(R.layout.item_subscription_prompt, null, false)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val title = view.findViewById<TextView>(R.id.title)
            title.text = "Test $count"
            list.add(view)
        }
    }
}
