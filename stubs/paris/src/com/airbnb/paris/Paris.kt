// Stand-in for Airbnb's Paris (com.airbnb.android:paris, which no registry here serves): styles applied to a view
// in code. Only what the app calls: Paris.style(TextView) and its applier's apply(styleRes).
package com.airbnb.paris

import android.widget.TextView

object Paris {
    @JvmStatic
    fun style(view: TextView): TextViewStyleApplier = TextViewStyleApplier(view)
}
