package com.landavia.planetmobile.android;

import f.a.a_2;

/**
 * One shared factory whose get returns a new ButtonStyle on each call.
 */
public final class ButtonStyleFactory implements a_2<ButtonStyle> {

    private static final ButtonStyleFactory INSTANCE = new ButtonStyleFactory();

    public static ButtonStyleFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ButtonStyle get() {
        return new ButtonStyle();
    }

}
