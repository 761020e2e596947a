/*
 * Sets the userPrefs field of an AudioActivity2. injectMembers asks the IUserPrefs provider for a
 * value on each call and passes it to the static injectUserPrefs, which assigns the field
 * directly.
 */
package asd.esa.lesson.audio;

import asd.esa.data.IUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioActivity2_MembersInjector implements MembersInjector<AudioActivity2> {
  private final Provider<IUserPrefs> userPrefsProvider;

  public AudioActivity2_MembersInjector(
      Provider<IUserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<AudioActivity2> create(
      Provider<IUserPrefs> userPrefsProvider) {
    return new AudioActivity2_MembersInjector(userPrefsProvider);
  }

  @Override
  public void injectMembers(AudioActivity2 instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  /**
   * Writes the field without a setter, so userPrefs must stay non-private for this class to reach
   * it.
   */
  public static void injectUserPrefs(AudioActivity2 instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
