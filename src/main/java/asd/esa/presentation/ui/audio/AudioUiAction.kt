package asd.esa.presentation.ui.audio

/* -------------------- Sealed Classes -------------------- */
// UI actions
sealed class AudioUiAction {
  /**
   * Carries no data, so every retry click is the same instance.
   */
  data object onRetryClick : AudioUiAction()
}
