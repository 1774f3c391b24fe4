package io.wondrous.sns.feed2

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.aa.swipe.R
import io.wondrous.sns.util.ThemeUtils

/**
 * A feed tab's look, read from the style the theme sets under [attrResId] ([defStyleId] when the
 * theme sets none): the context and inflater the feed view is built with, the theme its cards use,
 * and the grid's columns and spacing.
 */
class FeedTheme(context: Context, attrResId: Int, defStyleId: Int) {

    val contextForFeedView: Context

    val layoutInflater: LayoutInflater

    val contextForCardItems: Context

    val layoutInflaterForCardItems: LayoutInflater

    val spanCount: Int

    val itemSpacing: Int

    val includeEdge: Boolean

    val includeTopEdge: Boolean

    init {
        val styleId = ThemeUtils.resolveAttribute(context, attrResId).resourceId.takeIf { it != 0 } ?: defStyleId
        contextForFeedView = ContextThemeWrapper(context, styleId)
        layoutInflater = LayoutInflater.from(context).cloneInContext(contextForFeedView)

        val a = contextForFeedView.obtainStyledAttributes(R.styleable.SnsFeedTheme)
        try {
            val cardTheme = a.getResourceId(R.styleable.SnsFeedTheme_snsFeedCardTheme, 0)
            contextForCardItems = if (cardTheme != 0) ContextThemeWrapper(contextForFeedView, cardTheme) else contextForFeedView
            spanCount = a.getInt(R.styleable.SnsFeedTheme_snsFeedSpanCount, 1)
            itemSpacing = a.getDimensionPixelSize(R.styleable.SnsFeedTheme_snsFeedItemSpacing, 0)
            includeEdge = a.getBoolean(R.styleable.SnsFeedTheme_snsFeedIncludeEdge, false)
            includeTopEdge = a.getBoolean(R.styleable.SnsFeedTheme_snsFeedIncludeTopEdge, false)
        } finally {
            a.recycle()
        }
        layoutInflaterForCardItems = layoutInflater.cloneInContext(contextForCardItems)
    }
}
