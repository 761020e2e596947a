/*
 * Supplies one injectable singleton EventBus typed to PrayStatus values.
 */
package asd.esa.lesson.event

import asd.esa.utils.EventBus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrayEvent @Inject constructor():EventBus<PrayStatus>()
