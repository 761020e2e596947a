/*
 * Shows church locations on a Google map. Once the map is ready, it places markers from two local
 * coordinate lists, centres the camera, and then downloads another church list through Retrofit,
 * adding one marker per entry. A continent spinner recentres the camera on fixed coordinates. The
 * map, marker icon and loading dialog sit in the companion object, so every instance shares them.
 * The icon is built in initialization before getMapAsync, and the loading dialog covers the
 * download until any callback branch hides it.
 */
package asd.esa.maps

import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.auxiliar.util.PosicionesIglesias
import asd.esa.base.RestClient
import asd.esa.base.RestClientInterfaces
import asd.esa.maps.model.Church

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import dagger.android.AndroidInjection

import dmax.dialog.SpotsDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class MapsGoogleActivity : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Current camera centre, null until churchMarkers or generalSpinner assigns it; both read it
     * with !!.
     */
    private var valorLatActual: Double? = null
    private var valorLngActual: Double? = null
    private var listGeneralSize: Int
    private var northListSize: Int
    private var apiService: RestClientInterfaces? = null

    /**
     * Runs at construction, before onCreate; if either list function returns null, the !! throws
     * and the activity cannot be built.
     */
    init {
        listGeneralSize = PosicionesIglesias.posIglesias()!!.size
        northListSize = PosicionesIglesias.posIglesiasNorte()!!.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setContentView(R.layout.activity_mapas)

        initialization()
    }

    private fun initialization() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val spinner = findViewById<Spinner>(R.id.spIglesias)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        toolbar.title = resources.getString(R.string.encuentra_iglesias)
        setSupportActionBar(toolbar)
        // The logo is decoded and shrunk to 70 by 70 once into the shared iologo, which every
        // marker uses as its icon.
        iologo = scaleBitmap(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.sabbathlogo
            )
        )
        val myOptions = resources.getStringArray(R.array.continents)
        val myOptionsAdapter = ArrayAdapter<String>(
            this, android.R.layout.simple_list_item_checked,
            myOptions
        )
        spinner.adapter = myOptionsAdapter
        // The callback is asynchronous; until onMapReady runs, iglesiaMap is null and camera moves
        // are skipped by the safe calls.
        mapFragment?.getMapAsync(this)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                posCampus: Int,
                id: Long
            ) {
                generalSpinner(posCampus)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun fetchMapsInfo() {
        // If the shared client is null, apiService and repos stay null and no request is queued.
        val esClientv7 = RestClient.es7ConfigClient
        val apiService = esClientv7?.create(RestClientInterfaces::class.java)
        this.apiService = apiService

        val repos = apiService?.getCoordinatesGit()

        showDialog()

        repos?.enqueue(object : Callback<List<Church>> {

            override fun onResponse(call: Call<List<Church>>, response: Response<List<Church>>) {
                val responseChurch = response.body()
                // A non-success status or a null body only dismisses the dialog, with no message;
                // only onFailure shows the toast.
                if (response.isSuccessful && responseChurch != null) {
                    showChurch(responseChurch as List<Church>)
                } else {
                    hideDialog()
                }
            }

            override fun onFailure(call: Call<List<Church>>, t: Throwable) {
                hideDialog()
                Toast.makeText(this@MapsGoogleActivity, getString(R.string.error), Toast.LENGTH_SHORT).show()
                Timber.e(t)
                // The throwable is logged twice: once as an error and once at info level under a
                // fixed tag.
                Timber.tag("Maps-Google-Error").i(t)
            }
        })
    }

    private fun showChurch(churchList: List<Church>) {
        // An empty list adds no markers but still reaches hideDialog below.
        if (!churchList.isEmpty()) {
            for (church in churchList) {
                val coordinates = church.coordinates
                val ll = coordinates.split(", ".toRegex()).toTypedArray()
                val latitud = ll[0].toDouble()
                val longitud = ll[1].toDouble()
                val aux =
                    MarkerOptions().position(LatLng(latitud, longitud)).title(church.name)
                        .icon(iologo?.let { BitmapDescriptorFactory.fromBitmap(it) })
                iglesiaMap?.addMarker(aux)
            }
        }
        hideDialog()
    }

    override fun onMapReady(map: GoogleMap) {
        iglesiaMap = map
        churchMarkers()
    }

    private fun churchMarkers() {
        // Default centre, the same values as spinner position 0.
        valorLatActual = 26.5372006
        valorLngActual = -105.568505

        for (i in 0 until listGeneralSize) {
            // Each entry is turned to text and split like the downloaded coordinates; every marker
            // in this list gets the same generic title.
            val ll = PosicionesIglesias.posIglesias()!![i].toString().split(", ".toRegex())
                .toTypedArray()
            val latitud = ll[0].toDouble()
            val longitud = ll[1].toDouble()

            val aux =
                MarkerOptions().position(LatLng(latitud, longitud)).title(resources.getString(R.string.iasd))
                    .icon(iologo?.let { BitmapDescriptorFactory.fromBitmap(it) })
            iglesiaMap?.addMarker(aux)
        }
        for (i in 0 until northListSize) {
            val ll = PosicionesIglesias.posIglesiasNorte()!![i].toString().split(", ".toRegex())
                .toTypedArray()
            val latitud = ll[0].toDouble()
            val longitud = ll[1].toDouble()
            // Names are read at the same index as the north coordinates, so that list needs at
            // least northListSize entries.
            val nombre = PosicionesIglesias.NamesIglesiasUMN()!![i].toString()

            val aux = MarkerOptions().position(LatLng(latitud, longitud)).title(nombre)
                .icon(iologo?.let { BitmapDescriptorFactory.fromBitmap(it) })
            iglesiaMap?.addMarker(aux)
        }
        iglesiaMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(valorLatActual!!, valorLngActual!!),
                CAMERA_ZOOM.toFloat()
            )
        )
        // fetchMapsInfo calls showDialog again, and since showDialog first dismisses a visible
        // dialog, one dialog remains.
        showDialog()
        fetchMapsInfo()
    }

    // Positions follow the order of R.array.continents
    fun generalSpinner(pos: Int) {
        // Positions above 5 keep the previous centre; if none was set yet, the !! below throws.
        when (pos) {
            0 -> {
                valorLatActual = 26.5372006
                valorLngActual = -105.568505
            }
            1 -> {
                valorLatActual = 11.9577332
                valorLngActual = -89.6771355
            }
            2 -> {
                valorLatActual = -16.0837365
                valorLngActual = -65.441296
            }
            3 -> {
                valorLatActual = 5.4017347
                valorLngActual = 5.9698386
            }
            4 -> {
                valorLatActual = 46.5917015
                valorLngActual = 24.246195
            }
            5 -> {
                valorLatActual = 38.6663503
                valorLngActual = 112.8562948
            }
        }
        // Before onMapReady only the stored centre changes, and churchMarkers later overwrites it
        // with the position-0 default.
        iglesiaMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    valorLatActual!!,
                    valorLngActual!!
                ), CAMERA_ZOOM
                    .toFloat()
            )
        )
    }

    override fun onBackPressed() {
        finish()
    }

    private fun showDialog() {
        // A visible dialog is dismissed first so the call ends with a fresh one; while finishing,
        // an existing dialog stays and no new one is made.
        if (!this.isFinishing) {
            hideDialog()
        }
        if (dialog == null) {
            dialog = SpotsDialog(this, resources.getString(R.string.loading_churchs))
            dialog!!.show()
        }
    }

    private fun hideDialog() {
        // The reference is cleared only after a dismissal, and showDialog's null check depends on
        // it.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    /**
     * Shows a cancellable help dialog whose single neutral button cancels it; the view argument is
     * not used.
     */
    fun intentHelp(view: View) {
        val instrucciones = resources.getString(R.string.instrucciones)
        val helper = resources.getString(R.string.help_label)
        val builder = AlertDialog.Builder(this)
        builder.setMessage(instrucciones)
            .setTitle(helper)
            .setCancelable(true)
            .setNeutralButton(
                getString(R.string.ok_label)
            ) { dialog, id -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    override fun onDestroy() {
        // The companion fields outlive this instance, so the map and dialog references are dropped
        // here; iologo stays cached.
        hideDialog()
        dialog = null
        iglesiaMap = null
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context) {
        // The context returned by LocaleHelper.onAttach replaces the base, so this activity's
        // resource lookups go through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    companion object {
        private var iglesiaMap: GoogleMap? = null
        private var iologo: Bitmap?= null
        private const val CAMERA_ZOOM = 4
        private var dialog: AlertDialog? = null

        fun getIglesiaMap(): GoogleMap? {
            return iglesiaMap
        }

        fun setIglesiaMap(iglesiaMap: GoogleMap?) {
            MapsGoogleActivity.iglesiaMap = iglesiaMap
        }

        /**
         * Draws the source into a fixed 70 by 70 ARGB bitmap with separate x and y scales, so
         * aspect ratio is not kept: a 140 by 210 source gives 0.5 and about 0.333. A null input
         * throws at the !!.
         */
        fun scaleBitmap(bitmap: Bitmap?): Bitmap {
            val newWidth = 70 // Escalamiento x
            val newHeight = 70 // Escalamiento y
            val scaledBitmap =
                Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
            val ratioX = newWidth / bitmap!!.width.toFloat()
            val ratioY = newHeight / bitmap.height.toFloat()
            val scaleMatrix = Matrix()
            scaleMatrix.setScale(ratioX, ratioY, 0f, 0f)
            val canvas = Canvas(scaledBitmap)
            canvas.setMatrix(scaleMatrix)
            // FILTER_BITMAP_FLAG enables filtering when the scaled source is drawn.
            canvas.drawBitmap(bitmap, 0F, 0F, Paint(Paint.FILTER_BITMAP_FLAG))
            return scaledBitmap
        }
    }
}
