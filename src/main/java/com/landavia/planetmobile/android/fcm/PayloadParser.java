/*
 * Contract for turning a push payload string into a Serializable value of type T.
 */
package com.landavia.planetmobile.android.fcm;

import java.io.Serializable;

public interface PayloadParser<T extends Serializable> {
    T parse(String payload);
}
