/*
 * Provides one shared EventBus typed to RadioStatus, scoped as a singleton for injection.
 */
package asd.esa.song.service.event

import asd.esa.utils.EventBus

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SongPlayingEvent @Inject constructor(
) : EventBus<RadioStatus>()
