/*
 * Holds one bank theme's colors and images and is serializable, so ThemeManager can write it to a
 * file. Each color and image getter falls back to an app resource when its field is null, which
 * needs a Context. The Context and decoded drawables are transient, so a deserialized Theme must
 * get setContext before any fallback or decode, and its drawables are decoded again on first use.
 */
package com.landavia.planetmobile.android.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.landavia.planetmobile.android.R;

import java.io.Serializable;
import java.util.Date;

public class Theme implements Serializable {

    private long id;

    private Integer buttonBackgroundColor;

    private Integer buttonPressedColor;

    private Integer textOnImageBackgroundColor;

    private Integer activeElementColor;

    private Integer inactiveElementColor;

    /**
     * Encoded image bytes kept as they are so they survive serialization; the drawable built from
     * them is cached separately.
     */
    private byte[] backgroundImage;

    private byte[] bankLogoImage;

    private Date lastModified;

    transient private Context context;

    private transient Drawable cachedBackgroundDrawable;
    private transient Drawable cachedBankLogoDrawable;

    /**
     * Uses the context's resources, so the Context must be set before the first call.
     */
    private Drawable decodeDrawable(byte[] image) {

        final Bitmap bitmap = Bitmap.createBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));

        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Leaves the context null, so setContext must be called before any getter falls back to a
     * resource or decodes an image.
     */
    public Theme() {
    }

    public Theme(Context context) {
        this.context = context;
    }

    /**
     * A null color means the theme leaves this value unset, so the matching app color resource is
     * returned; the other color getters follow the same pattern.
     */
    public Integer getButtonBackgroundColor() {
        if (buttonBackgroundColor == null) {
            return context.getResources().getColor(R.color.button_background);
        } else {
            return buttonBackgroundColor;
        }
    }

    public Integer getButtonPressedColor() {
        if (buttonPressedColor == null) {
            return context.getResources().getColor(R.color.button_pressed_background);
        } else {
            return buttonPressedColor;
        }
    }

    public Integer getActiveElementColor() {
        if (activeElementColor == null) {
            return context.getResources().getColor(R.color.active_element);
        } else {
            return activeElementColor;
        }
    }

    public Integer getInactiveElementColor() {
        if (inactiveElementColor == null) {
            return context.getResources().getColor(R.color.inactive_element);
        } else {
            return inactiveElementColor;
        }
    }

    public Integer getTextOnImageBackgroundColor() {
        if (textOnImageBackgroundColor == null) {
            return context.getResources().getColor(R.color.text_on_image_background);
        } else {
            return textOnImageBackgroundColor;
        }
    }

    public long getId() {
        return id;
    }

    /**
     * With no image bytes, the resource drawable is fetched on each call and the cache is not
     * consulted. Otherwise the bytes are decoded once and the result reused until the object is
     * serialized, since the cache field is transient.
     */
    public Drawable getBackgroundDrawable() {
        if (backgroundImage == null) {
            return context.getResources().getDrawable(R.drawable.screen_background);
        } else if (cachedBackgroundDrawable != null) {
            return cachedBackgroundDrawable;
        } else {
            return cachedBackgroundDrawable = decodeDrawable(backgroundImage);
        }
    }

    /**
     * Same lookup order as the background: the resource when there are no bytes, then the cache,
     * then a decode stored in the cache.
     */
    public Drawable getBankLogoDrawable() {
        if (bankLogoImage == null) {
            return context.getResources().getDrawable(R.drawable.default_bank_logo);
        } else if (cachedBankLogoDrawable != null) {
            return cachedBankLogoDrawable;
        } else {
            return cachedBankLogoDrawable = decodeDrawable(bankLogoImage);
        }
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setButtonBackgroundColor(Integer buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public void setButtonPressedColor(Integer buttonPressedColor) {
        this.buttonPressedColor = buttonPressedColor;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActiveElementColor(Integer activeElementColor) {
        this.activeElementColor = activeElementColor;
    }

    public void setInactiveElementColor(Integer inactiveElementColor) {
        this.inactiveElementColor = inactiveElementColor;
    }

    public void setTextOnImageBackgroundColor(Integer textOnImageBackgroundColor) {
        this.textOnImageBackgroundColor = textOnImageBackgroundColor;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Only read when image bytes are also set, since the getters check the bytes first.
     */
    public void setCachedBackgroundDrawable(Drawable cachedBackgroundDrawable) {
        this.cachedBackgroundDrawable = cachedBackgroundDrawable;
    }

    public void setBackgroundImage(byte[] backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setCachedBankLogoDrawable(Drawable cachedBankLogoDrawable) {
        this.cachedBankLogoDrawable = cachedBankLogoDrawable;
    }

    public void setBankLogoImage(byte[] bankLogoImage) {
        this.bankLogoImage = bankLogoImage;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }
}
