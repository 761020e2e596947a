/*
 * Lets non-injected code pull UserPrefs from the Hilt singleton component via EntryPointAccessors.
 */
package asd.esa.presentation.util.extension

import asd.esa.data.local.persistence.UserPrefs
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UserPrefsEntryPoint {
    fun userPrefs(): UserPrefs
}
