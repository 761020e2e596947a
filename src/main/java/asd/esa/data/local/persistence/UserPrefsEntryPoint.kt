/*
 * Exposes UserPrefs from the singleton component to code that Hilt cannot inject directly.
 */
package asd.esa.data.local.persistence

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UserPrefsEntryPoint {
    fun userPrefs(): UserPrefs
}
