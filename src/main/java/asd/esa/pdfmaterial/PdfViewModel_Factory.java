/*
 * Builds a PdfViewModel by taking a PdfRepository from the held Provider and passing it to the
 * constructor.
 */
package asd.esa.pdfmaterial;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfViewModel_Factory implements Factory<PdfViewModel> {
  private final Provider<PdfRepository> repositoryProvider;

  public PdfViewModel_Factory(Provider<PdfRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PdfViewModel get() {
    // The repository is fetched anew on each get(), so view models share one only if the provider
    // returns the same object each time.
    return newInstance(repositoryProvider.get());
  }

  public static PdfViewModel_Factory create(Provider<PdfRepository> repositoryProvider) {
    return new PdfViewModel_Factory(repositoryProvider);
  }

  public static PdfViewModel newInstance(PdfRepository repository) {
    return new PdfViewModel(repository);
  }
}
