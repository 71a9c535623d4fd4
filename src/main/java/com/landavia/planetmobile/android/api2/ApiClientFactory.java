/*
 * Supplies ApiClient instances through javax.inject, building each one from the context provider's
 * current value.
 */
package com.landavia.planetmobile.android.api2;

import android.content.Context;

import javax.inject.Provider;

public final class ApiClientFactory implements Provider<ApiClient> {
    private final Provider<Context> contextProvider;

    public ApiClientFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ApiClientFactory create(Provider<Context> contextProvider) {
        return new ApiClientFactory(contextProvider);
    }

    @Override
    public ApiClient get() {
        // Every call builds a new client, which resets the default CookieHandler and registers
        // another cleaner.
        return new ApiClient(contextProvider.get());
    }
}
