package asd.esa.utils

import javax.inject.Qualifier

/*
anotador, le indica al injector que use determinada version de esta clase a circ ustancia de que tendremos
UI dispatcher , IO dispatcher y Default Dispatcher todas en una corrutina
 */
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
