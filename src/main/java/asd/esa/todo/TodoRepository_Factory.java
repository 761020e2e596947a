package asd.esa.todo;

import asd.esa.database.reminder.TodoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoRepository_Factory implements Factory<TodoRepository> {
  private final Provider<TodoDao> todoDaoProvider;

  public TodoRepository_Factory(
      Provider<TodoDao> todoDaoProvider) {
    this.todoDaoProvider = todoDaoProvider;
  }

  @Override
  public TodoRepository get() {
    // The provider is asked again per call, so a scoped provider decides reuse.
    return newInstance(todoDaoProvider.get());
  }

  public static TodoRepository_Factory create(
      Provider<TodoDao> todoDaoProvider) {
    return new TodoRepository_Factory(todoDaoProvider);
  }

  public static TodoRepository newInstance(
      TodoDao todoDao) {
    return new TodoRepository(todoDao);
  }
}
