/*
 * Holds styling values for buttons: a PIN background drawable, a corner radius, and color ints for
 * plain text, PIN text, pattern dots, correct and wrong pattern states and utility buttons. The
 * class itself reads none of them. Callers fill it through the chained setters and read it back
 * through the getters.
 */
package com.landavia.planetmobile.android;

import android.graphics.drawable.Drawable;

/**
 * Mutable holder of button styling; each setter returns this so calls can be chained. Unset
 * numbers stay 0 and the PIN background stays null.
 */
public class ButtonStyle {
    private Drawable pinBackground;
    /**
     * The class does no checks, so any int passed to the setters below is stored exactly as given.
     */
    private int textColor;
    private int radius;
    private int pinTextColor;
    private int patternCorrectColor;
    private int patternDotColor;
    private int patternWrongColor;
    private int utilityButtonColor;

    /**
     * Returns the same instance, so style.setRadius(8).setTextColor(c) updates a single object,
     * and every holder of that object sees the change.
     */
    public ButtonStyle setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Stores the Drawable reference that was passed in, so views that share this style share that
     * Drawable's state.
     */
    public ButtonStyle setPinBackground(Drawable pinBackground) {
        this.pinBackground = pinBackground;
        return this;
    }

    public ButtonStyle setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getRadius() {
        return radius;
    }

    public Drawable getPinBackground() {
        return pinBackground;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getPinTextColor() {
        return pinTextColor;
    }

    public int getPatternCorrectColor() {
        return patternCorrectColor;
    }

    public int getPatternDotColor() {
        return patternDotColor;
    }

    public int getPatternWrongColor() {
        return patternWrongColor;
    }

    public int getUtilityButtonColor() {
        return utilityButtonColor;
    }

    public ButtonStyle setPinTextColor(int pinTextColor) {
        this.pinTextColor = pinTextColor;
        return this;
    }

    public ButtonStyle setPatternCorrectColor(int patternCorrectColor) {
        this.patternCorrectColor = patternCorrectColor;
        return this;
    }

    public ButtonStyle setPatternDotColor(int patternDotColor) {
        this.patternDotColor = patternDotColor;
        return this;
    }

    public ButtonStyle setPatternWrongColor(int patternWrongColor) {
        this.patternWrongColor = patternWrongColor;
        return this;
    }

    public ButtonStyle setUtilityButtonColor(int utilityButtonColor) {
        this.utilityButtonColor = utilityButtonColor;
        return this;
    }
}
