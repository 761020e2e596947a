package asd.esa.domain.model

/** App-update metadata; availability and update type default from the version codes and flags. */
data class AppUpdateInfo(
    val latestVersionName: String,
    val latestVersionCode: Int,
    val currentVersionCode: Int,
    val forceUpdate: Boolean,
    val flexibleUpdate: Boolean,
    val googleUpdate: Boolean,
    val isUpdateAvailable: Boolean = latestVersionCode > currentVersionCode,
    val updateType: UpdateType = when {
        /**
         * forceUpdate wins when both flags are set; with neither set the type is NONE, even if
         * isUpdateAvailable.
         */
        forceUpdate -> UpdateType.FORCE
        flexibleUpdate -> UpdateType.FLEXIBLE
        else -> UpdateType.NONE
    },
)
