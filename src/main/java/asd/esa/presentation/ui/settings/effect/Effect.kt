/*
 * A sealed set of one-off effects, holding only a language-change signal.
 */
package asd.esa.presentation.ui.settings.effect

sealed interface Effect {
    data object OnLanguageChanged : Effect
}
