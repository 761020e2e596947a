/*
 * Declares the application-wide Dagger graph that joins the listed modules into one
 * singleton-scoped component. Startup code creates it through the nested Builder, handing in the
 * Application, then calls inject with ESApp so that object's fields are filled from this graph.
 * AndroidInjectionModule supplies the injector maps that MainModule's ContributesAndroidInjector
 * methods add entries to, which is how activities are injected later.
 */
package asd.esa.di

import android.app.Application

import asd.esa.base.ESApiModule
import asd.esa.config.ConfigModule
import asd.esa.data.LocalStorageModule
import asd.esa.help.HelpModule
import asd.esa.lesson.LessonModule
import asd.esa.lesson.audio.AudioModule
import asd.esa.meditations.DevotionalModule
import asd.esa.menu.MenuModule
import asd.esa.news.NewModule
import asd.esa.pdfmaterial.PdfModule
import asd.esa.persistent.ESApp
import asd.esa.persistent.di.DatabaseModule
import asd.esa.pray.PrayModule
import asd.esa.sketch.SketchModule
import asd.esa.song.SongModule
import asd.esa.todo.TodoModule
import asd.esa.utils.DispatcherModule
import asd.esa.utils.di.ServiceModule
import asd.esa.utils.di.UtilsModule
import asd.esa.verses.VerseModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

@Component(
    modules = [
        AndroidInjectionModule::class,
        DispatcherModule::class,
        AppModule::class,
        MainModule::class,
        UtilsModule::class,
        ServiceModule::class,
        SongModule::class,
        DatabaseModule::class,
        PrayModule::class,
        LessonModule::class,
        ConfigModule::class,
        ESApiModule::class,
        LocalStorageModule::class,
        MenuModule::class,
        HelpModule::class,
        NewModule::class,
        SketchModule::class,
        PdfModule::class,
        AudioModule::class,
        DevotionalModule::class,
        TodoModule::class,
        VerseModule::class,
        ViewModelProviderModule::class
    ]
)
@Singleton
interface AppComponent {
    fun inject(app: ESApp)

    @Component.Builder
    interface Builder {
        // Makes the passed Application injectable anywhere in the graph; build() throws if this
        // was never called.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
