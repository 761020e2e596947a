/*
 * Renders a profile quote card: a bordered, rounded card with a verse line and a description line.
 * When the language code is "es", it adds a tappable podcast link and then either a "Followed by"
 * line or two tappable social handles. Colors come from rememberProfileUiPalette, and link colors
 * come from MaterialTheme. Links use LinkAnnotation.Url, so Compose opens the address on tap
 * without any click code here.
 */
package asd.esa.presentation.ui.profile.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import asd.esa.R
import asd.esa.presentation.theme.JetPackComposeBasicTheme
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * followedBy and otherCount are read only in the "es" branch, so for any other language they
 * change nothing on screen.
 */
@Composable
fun ProfileDescription(
    language: String,
    displayVerse: String,
    description: String,
    extra: String?,
    followedBy: List<String>,
    otherCount: Int,
    modifier: Modifier = Modifier,
) {
    // metaTextSize is shared by the podcast and follow-us lines, and textLetterSpacing by the
    // verse, description and follow-us lines. quoteTextSize sizes only the names in the
    // followed-by line.
    val metaTextSize = 14.sp
    val quoteTextSize = 16.sp
    val lineHeight = 21.sp
    val textLetterSpacing = 0.5.sp

    val colors = rememberProfileUiPalette()

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = colors.quoteContainerColor),
        border = BorderStroke(1.dp, colors.quoteBorderColor),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 18.dp, vertical = 16.dp)
        ) {
            Text(
                text = displayVerse,
                color = colors.quoteTextColor,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = textLetterSpacing,
                lineHeight = lineHeight,
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = 6.dp),
                color = colors.quoteMetaColor,
                letterSpacing = textLetterSpacing,
                lineHeight = 18.sp,
            )

            // The comparison is exact and case-sensitive, so a value such as "ES" or "es-MX" shows
            // only the verse and the description.
            if ( language == "es") {
                Text(
                    modifier = Modifier.padding(top = 10.dp),
                    fontSize = metaTextSize,
                    text = buildAnnotatedString {
                        // The label comes from a string resource, but the link target is the same
                        // for every locale.
                        withLink(
                            LinkAnnotation.Url("https://open.spotify.com/show/EXAMPLE_SHOW_ID"),
                        ) {
                            withStyle(
                                SpanStyle(
                                    color = MaterialTheme.colorScheme.primary,
                                    fontWeight = FontWeight.SemiBold,
                                ),
                            ) { append(localizedStringResource(R.string.podcast_diosidencias)) }
                        }
                    },
                )

                // Both conditions must hold. An empty list with a positive count, or names with a
                // count of zero, falls through to the social handles instead.
                if (followedBy.isNotEmpty() && otherCount > 0) {
                    var textStyle = SpanStyle(
                        color = colors.quoteTextColor,
                        fontSize = quoteTextSize,
                        fontWeight = FontWeight.SemiBold,
                    )


                    // This Text sets no top padding or font size of its own, unlike the podcast
                    // line above it.
                    Text(
                        text = buildAnnotatedString {
                            append("Followed by ")
                            // Names are joined with ", ", with none after the last. For ["A", "B"]
                            // and otherCount 5, the line reads "Followed by A, B and 5 others",
                            // with the names and the count in semibold.
                            followedBy.forEachIndexed { index, name ->
                                withStyle(textStyle) { append(name) }
                                if (index < followedBy.size - 1) append(", ")
                            }
                            // The count clause is added only when otherCount is above 2, so with 1
                            // or 2 the line ends at the last name, e.g. "Followed by A, B".
                            if (otherCount > 2) {
                                append(" and ")
                                withStyle(textStyle) { append("$otherCount others") }
                            }
                        },
                        color = colors.quoteTextColor
                    )
                } else {
                    Text(
                        modifier = Modifier.padding(top = 10.dp),
                        fontSize = metaTextSize,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 20.sp,
                        color = colors.quoteMetaColor,
                        letterSpacing = textLetterSpacing,
                        text = buildAnnotatedString {
                            // The text is built as localized prefix, first handle, localized
                            // connector, second handle. Any spaces between these parts must come
                            // from the two string resources, because none are appended here.
                            append(localizedStringResource(R.string.follow_us_on))
                            withLink(
                                LinkAnnotation.Url("https://instagram.com/sample.account"),
                            ) {
                                withStyle(
                                    SpanStyle(
                                        color = MaterialTheme.colorScheme.primary,
                                        fontWeight = FontWeight.SemiBold,
                                    ),
                                ) { append("@sample.account") }
                            }
                            append(localizedStringResource(R.string.and_connector))
                            withLink(
                                LinkAnnotation.Url("https://instagram.com/other.show"),
                            ) {
                                withStyle(
                                    SpanStyle(
                                        color = MaterialTheme.colorScheme.primary,
                                        fontWeight = FontWeight.SemiBold,
                                    ),
                                ) { append("@other.show") }
                            }
                        },
                    )
                }
            }
        }
    }
}

@Preview(name = "Action Button", showBackground = true)
@Composable
fun ActionButtonPreview() {
    // The theme wraps no content, so the preview shows only the background.
    JetPackComposeBasicTheme {
    }
}
