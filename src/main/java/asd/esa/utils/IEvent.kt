package asd.esa.utils

import io.reactivex.rxjava3.core.Observable

/**
 * A bus that passes values between independent layers: publish hands one on, consume observes them.
 */
interface IEvent<T : Any> {
    fun publish(t: T)
    fun consume(): Observable<T>
}
