/*
 * A Provider that returns a new, empty ButtonStyle from each get() call, reached through one
 * shared stateless instance.
 */
package com.landavia.planetmobile.android;

import javax.inject.Provider;

public final class ButtonStyleFactory implements Provider<ButtonStyle> {

    private static final ButtonStyleFactory INSTANCE = new ButtonStyleFactory();

    public static ButtonStyleFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ButtonStyle get() {
        return new ButtonStyle();
    }

}
