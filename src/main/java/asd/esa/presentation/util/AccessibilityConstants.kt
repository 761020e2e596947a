package asd.esa.presentation.util

/**
 * Accessibility constants and configurations
 */
object AccessibilityConstants {

    /**
     * Minimum font size for better readability (in sp)
     */
    const val MIN_READABLE_FONT_SIZE = 18f

    /**
     * Recommended font size for body text (in sp)
     */
    const val RECOMMENDED_FONT_SIZE = 20f

    /**
     * Line height multiplier for better readability
     */
    const val ACCESSIBLE_LINE_HEIGHT_RATIO = 1.7f

    /**
     * Paragraph spacing multiplier
     * Increased spacing between paragraphs for better content organization
     */
    const val PARAGRAPH_SPACING_MULTIPLIER = 1.4f

    /**
     * Letter spacing for improved character differentiation
     */
    const val ACCESSIBLE_LETTER_SPACING = 0.02f
}
