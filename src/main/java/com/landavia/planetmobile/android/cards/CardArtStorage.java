/*
 * Keeps card art images as files in a "card-arts" folder inside the app's files directory, one
 * file per checksum. Each file is named with the hex form of its checksum, so cards with equal
 * checksums share one file. Readers call hasCardArt before readCardArt. Any method given a null
 * checksum does nothing: it returns false, returns null or does no write.
 */
package com.landavia.planetmobile.android.cards;

import android.content.Context;

import com.landavia.planetmobile.android.util.HexUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class CardArtStorage {

  private static File getCardArtFile(Context context, byte[] cardArtChecksum) {
    return new File(getCardArtDirectory(context), artFileName(cardArtChecksum));
  }

  private static String artFileName(byte[] cardArtChecksum) {
    return HexUtils.toHex(cardArtChecksum);
  }

  static boolean hasCardArt(Context context, byte[] cardArtChecksum) {
    // Check input
    if (cardArtChecksum == null) {
      return false;
    }

    // Return whether file exists
    return getCardArtFile(context, cardArtChecksum).exists();
  }

  static byte[] readCardArt(Context context, byte[] cardArtChecksum) throws IOException {
    // Check input
    if (cardArtChecksum == null) {
      return null;
    }

    // Read from file
    File file = getCardArtFile(context, cardArtChecksum);
    // Copies the file in 1024-byte chunks into a growing in-memory buffer; both streams close even
    // when a read fails. If the file was removed after hasCardArt, this throws
    // FileNotFoundException.
    try (InputStream in = new FileInputStream(file);
         ByteArrayOutputStream out = new ByteArrayOutputStream(1024)) {
      byte[] buffer = new byte[1024];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
      return out.toByteArray();
    }
  }

  static void writeCardArt(Context context, byte[] cardArt, byte[] cardArtChecksum)
      throws IOException {
    // Check input
    if (cardArt == null || cardArtChecksum == null) {
      return;
    }

    // Write to file
    File file = getCardArtFile(context, cardArtChecksum);
    // Creates the folder on the first write; the result is ignored because the folder may already
    // exist. An existing file with the same name is overwritten.
    file.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(file)) {
      out.write(cardArt);
    }
  }

  private static String getCardArtDirectory(Context context) {
    return context.getFilesDir() + File.separator + "card-arts";
  }
}
