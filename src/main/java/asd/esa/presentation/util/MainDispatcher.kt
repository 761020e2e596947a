package asd.esa.presentation.util

import javax.inject.Qualifier

/**
 * Qualifier for Main Dispatcher
 *
 * @see IoDispatcher
 * @see DefaultDispatcher
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
