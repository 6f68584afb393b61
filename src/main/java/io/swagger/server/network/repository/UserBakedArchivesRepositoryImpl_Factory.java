/*
 * Builds UserBakedArchivesRepositoryImpl for Dagger: each get() asks the stored provider for a
 * UserbakedArchivesApi and passes it to newInstance, so every call yields a new repository. The
 * static create wraps a provider in this factory, and newInstance builds a repository directly
 * from a given api.
 */
package io.swagger.server.network.repository;

import dagger.internal.DaggerGenerated;

import io.swagger.server.rxapi.UserbakedArchivesApi;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class UserBakedArchivesRepositoryImpl_Factory implements Provider<UserBakedArchivesRepositoryImpl> {
	private final Provider<UserbakedArchivesApi> apiProvider;

	public UserBakedArchivesRepositoryImpl_Factory(Provider<UserbakedArchivesApi> apiProvider) {
		this.apiProvider = apiProvider;
	}

	@Override
	public UserBakedArchivesRepositoryImpl get() {
		return newInstance(apiProvider.get());
	  }

	public static UserBakedArchivesRepositoryImpl_Factory create(Provider<UserbakedArchivesApi> apiProvider) {
		return new UserBakedArchivesRepositoryImpl_Factory(apiProvider);
	  }

	public static UserBakedArchivesRepositoryImpl newInstance(UserbakedArchivesApi api) {
		return new UserBakedArchivesRepositoryImpl(api);
	  }
}
