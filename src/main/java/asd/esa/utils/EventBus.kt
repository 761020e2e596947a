package asd.esa.utils

import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.Observable

/***
 * Implementacion de un bus para pasar informacion/estados entre capas independientes de la aplicacion.
 */

open class EventBus<T : Any> : IEvent<T> {

  /**
   * Late subscribers miss earlier events; the relay never sends error or completion.
   */
  private val relay: PublishRelay<T> = PublishRelay.create()

  override fun publish(t: T) = relay.accept(t)

  override fun consume(): Observable<T> = relay

}
