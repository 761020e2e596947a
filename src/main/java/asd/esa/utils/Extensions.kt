/*
 * Extension helpers for an Android app: string validation and HTML parsing, fragment window
 * styling and back handling, view inset handling, connectivity checks, toasts, copy-on-write list
 * updates on LiveData, Glide image loading, a throttling Flow operator, and lookups in array
 * resources. The functions share no state with each other. Each inset helper captures the view's
 * padding or margins once, when it is called, and reuses those values on every insets pass.
 */
package asd.esa.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.Html
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import asd.esa.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun String.fromHtml() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(this.trim(), Html.FROM_HTML_MODE_COMPACT)
    else
        Html.fromHtml(this.trim())

/**
 * True whenever the whole string parses as a Long, e.g. "-5" is valid while "12a" and "" are not.
 */
fun String.isValidId() = this.toLongOrNull()?.let { true } ?: false

fun String.isValidEmail() = this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isValidPhoneNumber() = this.isNotEmpty() && Patterns.PHONE.matcher(this).matches()

/**
 * Length includes surrounding whitespace, so " ab" passes the default minimum of 3.
 */
fun String.isValidName(minLength: Int = 3) = !this.isBlank() && this.length >= minLength

fun Fragment.changeStatusBarColor(color: Int) {
    requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), color)
}

fun Fragment.changeNavigationBarColor(color: Int){
    requireActivity().window.navigationBarColor = ContextCompat.getColor(requireContext(), color)
}

/**
 * The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed, and
 * this must be called while the fragment has a view. Being enabled, it replaces the default back
 * behavior.
 */
fun Fragment.onBackPressedCustomAction(action: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                action()
            }
        })
}

fun View.addSystemWindowInsetToPadding(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
    // Captured once so that repeated inset dispatches don't accumulate: with top padding 16 and an
    // inset of 24, every pass yields 40, not 64 on the second.
    val initialPaddings = listOf(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom)
    // A view holds one such listener, so calling this and the margin variant on the same view
    // keeps only the last.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.setPadding(
            initialPaddings[0] + if (left) insets.systemWindowInsetLeft else 0,
            initialPaddings[1] + if (top) insets.systemWindowInsetTop else 0,
            initialPaddings[2] + if (right) insets.systemWindowInsetRight else 0,
            initialPaddings[3] + if (bottom) insets.systemWindowInsetBottom else 0
        )
        // Insets are returned unconsumed so child views still receive them.
        insets
    }
}

fun View.addSystemWindowInsetToMargin(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
    // If the layout params are not MarginLayoutParams, these are zeros and setMargins below is
    // skipped, so nothing changes.
    val initialMargins = listOf(
        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    )
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            initialMargins[0] + if (left) insets.systemWindowInsetLeft else 0,
            initialMargins[1] + if (top) insets.systemWindowInsetTop else 0,
            initialMargins[2] + if (right) insets.systemWindowInsetRight else 0,
            initialMargins[3] + if (bottom) insets.systemWindowInsetBottom else 0
        )
        // Reassigning the params requests a new layout so the changed margins take effect.
        view.layoutParams = view.layoutParams
        insets
    }
}

/*
 * Check Internet Connection
 * WARNING! is required: android.permission.ACCESS_NETWORK_STATE
 */
fun Context.hasInternetConnection(): Boolean {
    val connectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Only Wi-Fi and cellular transports count as connected; any other transport returns false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    } else {
        // Older APIs fall back to NetworkInfo; no active network gives false.
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }
}

fun Activity.toast(
    @StringRes mesage: Int,
    duration: Int = Toast.LENGTH_SHORT
) {
    Toast.makeText(this, mesage, duration).show()
}

fun Fragment.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(requireContext(), message, duration).show()
}

/*
 * Check Internet Connection
 * WARNING! is required: android.permission.ACCESS_NETWORK_STATE
 */
fun Activity.hasInternetConnection(): Boolean {
    // Same logic as the Context variant; for an Activity receiver Kotlin picks this more specific
    // extension.
    val connectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    } else {
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }
}

/**
 * A fresh list is assigned instead of mutating the old one, so observers receive a new instance. A
 * null value is treated as empty. Assigning value must happen on the main thread.
 */
fun <T> MutableLiveData<List<T>>.addNewItem(item: T) {
    val items: MutableList<T> = mutableListOf()
    this.value?.let {
        items.addAll(it)
    }
    items.add(item)
    this.value = items
}

fun <T> MutableLiveData<List<T>>.updateItemAt(item: T, index: Int) {
    val items: MutableList<T> = mutableListOf()
    this.value?.let {
        items.addAll(it)
    }
    // An out-of-range index throws; when value is null the copy is empty, so every index throws.
    items[index] = item
    this.value = items
}

fun <T> MutableLiveData<List<T>>.removeItem(item: T) {
    val items: MutableList<T> = mutableListOf()
    this.value?.let {
        items.addAll(it)
    }
    // Removes only the first element equal to item; observers are notified even when nothing was
    // removed.
    items.remove(item)
    this.value = items
}

fun ImageView.load(url: String) {
    // Glide ties the request to the given context's lifecycle.
    Glide.with(context).load(url).into(this)
}

/**
 * Emits a value only if more than [windowDuration] milliseconds have passed
 * since the last emitted value; values arriving sooner are dropped.
 */
fun <T> Flow<T>.throttleFirst(windowDuration: Long = 800): Flow<T> {
    val upstream = this
    return flow {
        // Starts at 0 so the first value always passes; each collection gets its own timer. With
        // the default 800 ms window, values at t, t+500 and t+900 emit the first and third, since
        // delta is measured from the last emitted value.
        var lastEmissionTime = 0L
        upstream
            .collect { upstreamValue ->
                val currentTime = System.currentTimeMillis()
                val delta = currentTime - lastEmissionTime
                if (delta > windowDuration) {
                    lastEmissionTime = currentTime
                    emit(upstreamValue)
                }
            }
    }
}

/**
 * A missing day also returns 0, indistinguishable from a match on the first entry.
 */
fun String.getIdByWeekDay(context: Context): Int {
    var i = 0
    for (day: String in context.resources.getStringArray(R.array.days_of_week)) {
        if (day == this) return i
        i += 1
    }
    return 0
}

/**
 * Same search over any string-array resource id; no match returns 0.
 */
fun String.getIndexByText(context: Context, array: Int): Int {
    var i = 0
    for (item: String in context.resources.getStringArray(array)) {
        if (item == this) return i
        i += 1
    }
    return 0
}

fun String.getNoteColor(context: Context): Int{
    val colors: IntArray = context.resources.getIntArray(R.array.notes_color)
    // Default color used when the array is empty or the label is unknown.
    var color: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            context.resources.getColor(R.color.color_material, context.theme)
        else
            context.resources.getColor(R.color.color_material)

    // The matched labels index up to colors[4], so the array needs at least five entries.
    if (colors.isNotEmpty()) {
        // Matching is exact and case-sensitive; Spanish and English labels map to the same slot.
        when (this) {
            "Reflexión", "Meditation" -> {
                color = colors[2]
            }
            "Idea" -> {
                color = colors[3]
            }
            "Pregunta", "Question" -> {
                color = colors[4]
            }
            "Duda", "Doubt" -> {
                color = colors[1]
            }
            "Comment", "Comentario" -> {
                color = colors[0]
            }
            else -> {
                // unknown note type keeps the default material color
            }
        }
    }
    return color
}
