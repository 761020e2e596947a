package asd.esa.presentation.util

import javax.inject.Qualifier

/**
 * Qualifier for IO Dispatcher
 *
 * @see DefaultDispatcher
 * @see MainDispatcher
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
