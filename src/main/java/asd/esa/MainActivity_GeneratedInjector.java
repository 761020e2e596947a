/*
 * Members-injection method that ActivityC implements to fill a MainActivity's injected fields.
 */
package asd.esa;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
