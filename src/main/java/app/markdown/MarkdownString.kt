package app.markdown

import android.text.Spanned
import android.text.SpannedString
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import app.designtokens2.ColorToken
import androidx.compose.ui.text.TextStyle
import kotlin.reflect.KClass

/**
 * A markdown string.
 * Use toAnnotatedString() to convert to AnnotatedString, with custom span converters.
 *
 * @property spanned The parsed markdown as a Spanned object
 */
public class MarkdownString(
  private val spanned: Spanned,
) {
  /**
   * This cache lives as long as this MarkdownString. It is Compose state, so writing it notifies
   * composables that read it.
   */
  private var cachedAnnotatedString = mutableStateOf<AnnotatedString?>(null)

  /**
   * Returns true if this markdown string contains actual text content.
   */
  public fun hasText(): Boolean = spanned.trim().isNotEmpty()

  @Composable
  public fun toAnnotatedString(
    typography: TextStyle,
    color: ColorToken,
    useCache: Boolean = true,
    converters: kotlinx.collections.immutable.ImmutableMap<KClass<*>, @Composable AnnotatedString.Builder.(MarkdownStyleContext, Any, Int, Int) -> Boolean>? = null,
  ): AnnotatedString {
    val cached = cachedAnnotatedString.value
    // Once filled, the cache is returned even if typography, color or converters differ from the
    // first call. useCache = false forces a rebuild.
    if (cached != null && useCache) return cached
    val context = remember(typography, color) { MarkdownStyleContext(typography, color) }
    // Querying Any returns spans of every type. Types that applySpan does not list add nothing.
    val spans = spanned.getSpans(0, spanned.length, Any::class.java)
    val annotatedString =
      buildAnnotatedString {
        // The plain text goes in before any style, so offsets taken from the Spanned point at the
        // same characters here.
        append(this@MarkdownString.toString())
        spans.forEach { span ->
          val start = spanned.getSpanStart(span)
          val end = spanned.getSpanEnd(span)
          // A custom converter may handle the span itself; otherwise the default conversion applies.
          val isHandled = converters?.get(span::class)?.invoke(this, context, span, start, end) ?: false
          if (!isHandled) {
            SpanConverter.applyDefaultSpan(this, context, span, start, end)
          }
        }
      }
    cachedAnnotatedString.value = annotatedString
    return annotatedString
  }

  /**
   * Returns the raw string content.
   */
  override fun toString(): String = spanned.toString().orEmpty()

  public companion object {
    // empty() always returns this one shared instance, so its cache is shared by every caller.
    private val EMPTY = MarkdownString(SpannedString(""))

    public fun empty(): MarkdownString = EMPTY
  }
}
