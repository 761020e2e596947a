/*
 * Connects to Google Play Billing, loads product details for the catalog, launches purchase flows,
 * and turns owned purchases into purchase-history rows, talent rewards and local subscription
 * rows. Play reports purchase results to onPurchasesUpdated, which hands each purchase to
 * processPurchase on billingScope. processPurchase then routes by the catalog product type to the
 * in-app or subscription handler, and each handler acts on a decision from its policy object. The
 * sync paths (startup, a finished setup, an already-owned response, restore) query owned purchases
 * again and replay them with notifyUser false. Results reach the UI only through the two
 * callbacks, which run on the main thread.
 */
package asd.esa.billing.data

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import asd.esa.R
import asd.esa.billing.domain.InAppPurchasePolicy
import asd.esa.billing.domain.SubscriptionPurchasePolicy
import asd.esa.billing.domain.SubscriptionPurchaseSnapshot
import asd.esa.billing.domain.SubscriptionSelectionPolicy
import asd.esa.billing.model.BillingCatalog
import asd.esa.billing.model.BillingCatalogItem
import asd.esa.billing.model.BillingProduct
import asd.esa.billing.model.BillingProductType
import asd.esa.billing.model.BillingPurchaseEvent
import asd.esa.billing.model.BillingPurchaseStatus
import asd.esa.billing.model.RestorePurchasesResult
import asd.esa.data.local.dao.PurchaseHistoryDao
import asd.esa.data.local.dao.SubscriptionDao
import asd.esa.data.local.dao.UserCurrencyDao
import asd.esa.data.local.entity.PurchaseHistory
import asd.esa.data.local.entity.Subscription
import asd.esa.data.local.entity.UserCurrency
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.domain.repository.IBillingRepository
import asd.esa.presentation.util.LocaleHelper.getLocalizedString
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * One instance per app. It registers itself with the client both as the purchase listener and as
 * the connection listener, so every Play result enters through the three override callbacks below.
 */
@Singleton
class GooglePlayBillingRepository @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val userPrefs: IUserPrefs,
    internal val purchaseHistoryDao: PurchaseHistoryDao,
    private val subscriptionDao: SubscriptionDao,
    private val userCurrencyDao: UserCurrencyDao,
    internal val billingCatalog: BillingCatalog,
) : IBillingRepository, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings. IO is the dispatcher for
     * the DAO and billing work started from the Play callbacks.
     */
    private val billingScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Serializes grantRewards, so two grants cannot interleave their read, add and fallback write
     * on currency row 1.
     */
    private val rewardGrantMutex = Mutex()
    /**
     * Holds the tokens that processPurchase is handling right now. Because add returns false for a
     * token that is already present, a second concurrent pass for the same token is dropped.
     */
    private val processingTokens = ConcurrentHashMap.newKeySet<String>()
    private val inAppPurchasePolicy = InAppPurchasePolicy()
    private val subscriptionPurchasePolicy = SubscriptionPurchasePolicy()
    private val subscriptionSelectionPolicy = SubscriptionSelectionPolicy()

    /**
     * Pending purchases are enabled for one-time products and prepaid plans, so purchases whose
     * state is not yet PURCHASED can arrive. processPurchase only clears loading for those.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .enablePrepaidPlans()
                .build(),
        )
        .enableAutoServiceReconnection()
        .build()

    /**
     * Volatile because the billing callbacks write these flags and coroutines on IO threads read
     * them inside ensureConnection.
     */
    @Volatile
    private var isConnected = false

    /**
     * Set before startConnection and cleared by either connection callback. It stops a second
     * startConnection while one is still in flight.
     */
    @Volatile
    private var isConnecting = false

    /**
     * Assigned by the setters below and read only inside main-thread blocks. When it is null,
     * events and loading signals are dropped.
     */
    internal var purchaseCallback: ((BillingPurchaseEvent) -> Unit)? = null
    internal var loadingCallback: (() -> Unit)? = null

    /**
     * Starts the connection and seeds the currency row. It also schedules a sync 2000 ms later,
     * which then waits up to 15 s in ensureConnection. A successful setup launches its own sync as
     * well, so two syncs may overlap, and processingTokens keeps them from handling one token at
     * the same moment.
     */
    init {
        startConnection()
        initializeUserCurrency()

        billingScope.launch {
            delay(2000)
            syncPurchasesFromGooglePlay()
        }
    }

    override fun setPurchaseCallback(callback: (BillingPurchaseEvent) -> Unit) {
        purchaseCallback = callback
    }

    override fun setLoadingCallback(callback: () -> Unit) {
        loadingCallback = callback
    }

    /**
     * Passed straight through from the DAO, so collectors see every change to the currency row,
     * including the talent grants made here.
     */
    override val userCurrency: Flow<UserCurrency?> = userCurrencyDao.getUserCurrency()

    /**
     * Row id 1 is the single currency record that every read, seed and grant in this class uses.
     */
    override suspend fun getUserCurrencyOnce(): UserCurrency? = userCurrencyDao.getUserCurrencyOnce(1)

    /**
     * Returns an empty list if no connection is ready within the default 15 s timeout.
     * Subscriptions and in-app items are queried one after the other, concatenated, and then
     * ordered by GetAvailableProductsComparator.
     */
    override suspend fun getAvailableProducts(): List<BillingProduct> {
        if (!ensureConnection()) {
            Timber.w("Billing client not connected. Returning empty catalog.")
            return emptyList()
        }

        val subscriptions = queryProducts(billingCatalog.subscriptionItems)
        val inApps = queryProducts(billingCatalog.inAppItems)
        return (subscriptions + inApps).sortedWith(GetAvailableProductsComparator())
    }

    /**
     * Every early exit reports through emitFailure rather than by throwing. When the connection
     * fails, the event carries an empty product id and a null type.
     */
    override suspend fun launchBillingFlow(activity: Activity, product: BillingProduct) {
        if (!ensureConnection()) {
            emitFailure("", null, getLocalizedString(context, userPrefs.language, R.string.connection_error))
            return
        }

        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product.productDetails)

        // The offer token is attached only for subscriptions that have a non-blank token. In-app
        // products are sent with their product details alone.
        if (product.isSubscription && !product.offerToken.isNullOrBlank()) {
            productDetailsParams.setOfferToken(product.offerToken)
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams.build()))

        // The owned purchases are sorted newest first, so firstOrNull below picks the most recent
        // one as the purchase to replace.
        if (product.isSubscription) {
            val ownedSubscriptions = queryOwnedPurchases(BillingProductType.SUBSCRIPTION)
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .sortedByDescending { it.purchaseTime }

            // Buying a product the user already holds stops here with an error. No Play dialog is
            // opened.
            val alreadyOwned = ownedSubscriptions.any { purchase -> purchase.products.contains(product.productId) }
            if (alreadyOwned) {
                notifyLoadingCleared()
                emitFailure(product.productId, product.productType, getLocalizedString(context, userPrefs.language, R.string.subscription_already_active))
                return
            }

            // Switching plans replaces the newest active subscription
            ownedSubscriptions.firstOrNull()?.let { currentPurchase ->
                billingFlowParams.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(currentPurchase.purchaseToken)
                        .setSubscriptionReplacementMode(
                            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode
                                .WITHOUT_PRORATION,
                        )
                        .build(),
                )
            }
        }

        // An OK result only means the purchase dialog was shown. The outcome of the purchase comes
        // later through onPurchasesUpdated.
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams.build())
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            notifyLoadingCleared()
            emitFailure(product.productId, product.productType, billingMessageFor(billingResult, R.string.launch_billing_error))
        }
    }

    /**
     * Replays owned in-app purchases silently, then brings the local subscription rows in line
     * with Play. The result lists every PURCHASED token, including those that processPurchase
     * skipped because they are missing from the catalog.
     */
    override suspend fun restorePurchases(): Result<RestorePurchasesResult> {
        return try {
            if (!ensureConnection()) {
                return Result.failure(Exception("Failed to connect to billing client"))
            }

            val ownedInApp = queryOwnedPurchases(BillingProductType.IN_APP)
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            val ownedSubscriptions = queryOwnedPurchases(BillingProductType.SUBSCRIPTION)
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }

            ownedInApp.forEach { purchase ->
                processPurchase(purchase, notifyUser = false)
            }

            // An empty list here makes syncSubscriptions deactivate every local subscription row.
            syncSubscriptions(ownedSubscriptions)

            Result.success(
                RestorePurchasesResult(
                    inAppPurchaseTokens = ownedInApp.map { it.purchaseToken },
                    subscriptionTokens = ownedSubscriptions.map { it.purchaseToken },
                ),
            )
        } catch (e: Exception) {
            // Catches exceptions from the queries, the DAOs and the policies and returns them as a
            // failed Result. Nothing is rethrown.
            Result.failure(e)
        }
    }

    override suspend fun syncPurchases() {
        syncPurchasesFromGooglePlay()
    }

    /**
     * Does the subscription half of syncPurchasesFromGooglePlay and leaves in-app purchases alone.
     */
    override suspend fun validateSubscriptionOnStartup() {
        if (!ensureConnection()) {
            Timber.w("Billing client not connected. Skipping subscription validation.")
            return
        }
        val ownedSubscriptions = queryOwnedPurchases(BillingProductType.SUBSCRIPTION)
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        syncSubscriptions(ownedSubscriptions)
    }

    /**
     * Reads only the local table. The answer is only as current as the last syncSubscriptions or
     * subscription purchase pass.
     */
    override suspend fun hasActiveSubscription(): Boolean = subscriptionDao.hasActiveSubscription()

    /**
     * Called by the client on the main thread. Both flags are reset here, and the follow-up sync
     * runs on billingScope so the callback itself is not blocked.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        isConnecting = false
        isConnected = billingResult.responseCode == BillingClient.BillingResponseCode.OK

        if (isConnected) {
            billingScope.launch {
                syncPurchasesFromGooglePlay()
            }
        } else {
            Timber.e("Billing setup failed: ${billingResult.debugMessage}")
        }
    }

    /**
     * After a disconnect, the next ensureConnection sees both flags false and starts a new
     * connection.
     */
    override fun onBillingServiceDisconnected() {
        isConnected = false
        isConnecting = false
        Timber.w("Billing service disconnected")
    }

    /**
     * Each purchase gets its own coroutine with notifyUser true, so purchases in one batch are
     * processed concurrently. processingTokens guards only against a duplicated token.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (!purchases.isNullOrEmpty()) {
                    purchases.forEach { purchase ->
                        billingScope.launch {
                            processPurchase(purchase, notifyUser = true)
                        }
                    }
                } else {
                    // An OK result without purchases still has to clear the loading state that the
                    // UI set when the flow launched.
                    notifyLoadingCleared()
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                notifyLoadingCleared()
                // A cancel is reported with the CANCELED status rather than ERROR, so the UI can
                // tell the two apart.
                emitEvent(
                    BillingPurchaseEvent(
                        productId = "",
                        status = BillingPurchaseStatus.CANCELED,
                        message = getLocalizedString(context, userPrefs.language, R.string.purchase_canceled),
                    ),
                )
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                notifyLoadingCleared()
                // The local records may lag behind Play, so a sync is started before the
                // already-owned error is shown. The sync runs asynchronously and does not delay
                // the error.
                billingScope.launch {
                    syncPurchasesFromGooglePlay()
                }
                emitFailure("", null, getLocalizedString(context, userPrefs.language, R.string.already_owned))
            }
            else -> {
                notifyLoadingCleared()
                emitFailure("", null, billingMessageFor(billingResult, R.string.purchase_error))
            }
        }
    }

    /**
     * Guarded by both flags, so repeated calls during a pending connect do nothing.
     */
    private fun startConnection() {
        if (!isConnected && !isConnecting) {
            isConnecting = true
            billingClient.startConnection(this)
        }
    }

    // Polls until the client is ready; false when the timeout runs out first
    private suspend fun ensureConnection(timeoutMs: Long = 15000): Boolean = withTimeoutOrNull(timeoutMs) {
        // Fast path: when the client is already connected and ready, no timeout work is needed.
        if (isConnected && billingClient.isReady) {
            return@withTimeoutOrNull true
        }
        if (!isConnecting) {
            startConnection()
        }
        // Polls every 100 ms, so the default 15000 ms allows about 150 checks. When the timeout
        // hits, withTimeoutOrNull cancels the delay and returns null, and the elvis turns that
        // into false.
        while (!isConnected || !billingClient.isReady) {
            delay(100)
        }
        true
    } ?: false

    /**
     * In-app purchases are replayed before subscriptions. A failed connection exits quietly,
     * because a background sync has no caller to report to.
     */
    private suspend fun syncPurchasesFromGooglePlay() {
        if (!ensureConnection()) return

        val ownedInApp = queryOwnedPurchases(BillingProductType.IN_APP)
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        ownedInApp.forEach { purchase ->
            processPurchase(purchase, notifyUser = false)
        }

        val ownedSubscriptions = queryOwnedPurchases(BillingProductType.SUBSCRIPTION)
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        syncSubscriptions(ownedSubscriptions)
    }

    private suspend fun queryProducts(catalogItems: List<BillingCatalogItem>): List<BillingProduct> {
        // An empty catalog list skips the Play request entirely.
        if (catalogItems.isEmpty()) return emptyList()

        // Each catalog item carries its own Play product type, so one request is built for each
        // call, and the two calls above keep the subscription and in-app types apart.
        val queryProducts = catalogItems.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.productId)
                .setProductType(it.productType.playType)
                .build()
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(queryProducts)
            .build()

        // The coroutine suspends until ProductDetailsListener resumes it with the mapped products.
        return suspendCancellableCoroutine { continuation ->
            billingClient.queryProductDetailsAsync(params, ProductDetailsListener(continuation, this))
        }
    }

    /**
     * A non-OK response resumes with an empty list. Callers therefore cannot tell a failed query
     * from having no purchases.
     */
    private suspend fun queryOwnedPurchases(productType: BillingProductType): List<Purchase> {
        if (!ensureConnection()) return emptyList()

        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType.playType)
            .build()

        return suspendCancellableCoroutine { continuation ->
            billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(purchases)
                } else {
                    continuation.resume(emptyList())
                }
            }
        }
    }

    /**
     * Central entry for a single purchase. It filters out unknown and non-purchased items, claims
     * the token, dispatches by product type, and always releases the token afterwards.
     */
    private suspend fun processPurchase(
        purchase: Purchase,
        notifyUser: Boolean,
    ) {
        val token = purchase.purchaseToken
        // Only the first product id is used. A purchase with no products, or with a product
        // missing from the catalog, returns before any storage or callback work.
        val productId = purchase.products.firstOrNull() ?: return
        val catalogItem = billingCatalog.find(productId) ?: return

        // Purchases that are not yet in the PURCHASED state only clear the loading state when a
        // user is waiting. Nothing is stored or granted for them.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            if (notifyUser) {
                notifyLoadingCleared()
            }
            return
        }

        // Skip a token that is already being processed
        if (!processingTokens.add(token)) {
            if (notifyUser) {
                notifyLoadingCleared()
            }
            return
        }

        // Any exception from the handlers is logged. An error event is emitted only when a user is
        // waiting for the result.
        try {
            when (catalogItem.productType) {
                BillingProductType.IN_APP -> processInAppPurchase(purchase, catalogItem, notifyUser)
                BillingProductType.SUBSCRIPTION -> processSubscriptionPurchase(purchase, catalogItem, notifyUser)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error processing purchase ${purchase.purchaseToken}")
            if (notifyUser) {
                notifyLoadingCleared()
                emitFailure(productId, catalogItem.productType, getLocalizedString(context, userPrefs.language, R.string.processing_error))
            }
        } finally {
            // The token is released even after an exception, so a later sync can retry the same
            // purchase.
            processingTokens.remove(token)
        }
    }

    private suspend fun processInAppPurchase(
        purchase: Purchase,
        catalogItem: BillingCatalogItem,
        notifyUser: Boolean,
    ) {
        // The history row is keyed by purchase token (see toPurchaseHistory), so this lookup tells
        // the policy whether the purchase was already recorded.
        val existingPurchase = purchaseHistoryDao.getPurchaseById(purchase.purchaseToken)
        val decision = inAppPurchasePolicy.decide(
            catalogItem = catalogItem,
            alreadyPersisted = existingPurchase != null,
            isAcknowledged = purchase.isAcknowledged,
        )

        // History is written before the reward is granted. If the grant throws, the row still
        // exists on the next pass, and the policy receives alreadyPersisted true.
        if (decision.shouldSaveHistory) {
            purchaseHistoryDao.insertPurchase(
                purchase.toPurchaseHistory(
                    catalogItem = catalogItem,
                    amount = catalogItem.rewardTalents,
                ),
            )
        }

        if (decision.shouldGrantReward) {
            grantRewards(catalogItem.rewardTalents)
        }

        // Non-consumable path. Success is reported only when this pass saved new history, so
        // silent replays and repeated passes produce no second success event.
        if (!decision.shouldConsume) {
            if (decision.shouldAcknowledge) {
                // Fire-and-forget: acknowledgePurchase returns before Play answers, so the success
                // event below does not wait for it.
                acknowledgePurchase(purchase)
            }
            if (notifyUser && decision.shouldSaveHistory) {
                notifyLoadingCleared()
                emitSuccess(catalogItem.productId, catalogItem.productType)
            }
            return
        }

        // Consumable path. consumePurchase emits the success event itself, and only after Play
        // confirms the consume.
        consumePurchase(purchase, catalogItem.productType, notifyUser && decision.shouldSaveHistory)
    }

    private suspend fun processSubscriptionPurchase(
        purchase: Purchase,
        catalogItem: BillingCatalogItem,
        notifyUser: Boolean,
    ) {
        val existingPurchase = purchaseHistoryDao.getPurchaseById(purchase.purchaseToken)
        // Checks by product rather than by token, so the policy can tell a new token for a product
        // bought earlier apart from a first signup.
        val hasPreviousPurchase = purchaseHistoryDao.hasPurchaseForProduct(catalogItem.productId)
        val decision = subscriptionPurchasePolicy.decide(
            catalogItem = catalogItem,
            alreadyPersistedForToken = existingPurchase != null,
            hasHistoricalPurchaseForProduct = hasPreviousPurchase,
            isAcknowledged = purchase.isAcknowledged,
        )

        // Runs with this product id before the row for that product is written below.
        subscriptionDao.deactivateOtherSubscriptions(catalogItem.productId)

        // The id is derived from the product, for example product "gold" becomes
        // "subscription_gold". Each product therefore has one row, and a new token for that
        // product updates that row. The period is always the fixed ISO 8601 value "P1M".
        val subscription = Subscription(
            subscriptionId = "subscription_${catalogItem.productId}",
            productId = catalogItem.productId,
            purchaseToken = purchase.purchaseToken,
            orderId = purchase.orderId ?: "",
            isActive = true,
            startTime = purchase.purchaseTime,
            autoRenewing = purchase.isAutoRenewing,
            subscriptionPeriod = "P1M",
            originalJson = purchase.originalJson,
            signature = purchase.signature,
            updatedAt = System.currentTimeMillis(),
            createdAt = System.currentTimeMillis(),
        )
        subscriptionDao.insertOrUpdateSubscription(subscription)

        if (decision.shouldSaveHistory) {
            purchaseHistoryDao.insertPurchase(
                purchase.toPurchaseHistory(
                    catalogItem = catalogItem,
                    amount = catalogItem.rewardTalents,
                ),
            )
        }

        // The reward here is governed by its own signup flag, separate from the history flag.
        if (decision.shouldGrantSignupReward) {
            grantRewards(catalogItem.rewardTalents)
        }

        if (decision.shouldAcknowledge) {
            acknowledgePurchase(purchase)
        }

        // Unlike the in-app path, success is emitted on every pass that has a waiting user,
        // whatever the policy decided.
        if (notifyUser) {
            notifyLoadingCleared()
            emitSuccess(catalogItem.productId, catalogItem.productType)
        }
    }

    /**
     * The list is expected to hold only PURCHASED purchases. queryOwnedPurchases returns an empty
     * list on a non-OK result, so a failed query also reaches the deactivate-all branch.
     */
    private suspend fun syncSubscriptions(activeSubscriptions: List<Purchase>) {
        if (activeSubscriptions.isEmpty()) {
            subscriptionDao.deactivateAll()
            return
        }

        // Only the first product of each purchase goes into its snapshot. Purchases without
        // products are dropped.
        val activePurchases = activeSubscriptions.mapNotNull { purchase ->
            purchase.products.firstOrNull()?.let { productId ->
                SubscriptionPurchaseSnapshot(
                    productId = productId,
                    purchaseToken = purchase.purchaseToken,
                    purchaseTime = purchase.purchaseTime,
                    isPurchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED,
                )
            }
        }

        val selectedPurchases = subscriptionSelectionPolicy.selectActivePurchases(activePurchases)
        // Rows for products that the selection policy did not pick are deactivated before the
        // picked ones are written again.
        subscriptionDao.deactivateSubscriptionsNotIn(selectedPurchases.map { it.productId })

        // Each selected snapshot is matched back to its Purchase by token. This calls
        // processSubscriptionPurchase directly, so it does not pass through the processingTokens
        // guard in processPurchase.
        selectedPurchases.forEach { selectedPurchase ->
            val purchase = activeSubscriptions.firstOrNull { current ->
                current.purchaseToken == selectedPurchase.purchaseToken
            } ?: return@forEach
            val catalogItem = billingCatalog.find(selectedPurchase.productId) ?: return@forEach
            processSubscriptionPurchase(purchase, catalogItem, notifyUser = false)
        }
    }

    /**
     * Suspends until Play answers the consume. On OK it marks the history row consumed and, if
     * asked, emits success. On any other result it only logs, and the caller resumes either way.
     */
    private suspend fun consumePurchase(
        purchase: Purchase,
        productType: BillingProductType,
        notifyUser: Boolean,
    ) {
        suspendCancellableCoroutine<Unit> { continuation ->
            billingClient.consumeAsync(
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build(),
            ) { billingResult, purchaseToken ->
                billingScope.launch {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchaseHistoryDao.getPurchaseById(purchaseToken)?.let { history ->
                            purchaseHistoryDao.insertPurchase(history.copy(isConsumed = true))
                        }
                        if (notifyUser) {
                            notifyLoadingCleared()
                            emitSuccess(purchase.products.firstOrNull().orEmpty(), productType)
                        }
                    } else {
                        Timber.e("Failed to consume purchase: ${billingResult.debugMessage}")
                    }
                    // Resumed inside the launched block, so the caller continues only after the
                    // history update and the event dispatch have been started.
                    continuation.resume(Unit)
                }
            }
        }
    }

    /**
     * Does not suspend. On OK it reads the history row again and writes a copy with isAcknowledged
     * set. Subscription purchases have no history row unless the policy saved one, and in that
     * case nothing is updated.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                billingScope.launch {
                    purchaseHistoryDao.getPurchaseById(purchase.purchaseToken)?.let { history ->
                        purchaseHistoryDao.insertPurchase(history.copy(isAcknowledged = true))
                    }
                }
            } else {
                Timber.e("Failed to acknowledge purchase: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Inside the lock, it first makes sure row 1 exists and then adds the amount. For example,
     * with no row and an amount of 100, a zeroed row is inserted and addTalentos should update one
     * row. If it reports zero rows, the fallback writes talentos 0 + 100 from the copy that was
     * read.
     */
    private suspend fun grantRewards(amount: Long) {
        rewardGrantMutex.withLock {
            var currency = userCurrencyDao.getUserCurrencyOnce(1)
            if (currency == null) {
                currency = UserCurrency(1, 0L, 0L, 0, 0L, 0, 0L, 0, 0, System.currentTimeMillis(), System.currentTimeMillis())
                userCurrencyDao.insertOrUpdateUserCurrency(currency)
            }

            val updated = userCurrencyDao.addTalentos(1, amount)
            // No row was updated, so write the whole record instead
            if (updated <= 0) {
                userCurrencyDao.insertOrUpdateUserCurrency(
                    currency.copy(
                        talentos = currency.talentos + amount,
                        updatedAt = System.currentTimeMillis(),
                    ),
                )
            }
        }
    }

    /**
     * Seeds the same zeroed row 1 that grantRewards creates. It runs on billingScope, so the
     * constructor does not wait for it.
     */
    private fun initializeUserCurrency() {
        billingScope.launch {
            if (userCurrencyDao.getUserCurrencyOnce(1) == null) {
                userCurrencyDao.insertOrUpdateUserCurrency(
                    UserCurrency(1, 0L, 0L, 0, 0L, 0, 0L, 0, 0, System.currentTimeMillis(), System.currentTimeMillis()),
                )
            }
        }
    }

    /**
     * Events carry no message on success. The product id may be empty when the consume callback
     * finds no products.
     */
    internal fun emitSuccess(productId: String, productType: BillingProductType?) {
        emitEvent(
            BillingPurchaseEvent(
                productId = productId,
                productType = productType,
                status = BillingPurchaseStatus.SUCCESS,
            ),
        )
    }

    private fun emitFailure(productId: String, productType: BillingProductType?, message: String) {
        emitEvent(
            BillingPurchaseEvent(
                productId = productId,
                productType = productType,
                status = BillingPurchaseStatus.ERROR,
                message = message,
            ),
        )
    }

    /**
     * Each call launches its own coroutine, so a loading-cleared signal and an event issued back
     * to back are not ordered against each other on the main thread.
     */
    private fun emitEvent(event: BillingPurchaseEvent) {
        billingScope.launch {
            withContext(Dispatchers.Main) {
                purchaseCallback?.invoke(event)
            }
        }
    }

    internal fun notifyLoadingCleared() {
        billingScope.launch {
            withContext(Dispatchers.Main) {
                loadingCallback?.invoke()
            }
        }
    }

    /**
     * Four response codes have their own localized strings, and any other code uses the caller's
     * fallback. For example, NETWORK_ERROR yields network_error, while DEVELOPER_ERROR during
     * launch yields launch_billing_error.
     */
    private fun billingMessageFor(
        billingResult: BillingResult,
        @StringRes fallbackResId: Int,
    ): String {
        return when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                getLocalizedString(context, userPrefs.language, R.string.already_owned)
            BillingClient.BillingResponseCode.USER_CANCELED ->
                getLocalizedString(context, userPrefs.language, R.string.purchase_canceled)
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ->
                getLocalizedString(context, userPrefs.language, R.string.service_unavailable)
            BillingClient.BillingResponseCode.NETWORK_ERROR ->
                getLocalizedString(context, userPrefs.language, R.string.network_error)
            else -> getLocalizedString(context, userPrefs.language, fallbackResId)
        }
    }

    /**
     * The purchase token serves as both the row id and the token field, which is why
     * getPurchaseById(purchaseToken) finds these rows. A null order id is stored as an empty
     * string, and the currency type is always "talentos".
     */
    private fun Purchase.toPurchaseHistory(
        catalogItem: BillingCatalogItem,
        amount: Long,
    ) = PurchaseHistory(
        purchaseId = purchaseToken,
        productId = catalogItem.productId,
        purchaseToken = purchaseToken,
        orderId = orderId ?: "",
        packageName = packageName,
        purchaseTime = purchaseTime,
        purchaseState = purchaseState,
        isAcknowledged = isAcknowledged,
        isAutoRenewing = isAutoRenewing,
        amount = amount,
        currencyType = "talentos",
        originalJson = originalJson,
        signature = signature,
    )
}
