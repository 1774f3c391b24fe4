package app.markdown

import android.content.Context
import com.aa.swipe.v3.common.markdown.plugins.SubscriptPlugin
import com.aa.swipe.v3.common.markdown.plugins.SuperscriptPlugin
import com.aa.swipe.v3.common.markdown.plugins.TokenPlugin
import com.aa.swipe.v3.common.markdown.plugins.UnderlinePlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonPlugin

/**
 * Renderer for Markdown text supporting multiple plugins and extensions.
 * Use [Builder.build] to create a renderer, then parseMarkdown() to parse markdown.
 *
 * @property markwon The Markwon instance used for parsing and rendering
 */
public class MarkdownRenderer private constructor(private val markwon: Markwon) {
  /**
   * Parses markdown and returns the markdown string.
   */
  public fun parseMarkdown(markdown: String): MarkdownString {
    // The node is rendered by the same Markwon instance that parsed it, so every registered plugin
    // takes part in both steps.
    val node = markwon.parse(markdown)
    val spanned = markwon.render(node)
    return MarkdownString(spanned)
  }

  public class Builder(
    private val context: Context,
  ) {
    private val plugins: MutableList<MarkwonPlugin> = mutableListOf()

    /**
     * Plugins are kept in list order, and build() hands them to Markwon in that same order.
     */
    init {
      plugins.add(At.s_2.j())
      plugins.add(UnderlinePlugin())
      plugins.add(Et.a_2.j())
      plugins.add(SuperscriptPlugin())
      plugins.add(SubscriptPlugin())
      plugins.add(TokenPlugin())
    }

    /**
     * Each call builds a new Markwon, but the plugin instances are shared by every renderer built
     * from this Builder.
     */
    public fun build(): MarkdownRenderer {
      val markwonBuilder = Markwon.builder(context)
      plugins.forEach { plugin ->
        markwonBuilder.usePlugin(plugin)
      }
      val markwon = markwonBuilder.build()
      return MarkdownRenderer(markwon)
    }
  }
}
