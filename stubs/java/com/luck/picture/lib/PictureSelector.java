// Stand-in for com.luck.picture.lib's PictureSelector (PictureSelector 2.x, not served): only the members the code calls. Picking goes through PictureSelectorActivity; preview hands the picture to the system viewer.
package com.luck.picture.lib;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    /** The stand-in picker offers images only. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(fragment);
    }

    /** Shows the picture at position in the system viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(medias.get(position).getPath())));
    }

    /** The pictures picked, from the result intent of PictureSelectorActivity. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> medias = new ArrayList<>();
        ArrayList<String> paths = data.getStringArrayListExtra(PictureSelectorActivity.EXTRA_RESULT);
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            medias.add(media);
        }
        return medias;
    }
}
