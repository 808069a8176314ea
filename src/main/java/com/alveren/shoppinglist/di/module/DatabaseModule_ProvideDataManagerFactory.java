/*
 * Builds a DataManager for injection by passing an AppDatabase, fetched from a provider at request
 * time, to DatabaseModule.provideDataManager, and rejects a null result.
 */
package com.alveren.shoppinglist.di.module;

import com.alveren.shoppinglist.data.DataManager;
import com.alveren.shoppinglist.data.datasource.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideDataManagerFactory(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DataManager get() {
    // The database is requested again on every get, so whether callers share one AppDatabase is
    // decided by the provider's scope, not by this factory, which keeps no instance.
    return provideDataManager(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDataManagerFactory create(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideDataManagerFactory(module, appDatabaseProvider);
  }

  public static DataManager provideDataManager(
      DatabaseModule instance, AppDatabase appDatabase) {
    // A null from the module method raises NullPointerException carrying this message instead of
    // being handed to the caller.
    return Preconditions.checkNotNull(
        instance.provideDataManager(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
