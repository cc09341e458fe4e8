// Stand-in for com.luck.picture.lib's config.PictureMimeType (PictureSelector 2.x, not served), with the obfuscated member the code calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** ofImage(): pick images only. */
    public static int b() {
        return 1;
    }
}
