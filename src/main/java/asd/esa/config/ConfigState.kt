package asd.esa.config

/**
 * Sealed class representing different states related to configuration data.
 */
sealed class ConfigState {
    /**
     * Data class representing loading state.
     *
     * @property show Boolean indicating whether loading is in progress.
     */
    data class Loading(
        val show: Boolean
    ) : ConfigState()

    /**
     * Data class representing a state to show a title.
     *
     * @property title String representing the title to show.
     */
    data class ShowTitle(val title: String) : ConfigState()

    /**
     * Object representing the state when data is saved.
     */
    object DataSaved : ConfigState()

    /**
     * Object representing the state when the fetch operation is completed.
     */
    object FetchCompleted : ConfigState()
}
