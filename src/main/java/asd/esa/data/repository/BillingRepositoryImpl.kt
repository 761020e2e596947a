/*
 * Wraps the Play Billing client as one app-wide object that connects on construction, sells in-app
 * products and turns each completed purchase into a stored history row plus a talent grant on the
 * single currency row with id 1. Purchases reach it from onPurchasesUpdated, restorePurchases, the
 * delayed startup cleanup and the already-owned recovery. All of these pass through handlePurchase
 * and processAnyPurchase, which deduplicate by purchase token before processPurchaseAtomically
 * records, grants, notifies, acknowledges and consumes. Connection state lives in two flags set by
 * the client's callbacks, and suspend methods wait on them through ensureConnection. The UI hears
 * results through purchaseCallback and loadingCallback, which must be set before a flow is
 * launched; subscriptions are only mirrored into the subscription table after each successful
 * setup.
 */
package asd.esa.data.repository

import android.app.Activity
import android.content.Context
import asd.esa.R
import asd.esa.data.local.dao.PurchaseHistoryDao
import asd.esa.data.local.dao.SubscriptionDao
import asd.esa.data.local.dao.UserCurrencyDao
import asd.esa.data.local.entity.PurchaseHistory
import asd.esa.data.local.entity.Subscription
import asd.esa.data.local.entity.UserCurrency
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.domain.repository.IBillingRepository
import asd.esa.presentation.util.AppConstants
import asd.esa.presentation.util.extension.getLocalizedString
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * The instance is its own purchase listener and its own connection listener, so the dedup maps,
 * mutexes and connection flags below are shared by every path; Singleton keeps one set of them per
 * component.
 */
@Singleton
class BillingRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userPrefs: IUserPrefs,
    private val purchaseHistoryDao: PurchaseHistoryDao,
    private val subscriptionDao: SubscriptionDao,
    private val userCurrencyDao: UserCurrencyDao
) : IBillingRepository, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Assigned only in init, before startConnection runs, so every later method sees a built
     * client.
     */
    private var billingClient: BillingClient
    /**
     * Set to true only by a successful onBillingSetupFinished, and set to false on setup failure,
     * disconnect or disconnectOnAppDestroy.
     */
    private var isConnected = false
    /**
     * True from startConnection until a setup or disconnect callback clears it, so a second
     * startConnection is skipped while one is pending.
     */
    private var isConnecting = false
    /**
     * On success the first argument is the product id and the flag is true; on failure it is a
     * localized message and false. Only processPurchaseAtomically switches to Main before invoking
     * it; the other callers invoke it on whatever thread they run on.
     */
    private var purchaseCallback: ((String, Boolean) -> Unit)? = null
    /**
     * Takes no arguments and signals that a purchase was skipped as already handled or that its
     * processing failed.
     */
    private var loadingCallback: (() -> Unit)? = null
    /**
     * Set by launchBillingFlow and read by the ITEM_ALREADY_OWNED branch to know which product to
     * reprocess; every branch of onPurchasesUpdated clears it.
     */
    private var currentProductId: String? = null

    /**
     * The SupervisorJob keeps one failed child, such as the exception rethrown by
     * processAnyPurchase, from cancelling the scope's other work; IO suits the DAO calls made
     * here.
     */
    private val billingScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Maps each purchase token to the time it was last let through onPurchasesUpdated; it is
     * written only there.
     */
    private val activePurchaseTokens = ConcurrentHashMap<String, Long>()

    /**
     * One lock for all tokens, so the check, the claim and the recording of any two purchases
     * never interleave.
     */
    private val globalPurchaseProcessingMutex = Mutex()
    /**
     * Holds in-memory claims on purchase tokens. A token is added before the database check and
     * removed only when processing throws, so a failed purchase can be tried again while a
     * finished one is skipped for the rest of the process.
     */
    private val processedPurchases = ConcurrentHashMap<String, Boolean>()
    /**
     * Serializes the read-then-write of the balance in grantRewardsForPurchase.
     */
    private val rewardGrantingMutex = Mutex()


    /**
     * The steps run in order: the client is built with this object as the listener, the connection
     * starts, the currency row is ensured, and the cleanup is queued last.
     */
    init {
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .enablePrepaidPlans()
                    .build()
            )
            .build()
        // Returns at once because the setup result arrives later in onBillingSetupFinished.
        startConnection()
        initializeUserCurrency()

        // The three-second delay gives the connection time to come up; cleanupPendingPurchases
        // still waits in ensureConnection if it is not ready.
        billingScope.launch {
            delay(3000)
            cleanupPendingPurchases()
        }
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setPurchaseCallback(callback: (String, Boolean) -> Unit) {
        this.purchaseCallback = callback
    }

    fun setLoadingCallback(callback: () -> Unit) {
        this.loadingCallback = callback
    }

    /**
     * Re-queries owned in-app purchases. A purchased token already in the history table is
     * consumed without a new grant, and one not in the table goes through handlePurchase for full
     * processing. The method returns once the query is issued, and the per-purchase work runs
     * later in the callback.
     */
    private suspend fun cleanupPendingPurchases() {
        if (!ensureConnection()) return

        try {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()

            // The callback relaunches into billingScope because the history lookup is a suspend
            // call.
            billingClient.queryPurchasesAsync(params) { billingResult, purchasesList ->
                billingScope.launch {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchasesList
                            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                            .forEach { purchase ->
                                if (purchaseHistoryDao.getPurchaseById(purchase.purchaseToken) != null) {
                                    consumePurchaseInGooglePlaySilent(purchase)
                                } else {
                                    handlePurchase(purchase)
                                }
                            }
                    }
                }
            }
        } catch (e: Exception) {
            // Covers only exceptions thrown while building or issuing the query, not failures
            // inside the callback.
            Timber.e(e, "Error cleaning up pending purchases")
        }
    }

    /**
     * Makes sure the currency row with id 1 exists with every counter at zero;
     * grantRewardsForPurchase repeats the same default if this has not finished yet.
     */
    private fun initializeUserCurrency() {
        billingScope.launch {
            try {
                val currency = userCurrencyDao.getUserCurrencyOnce(1)
                if (currency == null) {
                    val defaultCurrency = UserCurrency(
                        id = 1,
                        talentos = 0L,
                        totalTalentosGanados = 0L,
                        rachaActual = 0,
                        maximoRacha = 0,
                        tarjetasDesbloqueadas = 0,
                        certificadosGanados = 0,
                        nivelUsuario = 0,
                        coinsComprados = 0,
                        lastUpdated = System.currentTimeMillis(),
                        createdAt = System.currentTimeMillis()
                    )
                    userCurrencyDao.insertOrUpdateUserCurrency(defaultCurrency)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error initializing user currency")
            }
        }
    }

    /**
     * The guard allows at most one pending startConnection; both flags must be false for a new
     * attempt.
     */
    private fun startConnection() {
        if (!isConnected && !isConnecting) {
            isConnecting = true
            billingClient.startConnection(this)
        }
    }

    /**
     * Polls every 100 ms until the flag and the client's isReady both hold; with the default 15000
     * ms that is about 150 checks before it logs and returns false. startConnection is called at
     * most once per call, so a setup that fails inside the window is not retried here and the call
     * waits out the timeout.
     */
    private suspend fun ensureConnection(timeoutMs: Long = 15000): Boolean {
        return withTimeoutOrNull(timeoutMs) {
            if (isConnected && billingClient.isReady) {
                Timber.d("Already connected")
                return@withTimeoutOrNull true
            }

            // If an attempt is already pending, the method only waits for it.
            if (!isConnecting) {
                startConnection()
            }

            while (!isConnected || !billingClient.isReady) {
                delay(100)
            }

            Timber.d("Connection established")
            return@withTimeoutOrNull true
        } ?: run {
            Timber.e("Billing connection timed out after ${timeoutMs}ms")
            false
        }
    }

    /**
     * isConnecting is cleared whatever the result. A successful setup, including each one after a
     * reconnect, also re-mirrors subscriptions.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        isConnecting = false
        Timber.d("Billing setup finished with code: ${billingResult.responseCode}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            isConnected = true
            billingScope.launch {
                validateSubscriptionOnStartup()
            }
        } else {
            isConnected = false
            Timber.e("Billing setup failed: ${billingResult.debugMessage}")
        }
    }

    /**
     * Both flags are cleared so startConnection's guard lets the delayed retry through; the retry
     * is skipped if a connection came up within the two seconds.
     */
    override fun onBillingServiceDisconnected() {
        isConnected = false
        isConnecting = false
        Timber.w("Billing service disconnected")
        billingScope.launch {
            delay(2000)
            if (!isConnected) {
                Timber.d("Attempting auto-reconnection")
                startConnection()
            }
        }
    }

    /**
     * Receives the outcome of every billing flow. Only the OK and ITEM_ALREADY_OWNED branches lead
     * to purchase processing, and every other branch reports a localized failure through
     * purchaseCallback.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.let {
                    // Skip purchases delivered again within 5 seconds
                    val uniquePurchases = it.filter { purchase ->
                        val currentTime = System.currentTimeMillis()
                        val lastProcessed = activePurchaseTokens[purchase.purchaseToken]
                        // If a token is first let through at 1000 ms and comes again at 4000 ms,
                        // the gap of 3000 is within the window and it is dropped; at 7000 ms the
                        // gap is 6000, so it passes and the stored time becomes 7000. A dropped
                        // delivery does not refresh the stored time.
                        if (lastProcessed != null && currentTime - lastProcessed <= 5000L) {
                            false
                        } else {
                            activePurchaseTokens[purchase.purchaseToken] = currentTime
                            true
                        }
                    }

                    // The window only cuts repeat launches; handlePurchase and processAnyPurchase
                    // still enforce the per-token dedup.
                    uniquePurchases.forEach { purchase ->
                        handlePurchase(purchase)
                    }
                }
                // Cleared while handlePurchase work may still be running, since that work no
                // longer reads this field.
                currentProductId = null
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // The message text follows the language stored in userPrefs rather than the device
                // locale.
                purchaseCallback?.invoke(getLocalizedString(context, userPrefs.getLanguage(), R.string.purchase_canceled), false)
                currentProductId = null
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                val productId = currentProductId ?: "unknown"

                billingScope.launch {
                    val params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()

                    billingClient.queryPurchasesAsync(params) { result, purchasesList ->
                        billingScope.launch {
                            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                // Only purchases listing the launched product are reprocessed;
                                // handlePurchase drops those that are not PURCHASED, and the
                                // history check stops a second grant.
                                purchasesList
                                    .filter { productId in it.products }
                                    .forEach { purchase -> handlePurchase(purchase) }
                            }
                        }
                    }
                }

                currentProductId = null
            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                Timber.e("Google Play Store service unavailable")
                purchaseCallback?.invoke(getLocalizedString(context, userPrefs.getLanguage(), R.string.service_unavailable), false)
                currentProductId = null
            }
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                Timber.e("Item not owned error")
                purchaseCallback?.invoke(getLocalizedString(context, userPrefs.getLanguage(), R.string.product_not_available), false)
                currentProductId = null
            }
            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                Timber.e("Network error during purchase")
                purchaseCallback?.invoke(getLocalizedString(context, userPrefs.getLanguage(), R.string.network_error), false)
                currentProductId = null
            }
            else -> {
                Timber.e("Purchase failed with code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")
                purchaseCallback?.invoke(getLocalizedString(context, userPrefs.getLanguage(), R.string.purchase_error), false)
                currentProductId = null
            }
        }
    }

    /**
     * Pending and other non-PURCHASED states are ignored. The lock-free token check only avoids
     * launching a coroutine; the binding check happens again under the mutex in
     * processAnyPurchase.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val purchaseToken = purchase.purchaseToken

            if (processedPurchases.containsKey(purchaseToken)) {
                return
            }

            billingScope.launch {
                processAnyPurchase(purchase, "handlePurchase")
            }
        }
    }

    /**
     * Launches processing without the PURCHASED state check or the early token check, so callers
     * must filter the state themselves.
     */
    private fun processPurchase(purchase: Purchase) {
        billingScope.launch {
            processAnyPurchase(purchase, "processPurchase")
        }
    }

    /**
     * Uses a double check. A lock-free look at processedPurchases is followed by a second look
     * under the global mutex, and the token is claimed before the history lookup so that a
     * concurrent caller for the same token returns early. The history table covers tokens finished
     * in an earlier process, since processedPurchases lives only in memory.
     */
    private suspend fun processAnyPurchase(purchase: Purchase, source: String = "unknown") {
        val purchaseToken = purchase.purchaseToken

        if (processedPurchases.containsKey(purchaseToken)) {
            withContext(Dispatchers.Main) {
                loadingCallback?.invoke()
            }
            return
        }

        // The lock is held through the history insert and the reward grant, so purchases are
        // processed one at a time even for different tokens; the consume is launched separately
        // and does not hold it.
        globalPurchaseProcessingMutex.withLock {
            if (processedPurchases.containsKey(purchaseToken)) {
                withContext(Dispatchers.Main) {
                    loadingCallback?.invoke()
                }
                return
            }

            try {
                processedPurchases[purchaseToken] = true

                // When a row already exists the token stays claimed in processedPurchases, so
                // later deliveries in this process stop at the first check.
                val existingPurchase = purchaseHistoryDao.getPurchaseById(purchaseToken)
                if (existingPurchase != null) {
                    withContext(Dispatchers.Main) {
                        loadingCallback?.invoke()
                    }
                    return
                }

                processPurchaseAtomically(purchase)

            } catch (e: Exception) {
                // The claim is released so a later delivery or restore can retry. The rethrow ends
                // the launching coroutine with the error, and SupervisorJob confines that failure
                // to this child.
                processedPurchases.remove(purchaseToken)
                Timber.e(e, "Error processing purchase from $source: $purchaseToken")
                withContext(Dispatchers.Main) {
                    loadingCallback?.invoke()
                }
                throw e
            }
        }
    }

    /**
     * Runs in this order: insert the history row, grant talents, notify the UI, acknowledge, then
     * consume. The history row is what later runs use to treat the token as done, because
     * processAnyPurchase returns on it and cleanupPendingPurchases only consumes it.
     */
    private suspend fun processPurchaseAtomically(purchase: Purchase) {
        // Only the first product id is used; a purchase with an empty product list throws here,
        // and processAnyPurchase's catch handles that.
        val productId = purchase.products.first()

        try {

            // purchaseId and purchaseToken both hold the token, which is the key getPurchaseById
            // looks up; a null orderId is stored as an empty string.
            val purchaseHistory = PurchaseHistory(
                purchaseId = purchase.purchaseToken,
                productId = productId,
                purchaseToken = purchase.purchaseToken,
                orderId = purchase.orderId ?: "",
                packageName = purchase.packageName,
                purchaseTime = purchase.purchaseTime,
                purchaseState = purchase.purchaseState,
                isAcknowledged = purchase.isAcknowledged,
                isAutoRenewing = purchase.isAutoRenewing,
                talentosGranted = AppConstants.BillingSku.getTalentsBySku(productId),
                rewardType = "talentos",
                originalJson = purchase.originalJson,
                signature = purchase.signature
            )

            purchaseHistoryDao.insertPurchase(purchaseHistory)

            // grantRewardsForPurchase catches its own exceptions, so a failed grant neither
            // removes the history row nor stops the success callback.
            grantRewardsForPurchase(productId)

            // The success path reports the product id, not a message, as the first argument.
            withContext(Dispatchers.Main) {
                purchaseCallback?.invoke(productId, true)
            }

            // Acknowledging is fire-and-forget; its result is only logged.
            if (!purchase.isAcknowledged) {
                acknowledgePurchase(purchase)
            }

            // Launched separately so the global mutex is released without waiting for the Play
            // round trip; consuming lets the same product be bought again.
            billingScope.launch {
                consumePurchaseInGooglePlay(purchase)
            }

            Timber.d("Purchase processed successfully: $productId")

        } catch (e: Exception) {
            Timber.e(e, "Failed to process purchase atomically: ${purchase.purchaseToken}")
            throw e
        }
    }


    /**
     * An id that fromSku does not recognize grants nothing. The return inside withLock leaves both
     * the lambda and the method, and withLock still releases the mutex.
     */
    private suspend fun grantRewardsForPurchase(productId: String) {
        rewardGrantingMutex.withLock {
            try {
                val sku = AppConstants.BillingSku.fromSku(productId)
                if (sku == null) {
                    Timber.w("Unknown SKU: $productId - no talents granted")
                    return
                }

                val talentsToGrant = sku.talents
                Timber.d("Attempting to grant $talentsToGrant Talents for SKU: $productId")

                // Creates the default row if the startup insert has not run or has failed, so the
                // grant has a balance to read.
                var current = userCurrencyDao.getUserCurrencyOnce(1)
                if (current == null) {
                    val defaultCurrency = UserCurrency(
                        id = 1,
                        talentos = 0L,
                        totalTalentosGanados = 0L,
                        rachaActual = 0,
                        maximoRacha = 0,
                        tarjetasDesbloqueadas = 0,
                        certificadosGanados = 0,
                        nivelUsuario = 0,
                        coinsComprados = 0,
                        lastUpdated = System.currentTimeMillis(),
                        createdAt = System.currentTimeMillis()
                    )
                    userCurrencyDao.insertOrUpdateUserCurrency(defaultCurrency)
                    current = defaultCurrency
                    Timber.d("Created default user currency")
                }


                val beforeBalance = current.talentos
                Timber.d("Balance before: $beforeBalance Talents")

                // The DAO's result is treated as a count of rows changed; a positive value means
                // the increment was applied in the database.
                val result = userCurrencyDao.addTalentos(1, talentsToGrant)

                if (result > 0) {
                    // This second read serves only the log line.
                    val afterBalance = userCurrencyDao.getUserCurrencyOnce(1)?.talentos ?: 0L
                    Timber.d("Successfully granted $talentsToGrant Talents for SKU: $productId")
                    Timber.d("Balance: $beforeBalance -> $afterBalance")
                } else {
                    Timber.w("Failed to grant talents via DAO - using fallback method")

                    val updatedEntity = current.copy(
                        talentos = current.talentos + talentsToGrant,
                        lastUpdated = System.currentTimeMillis()
                    )

                    userCurrencyDao.insertOrUpdateUserCurrency(updatedEntity)
                    Timber.d("Used fallback method to grant $talentsToGrant Talents")

                }

            } catch (e: Exception) {
                // Errors are logged and swallowed, so callers cannot tell whether talents were
                // granted.
                Timber.e(e, "Error granting rewards for SKU: $productId")
            }
        }
    }

    /**
     * Suspends until Play answers the consume. The isActive check keeps a cancelled caller from
     * being resumed, and a failed consume is only logged, with nothing rolled back.
     */
    private suspend fun consumePurchaseInGooglePlay(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        suspendCancellableCoroutine<Unit> { continuation ->
            billingClient.consumeAsync(consumeParams) { consumeResult, purchaseToken ->
                billingScope.launch {
                    if (consumeResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Timber.d("Purchase consumed: ${purchase.products.firstOrNull()}")
                    } else {
                        Timber.e("Failed to consume purchase: ${consumeResult.debugMessage}")
                    }
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }
        }
    }

    /**
     * Same request without suspending; only a failure is logged, as a warning, and the caller
     * never waits for the result.
     */
    private fun consumePurchaseInGooglePlaySilent(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.consumeAsync(consumeParams) { consumeResult, purchaseToken ->
            billingScope.launch {
                if (consumeResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Timber.w("Silent consume failed: ${consumeResult.debugMessage}")
                }
            }
        }
    }

    /**
     * Does not suspend; the outcome is only logged from the callback.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.acknowledgePurchase(acknowledgeParams) { billingResult ->
            billingScope.launch {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Timber.d("Purchase acknowledged: ${purchase.products.firstOrNull()}")
                } else {
                    Timber.e("Failed to acknowledge purchase: ${billingResult.debugMessage}")
                }
            }
        }
    }

    /**
     * Returns an empty list instead of throwing when the connection, the SKU list or the details
     * query fails. Each id is queried as an in-app product.
     */
    suspend fun getAvailableProducts(): List<ProductDetails> = suspendCancellableCoroutine { continuation ->
        billingScope.launch {
            if (!ensureConnection()) {
                Timber.w("Failed to connect to billing client")
                continuation.resume(emptyList())
                return@launch
            }

            // The callback runs on billingScope with the sku of every BillingSku entry, so an
            // empty list arises only when that enum has no entries.
            getActiveSkusFromFirebase { activeSkus ->
                if (activeSkus.isEmpty()) {
                    continuation.resume(emptyList())
                    return@getActiveSkusFromFirebase
                }

                val productList = activeSkus.map { sku ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                }

                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()

                billingClient.queryProductDetailsAsync(params) { result, productDetailsList ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The returned list holds only the products Play found, so it can be
                        // shorter than the list of requested ids.
                        continuation.resume(productDetailsList)
                    } else {
                        Timber.e("Failed to query products: ${result.debugMessage}")
                        continuation.resume(emptyList())
                    }
                }
            }
        }
    }

    /**
     * Clearing both flags forces a new startConnection even if an earlier attempt is still
     * pending, and the shorter 10000 ms wait bounds the retry.
     */
    private suspend fun reconnectAndRetry(): Boolean {
        return try {
            isConnected = false
            isConnecting = false
            startConnection()
            ensureConnection(10000)
        } catch (e: Exception) {
            Timber.e(e, "Failed to reconnect to billing service")
            false
        }
    }

    /**
     * The callback gets the sku of each BillingSku entry in declaration order, delivered from a
     * coroutine on billingScope.
     */
    private fun getActiveSkusFromFirebase(callback: (List<String>) -> Unit) {
        billingScope.launch {
            callback(AppConstants.BillingSku.values().map { it.sku })
        }
    }

    /**
     * Reports only connection or launch failures directly, and the flow's real outcome arrives
     * later in onPurchasesUpdated. purchaseCallback must therefore be set before this call.
     */
    suspend fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        if (!ensureConnection()) {
            Timber.w("Failed to connect to billing client")
            purchaseCallback?.invoke(getLocalizedString(context, userPrefs.getLanguage(), R.string.connection_error), false)
            return
        }

        // Recorded before launching so the ITEM_ALREADY_OWNED branch can find the product.
        currentProductId = productDetails.productId

        val sku = AppConstants.BillingSku.fromSku(productDetails.productId)
        // Because of short-circuiting, ownership is queried only for ids that BillingSku does not
        // know. Such a product that is already owned is reported as a success without opening the
        // flow.
        if (sku == null && checkIfUserOwnsProduct(productDetails.productId)) {
            Timber.d("User already owns non-consumable product: ${productDetails.productId}")
            purchaseCallback?.invoke(productDetails.productId, true)
            currentProductId = null
            return
        }

        val productDetailsParams = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParams)
            .build()

        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)

        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.e("Failed to launch billing flow: ${billingResult.debugMessage}")
            purchaseCallback?.invoke(getLocalizedString(context, userPrefs.getLanguage(), R.string.launch_billing_error), false)
        }
    }

    /**
     * The AtomicBoolean makes sure the continuation is resumed once, whichever of the connection
     * failure, the query callback or the catch gets there first. The result lists the product ids
     * of every PURCHASED in-app purchase, and each of those purchases also goes through
     * handlePurchase, so ones not yet recorded are granted.
     */
    override suspend fun restorePurchases(): Result<List<String>> = suspendCancellableCoroutine { continuation ->
        val isResumed = AtomicBoolean(false)

        billingScope.launch {
            try {
                if (!ensureConnection()) {
                    if (isResumed.compareAndSet(false, true)) {
                        continuation.resume(
                            Result.failure(Exception("Failed to connect to billing client"))
                        )
                    }
                    return@launch
                }

                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()

                billingClient.queryPurchasesAsync(params) { billingResult, purchasesList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val restoredProducts = mutableListOf<String>()
                        purchasesList.forEach { purchase ->
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                // Products are added before the dedup in handlePurchase, so
                                // already-recorded purchases still appear in the result.
                                restoredProducts.addAll(purchase.products)
                                handlePurchase(purchase)
                            }
                        }
                        if (isResumed.compareAndSet(false, true)) {
                            continuation.resume(Result.success(restoredProducts))
                        }
                    } else {
                        if (isResumed.compareAndSet(false, true)) {
                            continuation.resume(
                                Result.failure(Exception("Failed to restore purchases: ${billingResult.debugMessage}"))
                            )
                        }
                    }
                }

            } catch (e: Exception) {
                // Only synchronous errors from issuing the query reach here; callback failures use
                // the else branch above.
                if (isResumed.compareAndSet(false, true)) {
                    continuation.resume(Result.failure(e))
                }
            }
        }
    }

    /**
     * Upserts a row for each returned subscription purchase, and marks it active only when its
     * state is PURCHASED. Rows for subscriptions that the query no longer returns are left as they
     * are.
     */
    override suspend fun validateSubscriptionOnStartup() {
        if (!ensureConnection()) {
            Timber.w("Billing client not connected for subscription validation")
            return
        }

        try {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            billingClient.queryPurchasesAsync(params) { billingResult, purchasesList ->
                billingScope.launch {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchasesList.forEach { purchase ->
                            updateSubscriptionStatus(purchase)
                        }
                    } else {
                        Timber.w("Subscription query failed: ${billingResult.debugMessage}")
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error validating subscriptions")
        }
    }

    private suspend fun updateSubscriptionStatus(purchase: Purchase) {
        try {
            // Both ids come from the first product; offeringId prefixes that product id with
            // "subscription_".
            val subscription = Subscription(
                offeringId = "subscription_${purchase.products.first()}",
                productId = purchase.products.first(),
                purchaseToken = purchase.purchaseToken,
                orderId = purchase.orderId ?: "",
                isActive = purchase.purchaseState == Purchase.PurchaseState.PURCHASED,
                startDate = purchase.purchaseTime,
                autoRenewing = purchase.isAutoRenewing,
                originalJson = purchase.originalJson,
                signature = purchase.signature,
                lastVerified = System.currentTimeMillis()
            )
            subscriptionDao.insertOrUpdateSubscription(subscription)
            Timber.d("Subscription status updated: ${purchase.products.first()}")
        } catch (e: Exception) {
            Timber.e(e, "Error updating subscription status")
        }
    }

    /**
     * Delegates to restorePurchases and only logs the outcome.
     */
    private suspend fun handleAlreadyOwnedItem() {
        try {
            val result = restorePurchases()
            if (result.isSuccess) {
                Timber.d("Successfully processed existing purchases")
            }
        } catch (e: Exception) {
            Timber.e(e, "Error handling already owned item")
        }
    }

    /**
     * True only when the query succeeds and some PURCHASED in-app purchase lists the id; a failed
     * connection or query yields false.
     */
    private suspend fun checkIfUserOwnsProduct(productId: String): Boolean = suspendCancellableCoroutine { continuation ->
        billingScope.launch {
            if (!ensureConnection()) {
                continuation.resume(false)
                return@launch
            }

            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()

            billingClient.queryPurchasesAsync(params) { billingResult, purchasesList ->
                val owned = billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                    purchasesList.any { purchase ->
                        productId in purchase.products &&
                            purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
                continuation.resume(owned)
            }
        }
    }

    /**
     * Both Flows come straight from the DAOs, and the currency one watches the row the DAO
     * chooses.
     */
    fun getUserCurrency(): Flow<UserCurrency?> = userCurrencyDao.getUserCurrency()
    fun getAllPurchases(): Flow<List<PurchaseHistory>> = purchaseHistoryDao.getAllPurchases()

    /**
     * Reads the same id-1 row that grants write.
     */
    suspend fun getUserCurrencyOnce(): UserCurrency? {
        return userCurrencyDao.getUserCurrencyOnce(1)
    }

    suspend fun hasActiveSubscription(): Boolean = subscriptionDao.hasActiveSubscription()

    /**
     * Success means the DAO reported more than zero rows changed; both a zero result and an
     * exception yield false.
     */
    suspend fun spendTalentos(amount: Long): Boolean {
        return try {
            val result = userCurrencyDao.spendTalentos(amount = amount)
            result > 0
        } catch (e: Exception) {
            Timber.e(e, "Error spending talents")
            false
        }
    }

    /**
     * The reason only feeds the log, and errors are swallowed, so callers get no signal that the
     * add failed.
     */
    suspend fun addTalentos(amount: Long, reason: String = "Manual addition") {
        try {
            userCurrencyDao.addTalentos(amount = amount)
            Timber.d("Added $amount talents. Reason: $reason")
        } catch (e: Exception) {
            Timber.e(e, "Error adding talents")
        }
    }

    /**
     * Leaves both flags unchanged, whereas disconnectOnAppDestroy also clears them so that a later
     * startConnection passes its guard.
     */
    fun endConnection() {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * Reports only the flag, not the client's isReady.
     */
    fun isClientConnected(): Boolean = isConnected

    fun disconnectOnAppDestroy() {
        if (billingClient.isReady) {
            billingClient.endConnection()
            isConnected = false
            isConnecting = false
        }
    }
}
