/*
 * Hosts the prayer screen. It locks the screen to portrait, applies the locale from LocaleHelper
 * in attachBaseContext, and shows one fragment container that a TabLayout switches between. On
 * first creation the container gets an AddPrayFragment. Each tab selection then replaces it with a
 * new AddPrayFragment or PraysFragment. A help button opens a dialog that can only be closed with
 * its button.
 */
package asd.esa.pray

import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import asd.esa.R
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.databinding.ActivityPray2Binding
import asd.esa.pray.ui.AddPrayFragment
import asd.esa.pray.ui.PraysFragment
import com.google.android.material.tabs.TabLayout

class Pray2Activity : AppCompatActivity() {
    companion object {
        /**
         * Tab positions compared against tab.position: position 0 shows the add form and position
         * 1 shows the list.
         */
        const val ADD_PRAY_TAB = 0
        const val PRAY_LIST = 1
    }

    private lateinit var binding: ActivityPray2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        binding = ActivityPray2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initAll()
    }

    private fun initAll() {
        initViewPager()
        binding.toolbarPray.title = resources.getString(R.string.oracion_toolbar)
        setSupportActionBar(binding.toolbarPray)
        // Adds the first fragment only while the container is empty, so a recreated activity keeps
        // its restored fragment instead of stacking a second one.
        if (supportFragmentManager.findFragmentById(R.id.pray_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.pray_container, AddPrayFragment.newInstance())
                .commit()
        }
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Any position other than 0 or 1 falls back to the add form, and every selection
                // builds a fresh fragment instance.
                val fragmentToShow = when (tab.position) {
                    ADD_PRAY_TAB -> AddPrayFragment.newInstance()
                    PRAY_LIST -> PraysFragment.newInstance()
                    else -> AddPrayFragment.newInstance()
                }
                supportFragmentManager.beginTransaction()
                    .replace(R.id.pray_container, fragmentToShow)
                    .commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        binding.btnPrayHelp.setOnClickListener { clickHelp() }
    }

    private fun clickHelp() {
        val helpLabel = resources.getString(R.string.help_label)
        val helpMessage = resources.getString(R.string.helpOrando)
        val builder = AlertDialog.Builder(this)
        // Because cancelable is false, back presses and outside taps do not close the dialog; only
        // the OK button does.
        builder.setMessage(helpMessage)
            .setTitle(helpLabel)
            .setCancelable(false)
            .setNeutralButton("OK") { dialog, _ ->
                dialog.cancel()
            }
        builder.create().show()
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context before onCreate so that resources such as the toolbar title
        // resolve in the chosen locale.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    @Deprecated("Viewpager change to TabLayout only")
    private fun initViewPager() {
        return
    }

}
