/*
 * Sealed set of meditation states: two data-free singleton signals, and two classes carrying
 * either a collection or a list of meditations, so a when over it can be exhaustive.
 */
package asd.esa.meditations

import asd.esa.meditations.room.entity.MeditationCollectionEntity
import asd.esa.meditations.room.entity.MeditationEntity

sealed class SharedMeditationState {
	object DataSaved : SharedMeditationState()
	object SaveInfo : SharedMeditationState()
	class ShowCollection(var collections: MeditationCollectionEntity) : SharedMeditationState()
	class SaveMeditationList(var meditations: List<MeditationEntity>) : SharedMeditationState()
}
