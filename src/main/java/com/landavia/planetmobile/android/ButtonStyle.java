package com.landavia.planetmobile.android;

import android.graphics.drawable.Drawable;

/**
 * Mutable holder of button styling; each setter returns this so calls can be chained. Unset
 * numbers stay 0 and the icon stays null.
 */
public class ButtonStyle {
    private Drawable icon;
    private int textColor;
    private int radius;
    private int iconWidth;
    private int padding;
    private int iconHeight;
    private int gravity;
    private int elevation;

    public ButtonStyle setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public ButtonStyle setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public ButtonStyle setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getRadius() {
        return radius;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public int getPadding() {
        return padding;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public int getGravity() {
        return gravity;
    }

    public int getElevation() {
        return elevation;
    }

    public ButtonStyle setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
        return this;
    }

    public ButtonStyle setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public ButtonStyle setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
        return this;
    }

    public ButtonStyle setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ButtonStyle setElevation(int elevation) {
        this.elevation = elevation;
        return this;
    }
}
