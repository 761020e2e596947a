/*
 * Registers AudioActivity2 and AudioFragment with Dagger Android so that each can receive its
 * @Inject fields through AndroidInjection.
 */
package asd.esa.lesson.audio

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AudioModule {

    @ContributesAndroidInjector
    abstract fun bindAudioActivity2(): AudioActivity2

    @ContributesAndroidInjector
    abstract fun bindAudioFragment(): AudioFragment
}
