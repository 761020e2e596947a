/*
 * Hosts the help screens: it injects its dependencies, sets its layout and, on first creation
 * only, puts InfoHelpFragment in the container.
 */
package asd.esa.help

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper

import dagger.android.AndroidInjection

class HelpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_help)
        // Skipped when restoring, because the fragment manager brings back the existing fragment
        // and a new replace would swap it for a fresh one.
        if (savedInstanceState == null) {
            this.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fag_help_container, InfoHelpFragment.newInstance())
                    .commit()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
}
