/*
 * Drives the billing screen by turning repository calls and billing callbacks into three
 * observable streams: the screen's UI state, the user's currency and the status of the current
 * purchase. The init block starts collecting currency and registers purchase and loading callbacks
 * with the repository, so purchase results arrive through those callbacks rather than as return
 * values of purchaseProduct. Product loading, restoring and purchase outcomes all write into the
 * single uiState, whose error and successMessage stay set until the UI calls clearError or
 * clearSuccessMessage.
 */
package asd.esa.presentation.ui.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.R
import asd.esa.billing.model.BillingProduct
import asd.esa.billing.model.BillingPurchaseStatus
import asd.esa.data.local.entity.UserCurrency
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.domain.repository.IBillingRepository
import asd.esa.presentation.util.GooglePlayServicesValidator
import asd.esa.presentation.util.extension.getLocalizedString
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class BillingViewModel @Inject constructor(
    private val billingRepository: IBillingRepository,
    private val userPrefs: IUserPrefs,
    @ApplicationContext private val context: Context
) : ViewModel() {
    /**
     * Single source of screen state; every change goes through update with copy, so fields not
     * named in a call keep their values.
     */
    private val _uiState = MutableStateFlow(BillingUiState())
    val uiState: StateFlow<BillingUiState> = _uiState.asStateFlow()

    /**
     * Stays null until the repository's currency flow emits its first value.
     */
    private val _userCurrency = MutableStateFlow<UserCurrency?>(null)
    val userCurrency: StateFlow<UserCurrency?> = _userCurrency.asStateFlow()

    /**
     * Set to Loading by purchaseProduct and moved to Idle, Error or Success only by the purchase
     * callback or a launch failure.
     */
    private val _purchaseStatus = MutableStateFlow<PurchaseStatus>(PurchaseStatus.Idle)
    val purchaseStatus: StateFlow<PurchaseStatus> = _purchaseStatus.asStateFlow()

    /**
     * Both steps run on construction, so the callbacks are already registered before any purchase
     * can be launched.
     */
    init {
        observeUserCurrency()
        setupBillingCallbacks()
    }

    /**
     * Loads products and subscription state; may be called again to refresh, and an already
     * populated screen keeps its lists visible meanwhile.
     */
    fun loadInitialData() {
        viewModelScope.launch {
            // Early exit if Google Play Services is not available
            if (!GooglePlayServicesValidator.isGooglePlayServicesAvailable(context)) {
                // Without Play Services no repository call is made, and loading is switched off so
                // the screen shows only the error.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = context.getLocalizedString(userPrefs.language, R.string.google_play_services_unavailable)
                    )
                }
                return@launch
            }

            // The spinner is shown only on a first load; when either list already holds items, a
            // reload updates the lists in place.
            if (_uiState.value.subscriptionProducts.isEmpty() &&
                _uiState.value.oneTimeProducts.isEmpty()) {
                _uiState.update { it.copy(isLoading = true) }
            }

            try {
                val products = billingRepository.getAvailableProducts()
                val hasSubscription = billingRepository.hasActiveSubscription()
                // Products are split by isSubscription, so each product lands in exactly one of
                // the two lists.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        subscriptionProducts = products.filter { p -> p.isSubscription },
                        oneTimeProducts = products.filter { p -> !p.isSubscription },
                        hasActiveSubscription = hasSubscription,
                        error = null
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Error loading billing data")
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = context.getLocalizedString(userPrefs.language, R.string.error_loading_products, (e.message ?: context.getLocalizedString(userPrefs.language, R.string.unknown_error)))
                    )
                }
            }
        }
    }

    /**
     * Mirrors the repository's currency flow for the lifetime of viewModelScope; this is the only
     * place _userCurrency is written.
     */
    private fun observeUserCurrency() {
        viewModelScope.launch {
            billingRepository.userCurrency.collect { currency ->
                _userCurrency.value = currency
            }
        }
    }

    private fun setupBillingCallbacks() {
        // Clears the in-progress marker so the purchase button of the chosen product stops showing
        // progress.
        billingRepository.setLoadingCallback {
            viewModelScope.launch {
                _uiState.update { it.copy(purchasingProductId = null) }
            }
        }

        billingRepository.setPurchaseCallback { event ->
            viewModelScope.launch {
                // The marker is cleared first for every status, including cancel and error.
                _uiState.update { it.copy(purchasingProductId = null) }

                when (event.status) {
                    // A cancel resets the status to Idle and shows the event message, which may be
                    // null and then leaves no error.
                    BillingPurchaseStatus.CANCELED -> {
                        _purchaseStatus.value = PurchaseStatus.Idle
                        _uiState.update { it.copy(error = event.message) }
                        return@launch
                    }
                    BillingPurchaseStatus.ERROR -> {
                        // An ERROR event with no message becomes Error with an empty string, while
                        // the UI error is then null.
                        _purchaseStatus.value = PurchaseStatus.Error(event.message ?: "")
                        _uiState.update { it.copy(error = event.message) }
                        return@launch
                    }
                    // Only SUCCESS reaches the refresh steps below.
                    BillingPurchaseStatus.SUCCESS -> Unit
                }

                // The currency is refreshed before the status changes to Success, while
                // refreshData runs in its own coroutine and may finish afterwards.
                refreshUserCurrency()
                refreshData()
                _purchaseStatus.value = PurchaseStatus.Success(event.productId)
                _uiState.update {
                    it.copy(successMessage = purchaseSuccessMessage(event.productType))
                }
            }
        }
    }

    /**
     * Suspends only while the flow is launched; the outcome is reported later through the purchase
     * callback registered in setupBillingCallbacks.
     */
    suspend fun purchaseProduct(activity: Activity, product: BillingProduct) {
        _purchaseStatus.value = PurchaseStatus.Loading
        _uiState.update { it.copy(purchasingProductId = product.productId) }

        try {
            billingRepository.launchBillingFlow(activity, product)
        } catch (e: Exception) {
            Timber.e(e, "Error launching billing flow")
            // The status keeps the exception message when there is one, whereas the UI always
            // shows the generic launch error text.
            _purchaseStatus.value = PurchaseStatus.Error(e.message ?: context.getLocalizedString(userPrefs.language, R.string.launch_billing_error))
            _uiState.update {
                it.copy(
                    purchasingProductId = null,
                    error = context.getLocalizedString(userPrefs.language, R.string.launch_billing_error)
                )
            }
        }
    }

    /**
     * Sets both isLoading and isRestoring so the screen can tell a restore apart from a product
     * load.
     */
    fun restorePurchases() {
        viewModelScope.launch {
            try {
                _uiState.update {
                    it.copy(
                        isLoading = true,
                        isRestoring = true,
                        error = null
                    )
                }

                // Failures returned inside the Result are handled by onFailure; the outer catch
                // handles exceptions thrown outside it.
                billingRepository.restorePurchases().fold(
                    onSuccess = { result ->
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                isRestoring = false,
                                successMessage = context.getLocalizedString(userPrefs.language, R.string.purchases_restored_success, result.restoredCount)
                            )
                        }
                        refreshData()
                    },
                    onFailure = { error ->
                        Timber.e(error, "Error restoring purchases")
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                isRestoring = false,
                                error = context.getLocalizedString(userPrefs.language, R.string.error_restoring_purchases, (error.message ?: context.getLocalizedString(userPrefs.language, R.string.unknown_error)))
                            )
                        }
                    }
                )
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isRestoring = false,
                        error = context.getLocalizedString(userPrefs.language, R.string.unexpected_error, (e.message ?: context.getLocalizedString(userPrefs.language, R.string.unknown_error)))
                    )
                }
            }
        }
    }

    /**
     * The returned value is ignored here; the shown currency changes only through the flow
     * collected in observeUserCurrency.
     */
    private suspend fun refreshUserCurrency() {
        try {
            billingRepository.getUserCurrencyOnce()
        } catch (e: Exception) {
            Timber.e(e, "Error refreshing user currency")
        }
    }

    /**
     * Only the subscription flag is refreshed; the product lists stay as they are. Errors are
     * logged and leave the state unchanged.
     */
    private fun refreshData() {
        viewModelScope.launch {
            try {
                _uiState.update {
                    it.copy(hasActiveSubscription = billingRepository.hasActiveSubscription())
                }
            } catch (e: Exception) {
                Timber.e(e, "Error refreshing billing state")
            }
        }
    }

    /**
     * Called by the UI once an error is shown, so the same message is not shown again.
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    fun clearSuccessMessage() {
        _uiState.update { it.copy(successMessage = null) }
    }

    /**
     * Any product type other than SUBSCRIPTION, including null, gets the generic purchase message.
     */
    private fun purchaseSuccessMessage(productType: asd.esa.billing.model.BillingProductType?): String =
        if (productType == asd.esa.billing.model.BillingProductType.SUBSCRIPTION) {
            context.getLocalizedString(userPrefs.language, R.string.subscription_activated)
        } else {
            context.getLocalizedString(userPrefs.language, R.string.purchase_success_message)
        }
}
