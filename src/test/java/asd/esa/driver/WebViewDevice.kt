package asd.esa.driver

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * The device's part for web pages: Robolectric's WebView only records the URL it is given; a device's WebView
 * loads the page and then tells its client the page has finished (as it does after an error too). A run or test
 * class given `@Config(shadows = [WebViewDevice::class])` has such a WebView; lastLoadedUrl still tells the page.
 */
@Implements(WebView::class)
class WebViewDevice : ShadowWebView() {
    @field:RealObject
    private lateinit var view: WebView

    @Implementation
    override fun loadUrl(url: String?) {
        super.loadUrl(url)
        Handler(Looper.getMainLooper()).post { webViewClient?.onPageFinished(view, url) }
    }
}
