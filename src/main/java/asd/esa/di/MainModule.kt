/*
 * Registers Dagger-generated subcomponents for six activities. Each ContributesAndroidInjector
 * method lets AndroidInjection inject that activity from AppComponent's bindings. An activity that
 * calls injection without a method here fails at runtime because no injector factory is bound for
 * it.
 */
package asd.esa.di

import asd.esa.activities.ChooseLanguageActivity
import asd.esa.activities.NosotrosActivity
import asd.esa.activities.SplashEsaActivity
import asd.esa.activities.WebActivity
import asd.esa.activities.WelcomeActivity
import asd.esa.settings.SettingsActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MainModule {
    @ContributesAndroidInjector
    internal abstract fun contributeSplashEsaActivity(): SplashEsaActivity

    @ContributesAndroidInjector
    abstract fun bindWebActivity(): WebActivity

    @ContributesAndroidInjector
    abstract fun bindConfiguracionActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun bindChooseLanguageActivity(): ChooseLanguageActivity

    @ContributesAndroidInjector
    abstract fun bindWelcomeActivity(): WelcomeActivity

    @ContributesAndroidInjector
    abstract fun bindNosotrosActivity(): NosotrosActivity
}
