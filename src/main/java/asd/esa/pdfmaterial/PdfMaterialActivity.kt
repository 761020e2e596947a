package asd.esa.pdfmaterial

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import dagger.android.AndroidInjection

class PdfMaterialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_general_base)

        // Adds the list fragment only on first creation. After recreation the fragment manager
        // restores it, so adding again would stack a duplicate.
        savedInstanceState ?: supportFragmentManager.beginTransaction().replace(R.id.fl_general_container, PdfMaterialListFragment.newInstance()).commit()
    }

    /**
     * Wraps the context so the chosen locale applies to this screen.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount >= 1)
            supportFragmentManager.popBackStack()
        else
            super.onBackPressed()
    }
}
