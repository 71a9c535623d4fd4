/*
 * Holds a Credentials value in an immutable wrapper. The constructor is private, so the static
 * factory of is the only way to build one, and it passes the value through unchanged.
 */
package com.landavia.planetmobile.android.auth.data;

import app.auth.model.Credentials;

/**
 * 身份验证数据包装器
 */
public final class AuthDataWrapper {
    /**
     * 身份验证数据
     */
    private final Credentials authData;

    /**
     * 创建包装器
     */
    private AuthDataWrapper(Credentials authData) {
        this.authData = authData;
    }

    /**
     * 获取身份验证数据
     */
    public Credentials getAuthData() {
        return authData;
    }

    /**
     * 创建身份验证数据包装器
     */
    public static AuthDataWrapper of(Credentials authData) {
        return new AuthDataWrapper(authData);
    }

}
