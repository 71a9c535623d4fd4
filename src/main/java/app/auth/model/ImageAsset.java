/*
 * Two public byte arrays, art and checksum, with no logic linking them.
 */
package app.auth.model;

public class ImageAsset {

    public byte[] art;
    public byte[] checksum;
}
