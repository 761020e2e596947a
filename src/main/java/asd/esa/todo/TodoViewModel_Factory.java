package asd.esa.todo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoViewModel_Factory implements Factory<TodoViewModel> {
  private final Provider<TodoRepository> repositoryProvider;

  public TodoViewModel_Factory(
      Provider<TodoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TodoViewModel get() {
    // Whether the repository is shared depends on how its provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static TodoViewModel_Factory create(
      Provider<TodoRepository> repositoryProvider) {
    return new TodoViewModel_Factory(repositoryProvider);
  }

  public static TodoViewModel newInstance(
      TodoRepository repository) {
    return new TodoViewModel(repository);
  }
}
