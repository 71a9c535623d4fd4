package com.landavia.planetmobile.android.api2;

import android.content.Context;

import f.a.a_2;

public final class ApiClientFactory implements a_2 {
    private final a_2<Context> contextProvider;

    public ApiClientFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ApiClientFactory create(a_2<Context> contextProvider) {
        return new ApiClientFactory(contextProvider);
    }

    @Override
    public ApiClient get() {
        // Each call creates a new ApiClient, which resets the process-wide cookie handler and
        // opens another request queue.
        return new ApiClient(contextProvider.get());
    }
}
