/*
 * Shows one news item in portrait with its first image, title, description and date. The item
 * comes from the "EventoModel" parcelable extra and is read once in onCreate, after Dagger
 * injection. checkConnectivity is a separate check that reports a missing network with a toast.
 */
package asd.esa.news

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.multidex.MultiDex
import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.data.IUserPrefs
import asd.esa.utils.NetworkUtils
import com.bumptech.glide.Glide
import com.bravilia.core.ui.RectImageView
import dagger.android.AndroidInjection
import javax.inject.Inject

class NewDetailActivity : AppCompatActivity() {

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var userPrefs: IUserPrefs

    private var newInfo: NewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the injected networkUtils and userPrefs fields are read.
        AndroidInjection.inject(this)
        requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        MultiDex.install(this)
        setContentView(R.layout.activity_evento_detail)
        initialization()
    }

    private fun initialization() {
        val ivEvento = findViewById<RectImageView>(R.id.imgEvento)
        // The extra must be present, because the next line dereferences it with !!; firstOrNull
        // gives null when the img list is empty.
        newInfo = intent.getParcelableExtra("EventoModel")
        Glide.with(this).load(newInfo!!.img.firstOrNull()).into(ivEvento)

        val txtName = findViewById<TextView>(R.id.txtEventoName)
        txtName.text = newInfo?.title
        val txtDesc = findViewById<TextView>(R.id.txtEventoDesc)
        txtDesc.text = newInfo?.description

        val txtHorario = findViewById<TextView>(R.id.txtEventoHorario)
        txtHorario.text = newInfo?.date
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and sets the transition to the enter_from_left and exit_to_right
        // animations.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    fun checkConnectivity(): Boolean {
        // Checking Internet if available or not.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // Counts as online only if an active network exists and reports both connected and
        // available; otherwise the method shows the no_internet toast and returns false.
        val isConnected = activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable

        if (!isConnected) {
            Toast.makeText(applicationContext, resources.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }

        return isConnected
    }

    override fun attachBaseContext(base: Context) {
        // Hands the framework the context returned by LocaleHelper.onAttach, so resources resolve
        // through it.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
}
