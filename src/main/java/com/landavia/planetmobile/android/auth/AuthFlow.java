/*
 * Kind of authentication flow; its lowercase name is part of the button label resource keys.
 */
package com.landavia.planetmobile.android.auth;

public enum AuthFlow {
    LOGIN, OPERATION
}
