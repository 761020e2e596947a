package asd.esa.presentation.util

import javax.inject.Qualifier

/**
 * Qualifier for Default Dispatcher
 *
 * @see IoDispatcher
 * @see MainDispatcher
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
