/*
 * Turns Android and Markwon span objects into Compose styles, links and annotations on an
 * AnnotatedString.Builder; applyDefaultSpan is what MarkdownString calls when no custom converter
 * handles a span. Heading, subscript and superscript sizes are scaled from the context's base font
 * size. Underline and strikethrough also leave a string annotation on their range, so whichever of
 * the two is converted second can see the first and apply both decorations, which makes the result
 * depend on span order.
 */
package app.markdown

import android.text.style.StrikethroughSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.designtokens2.ColorToken
import com.aa.swipe.v3.common.markdown.plugins.TokenSpan
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.HeadingSpan
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan

/**
 * Converter for transforming Android spans to Compose AnnotatedString spans.
 */
public object SpanConverter {
  /**
   * Chooses by the span's runtime type; a span of an unlisted type, or a TokenSpan whose token
   * matches neither name, adds nothing. Sub- and superscript sizes are half the base size
   * truncated to a whole sp and never below the xxxxs body size, so a 15sp base gives 7sp before
   * that floor.
   */
  @Composable
  public fun applySpan(
    builder: AnnotatedString.Builder,
    context: MarkdownStyleContext,
    span: Any,
    start: Int,
    end: Int,
  ) {
    when (span) {
      is EmphasisSpan ->
        builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)

      is StrongEmphasisSpan ->
        builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontFamily = null), start, end)

      is LinkSpan ->
        builder.addLink(LinkAnnotation.Url(span.link), start, end)

      is UnderlineSpan ->
        applyTagSpan(
          builder = builder,
          start = start,
          end = end,
          tag = TextDecorationTag.Underline,
        )

      is StrikethroughSpan ->
        applyTagSpan(
          builder = builder,
          start = start,
          end = end,
          tag = TextDecorationTag.Strikethrough,
        )

      is SubscriptSpan ->
        builder.addStyle(
          SpanStyle(
            fontSize =
              (context.baseTypography.fontSize.value * 0.5f)
                .toInt()
                .coerceAtLeast(minimumValue = TypographyBodyTokens.xxxxs.fontSize.value.toInt())
                .sp,
            baselineShift = BaselineShift.Subscript,
          ),
          start,
          end,
        )

      is SuperscriptSpan ->
        builder.addStyle(
          SpanStyle(
            fontSize =
              (context.baseTypography.fontSize.value * 0.5f)
                .toInt()
                .coerceAtLeast(minimumValue = TypographyBodyTokens.xxxxs.fontSize.value.toInt())
                .sp,
            baselineShift = BaselineShift.Superscript,
          ),
          start,
          end,
        )

      is HeadingSpan -> {
        // Any value of span.level outside 1..5 gets 0.67. For example, with a base of 16 and
        // span.level = 1 the size is 32sp.
        val ratio =
          when (span.level) {
            1 -> 2f
            2 -> 1.5f
            3 -> 1.17f
            4 -> 1f
            5 -> 0.83f
            else -> 0.67f
          }
        // Unlike sub- and superscript, the heading size is not truncated: a 16sp base at level 3
        // gives 18.72sp.
        builder.addStyle(
          SpanStyle(
            fontWeight = FontWeight.Bold,
            fontSize = (context.baseTypography.fontSize.value * ratio).sp,
            fontFamily = null,
          ),
          start,
          end,
        )
      }

      is TokenSpan -> {
        // Lowercasing makes the match case-insensitive, so "OnBgPrimary" selects the second
        // branch; any other token leaves the text unstyled.
        when (span.token.lowercase()) {
          "ondarkbgprimary" ->
            applyColorSpan(
              builder = builder,
              start = start,
              end = end,
              colorToken = DesignTokens.Color.OnDarkBackground.primary,
            )
          "onbgprimary" ->
            applyColorSpan(
              builder = builder,
              start = start,
              end = end,
              colorToken = DesignTokens.Color.OnBackground.primary,
            )
        }
      }
    }
  }

  /**
   * Forwards every argument unchanged to applySpan; MarkdownString reaches it when its converter
   * map is absent, has no entry for the span's class, or returns false.
   */
  @Composable
  public fun applyDefaultSpan(
    builder: AnnotatedString.Builder,
    context: MarkdownStyleContext,
    span: Any,
    start: Int,
    end: Int,
  ) {
    applySpan(
      builder = builder,
      context = context,
      span = span,
      start = start,
      end = end,
    )
  }

  public fun applyColorSpan(
    builder: AnnotatedString.Builder,
    start: Int,
    end: Int,
    colorToken: ColorToken,
  ) {
    // A specified solid color is used directly; otherwise the token's brush paints the range and
    // no color is set.
    val spanStyle =
      if (colorToken.color.isSpecified) {
        SpanStyle(
          color = colorToken.color,
          fontWeight = null,
          fontFamily = null,
        )
      } else {
        SpanStyle(
          brush = colorToken.brush,
        )
      }
    builder.addStyle(spanStyle, start, end)
  }

  /**
   * Applies the tag's text decoration and records the tag as a string annotation.
   * If the complementary tag was already applied to the range, underline and
   * line-through are combined instead.
   */
  private fun applyTagSpan(
    builder: AnnotatedString.Builder,
    start: Int,
    end: Int,
    tag: TextDecorationTag,
  ) {
    // Reads a snapshot of what has been added so far, so only spans converted earlier are found;
    // getStringAnnotations returns annotations overlapping start..end, yet the combined style is
    // applied to this span's own range.
    val existingTags =
      builder.toAnnotatedString().getStringAnnotations(tag.checkFor().annotationTag, start, end)
    if (existingTags.isEmpty()) {
      builder.addStyle(style = SpanStyle(textDecoration = tag.textDecoration), start = start, end = end)
    } else {
      // Both decorations are combined whichever tag this is, and the same style is added once per
      // overlapping annotation found.
      existingTags.forEach { existingTag ->
        val combinedDecorations =
          TextDecoration.combine(
            listOf(
              TextDecoration.Underline,
              TextDecoration.LineThrough,
            ),
          )
        builder.addStyle(
          style = SpanStyle(textDecoration = combinedDecorations),
          start = start,
          end = end,
        )
      }
    }
    // Recorded after styling, with the tag's own name as both key and value, so a later span
    // checking for this tag can detect it.
    builder.addStringAnnotation(
      tag = tag.annotationTag,
      annotation = tag.annotationTag,
      start = start,
      end = end,
    )
  }
}
