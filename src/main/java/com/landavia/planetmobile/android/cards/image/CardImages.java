/*
 * Builds rounded card images: the card's own art bytes are decoded when present, otherwise bundled
 * default artwork is picked by card network, and the bitmap is wrapped in a rounded drawable with
 * the given corner radius. createCardImage and setCardImage put that drawable on an ImageView and,
 * on Lollipop and later, attach an outline built from CardImageTransform so the view clips to the
 * rounded shape and casts a shadow at the given elevation. createCardImage also sizes the view and
 * its margins from the card width. Every method is static and the class keeps no state beyond its
 * log tag.
 */
package com.landavia.planetmobile.android.cards.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.cards.Card;

public final class CardImages {

    private static final String TAG = CardImages.class.getSimpleName();

    /**
     * The layout params set here are LinearLayout.LayoutParams, so the returned view is sized for
     * a LinearLayout parent.
     */
    public static ImageView createCardImage(Context ctx, Card card, int width, int radiusPx, float elevation) {
        ImageView cardImage = new ImageView(ctx);
        cardImage.setImageDrawable(createCardDrawable(ctx, card, radiusPx));
        applyCardLayout(cardImage, width);
        // CardImageTransform is passed as a ViewOutlineProvider, an API 21 class, so this check
        // keeps it from being constructed on older versions even though applyOutline checks again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applyOutline(cardImage, new CardImageTransform(radiusPx), elevation);
        }
        return cardImage;
    }

    public static RoundedBitmapDrawable createCardDrawable(Context ctx, Card card, int radiusPx) {
        RoundedBitmapDrawable cardDrawable;
        // Both a null and an empty result mean the card has no art of its own and fall back to the
        // network default.
        byte[] cardArt = card.loadCardArt(ctx);
        if ((cardArt == null) || (cardArt.length <= 0)) {
            cardDrawable = RoundedBitmapDrawableFactory.create(ctx.getResources(),
                    BitmapFactory.decodeResource(ctx.getResources(), defaultCardResource(card)));
        } else {
            // Decoded art is given the system Resources, so its target density comes from those
            // rather than from the app's resources used for the default artwork.
            cardDrawable = RoundedBitmapDrawableFactory.create(Resources.getSystem(), BitmapFactory.decodeByteArray(cardArt, 0, cardArt.length));
        }
        cardDrawable.setCornerRadius(radiusPx);
        return cardDrawable;
    }

    public static int defaultCardResource(Card card) {
        int res;
        // default sits above VISA with no break, so after logging it falls through into the VISA
        // assignment; only MASTERCARD gets its own artwork.
        switch (card.getCardNetwork()) {

            case MASTERCARD:
                res = R.drawable.card_default_mc;
                break;
            default:
                Log.w(TAG, String.format("Unknown card network: %s", card.getCardNetwork()));
                // unknown networks fall back to the Visa artwork
            case VISA:
                res = R.drawable.card_default_visa;
                break;
        }

        return res;
    }

    /**
     * Same as createCardDrawable, except that card art is resized to exactly scaledWidth by
     * scaledHeight, ignoring its aspect ratio; the default artwork is not scaled.
     */
    public static RoundedBitmapDrawable createScaledCardDrawable(Context ctx, Card card, int radiusPx, int scaledWidth, int scaledHeight) {
        RoundedBitmapDrawable cardDrawable;
        byte[] cardArt = card.loadCardArt(ctx);
        if ((cardArt == null) || (cardArt.length <= 0)) {
                    cardDrawable = RoundedBitmapDrawableFactory.create(ctx.getResources(),
                            BitmapFactory.decodeResource(ctx.getResources(), defaultCardResource(card)));
        } else {
            Bitmap bitmap = BitmapFactory.decodeByteArray(cardArt, 0, cardArt.length);
            // filter is false, so resizing samples the nearest pixels without smoothing.
            bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
            cardDrawable = RoundedBitmapDrawableFactory.create(Resources.getSystem(), bitmap);
        }
        cardDrawable.setCornerRadius(radiusPx);
        return cardDrawable;
    }

    public static void setCardImage(ImageView image, Card card, int radiusPx, float elevation) {
        image.setImageDrawable(createCardDrawable(image.getContext(), card, radiusPx));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applyOutline(image, new CardImageTransform(radiusPx), elevation);
        }
    }

    public static void applyOutline(ImageView image, ViewOutlineProvider outlineProvider, float elevation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image.setOutlineProvider(outlineProvider);
            // Clipping to the outline is what cuts the image's corners to the outline's shape.
            image.setClipToOutline(true);
            image.setElevation(elevation);
        }
    }

    /**
     * Margins are fixed fractions of the width. For width 200: top 20, sides 22, bottom 28, and a
     * fixed height of 180; with adjustViewBounds the wrap-content width then follows the image's
     * aspect ratio.
     */
    private static void applyCardLayout(ImageView cardImage, int cardWidth) {
        int topMargin = (int) (0.10 * cardWidth);
        int sideMargin = (int) (0.11 * cardWidth);
        int indexMargin = (int) (0.14 * cardWidth);

        cardImage.setAdjustViewBounds(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                cardWidth - topMargin
        );
        params.setMargins(sideMargin, topMargin, sideMargin, indexMargin);
        cardImage.setLayoutParams(params);
    }

    /**
     * Undoes applyOutline: no provider, no clipping, and zero elevation.
     */
    public static void clearOutline(ImageView image) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image.setOutlineProvider(null);
            image.setClipToOutline(false);
            image.setElevation(0f);
        }
    }
}
