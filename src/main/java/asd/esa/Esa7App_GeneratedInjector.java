/*
 * Single members-injection method; SingletonC implements it so Dagger can fill an Esa7App's
 * injected fields.
 */
package asd.esa;

public interface Esa7App_GeneratedInjector {
  void injectEsa7App(Esa7App esa7App);
}
