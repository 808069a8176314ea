/*
 * Creates the AppDatabase for injection by handing the Application from its provider to
 * DatabaseModule.provideRoomDatabase and refusing a null result.
 */
package com.alveren.shoppinglist.di.module;

import android.app.Application;

import com.alveren.shoppinglist.data.datasource.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRoomDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvideRoomDatabaseFactory(
      DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // The Application is fetched and the module method is called anew on each get; a single shared
    // database must come from caching around this factory, since it stores none itself.
    return provideRoomDatabase(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvideRoomDatabaseFactory create(
      DatabaseModule module, Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvideRoomDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase provideRoomDatabase(
      DatabaseModule instance, Application application) {
    // Static so it can be called with a module and application directly; a null return becomes a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        instance.provideRoomDatabase(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
