/*
 * Builds PdfRepository objects with the no-argument constructor: create() always returns the same
 * factory, while each get() makes a fresh repository.
 */
package asd.esa.pdfmaterial;

import dagger.internal.Factory;

public final class PdfRepository_Factory implements Factory<PdfRepository> {
  @Override
  public PdfRepository get() {
    return newInstance();
  }

  public static PdfRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PdfRepository newInstance() {
    return new PdfRepository();
  }

  /**
   * The holder defers building the shared factory until its first use.
   */
  private static final class InstanceHolder {
    private static final PdfRepository_Factory INSTANCE = new PdfRepository_Factory();
  }
}
