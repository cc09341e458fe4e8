// Stand-in for com.luck.picture.lib's config.PictureMimeType (PictureSelector 2.x, not served).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** Pick images only. */
    public static int ofImage() {
        return 1;
    }
}
