/*
 * Names the two recovery routes; MethodSelectionFragment stores KARTOSFERA's name as an argument.
 */
package com.landavia.planetmobile.android.recovery;

public enum RecoveryMethod {
    CONTACT_CENTER, KARTOSFERA
}
