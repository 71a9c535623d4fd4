package com.landavia.planetmobile.android.messages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Messages image files static manager.
 */
public abstract class MessageImages {

    private static final String TAG = MessageImages.class.getSimpleName();

    /**
     * The file name is the message id, matching the name saveImage uses.
     */
    public static File getImageFile(Context context, String fileName) {
        return new File(getImageDirectory(context), fileName);
    }

    /**
     * Resolves to <filesDir>/messages/images and creates it if missing. The mkdirs result is
     * ignored; saveImage checks again.
     */
    public static File getImageDirectory(Context context) {
        String imagesPath =
                // store image under app files directory
                context.getFilesDir().getAbsolutePath() +
                // subdirectory to store messages
                File.separator + "messages" +
                // subdirectory to store messages images
                File.separator + "images";

        // directory doesn't exists, create it
        File dir = new File(imagesPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return new File(imagesPath);
    }


    /**
     * A null or missing file is a no-op. Throws IllegalStateException if an existing file cannot
     * be deleted.
     */
    public static void deleteImageFile(File imageFile) {
        if (imageFile != null && imageFile.exists()) {
            if (!imageFile.delete()) {
                throw new IllegalStateException("Could not delete message image file");
            }
        }
    }

    /**
     * Returns false while any image file remains in the directory.
     */
    public static boolean deleteImageDirectory(Context context) {
        File directory = getImageDirectory(context);

        /* will work only if directory is empty */
        return directory.delete();
    }

    /**
     * Read compressed image from disk.
     * I. e.:
     *  - decodeScaledBitmap(context, imageFile, 720, 480)
     *  - decodeScaledBitmap(context, imageFile, 1024, null)
     *  - decodeScaledBitmap(context, imageFile, null, 720)
     *
     *  Whereas at least one of the parameters must be non null.
     *
     * @param context - Android context.
     * @param imageFile - image file.
     * @param targetWidth - desired width.
     * @param targetHeight - desired height.
     *
     * @return Bitmap
     */
    public static Bitmap decodeScaledBitmap(
            Context context,
            File imageFile,
            Integer targetWidth,
            Integer targetHeight
    ) {
        Bitmap packageImageBitmap = null;

        if (imageFile != null && imageFile.exists()) {
            String path = imageFile.getAbsolutePath();

            // Get the dimensions of the bitmap
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            bmOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bmOptions);
            int photoWidth = bmOptions.outWidth;
            int photoHeight = bmOptions.outHeight;

            // Determine how much to scale down the image
            int scaleFactor = 1;
            // Integer division. Example: a 2000x1200 image with target 720x480 gives min(2, 2) =
            // 2. An image smaller than the target gives 0, which the decoder treats as 1. Targets
            // must be positive, because zero divides by zero.
            if (targetWidth != null && targetHeight != null) {
                // scale for both dimensions, keep the smaller factor
                scaleFactor = Math.min(
                        photoWidth / targetWidth,
                        photoHeight / targetHeight
                );
            } else if (targetWidth != null) {
                // scale only by width
                scaleFactor = photoWidth / targetWidth;
            } else if (targetHeight != null) {
                // scale only by height
                scaleFactor = photoHeight / targetHeight;
            } else {
                // Only reached when the file exists; a missing file returns null whatever the
                // targets are.
                throw new IllegalArgumentException(
                        "targetWidth or targetHeight must be not null"
                );
            }

            // Decode the image file
            bmOptions.inJustDecodeBounds = false;
            // The decoder rounds inSampleSize down to a power of two, so 3 samples as 2.
            bmOptions.inSampleSize = scaleFactor;

            // Running out of memory is logged, and null is returned.
            try {
                packageImageBitmap = BitmapFactory.decodeFile(path, bmOptions);
            } catch (OutOfMemoryError e) {
                Log.e(TAG, "Failed to scale image.", e);
            }
        }

        return packageImageBitmap;
    }

    /**
     * A null or empty payload returns null and writes nothing. An existing file for the id is
     * returned unchanged, so each id's image is written only once. Bad base64 makes Base64.decode
     * throw IllegalArgumentException.
     */
    public static File saveImage(
            Context context,
            String id,
            String base64
    ) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }

        File imageDir = getImageDirectory(context);
        // getImageDirectory does not report mkdirs failure, so the directory is checked again
        // here.
        if (!imageDir.exists() && !imageDir.mkdir()) {
            throw new IllegalStateException(
                    String.format(
                            "Could not create directory %s",
                            getImageDirectory(context).getAbsolutePath()
                    )
            );
        }

        File imageFile = new File(imageDir, id);
        if (!imageFile.exists()) {
            final byte [] bytes = Base64.decode(base64, Base64.DEFAULT);
            try (OutputStream os = new FileOutputStream(imageFile)) {
                os.write(bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new IllegalStateException(
                        "Could not store message file", e
                );
            }
        }

        return imageFile;
    }
}
