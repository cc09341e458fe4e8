// Stand-in for com.luck.picture.lib's PictureSelectionModel (PictureSelector 2.x, not served), with the obfuscated members the code calls. Only the number, format and save folder reach the stand-in picker; crop, compress and display options have no counterpart there.
package com.luck.picture.lib;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class PictureSelectionModel {
    private final Fragment fragment;
    private int maxSelectNum = 9;
    private String imageFormat = ".jpg";
    /** Where picked pictures are saved: compressSavePath or setOutputCameraPath, the last given. */
    private String savePath;

    PictureSelectionModel(Fragment fragment) {
        this.fragment = fragment;
    }

    /** maxSelectNum */
    public PictureSelectionModel b(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** minSelectNum */
    public PictureSelectionModel c(int minSelectNum) {
        return this;
    }

    /** imageSpanCount */
    public PictureSelectionModel d(int spanCount) {
        return this;
    }

    /** selectionMode */
    public PictureSelectionModel a(int selectionMode) {
        return this;
    }

    /** minimumCompressSize */
    public PictureSelectionModel e(int size) {
        return this;
    }

    /** imageFormat */
    public PictureSelectionModel a(String imageFormat) {
        this.imageFormat = imageFormat;
        return this;
    }

    /** compressSavePath */
    public PictureSelectionModel b(String path) {
        this.savePath = path;
        return this;
    }

    /** setOutputCameraPath */
    public PictureSelectionModel c(String path) {
        this.savePath = path;
        return this;
    }

    /** sizeMultiplier */
    public PictureSelectionModel a(float sizeMultiplier) {
        return this;
    }

    /** withAspectRatio */
    public PictureSelectionModel a(int x, int y) {
        return this;
    }

    /** enableCrop */
    public PictureSelectionModel a(boolean value) {
        return this;
    }

    /** freeStyleCropEnabled */
    public PictureSelectionModel b(boolean value) {
        return this;
    }

    /** scaleEnabled */
    public PictureSelectionModel c(boolean value) {
        return this;
    }

    /** rotateEnabled */
    public PictureSelectionModel d(boolean value) {
        return this;
    }

    /** circleDimmedLayer */
    public PictureSelectionModel e(boolean value) {
        return this;
    }

    /** showCropFrame */
    public PictureSelectionModel f(boolean value) {
        return this;
    }

    /** showCropGrid */
    public PictureSelectionModel g(boolean value) {
        return this;
    }

    /** hideBottomControls */
    public PictureSelectionModel h(boolean value) {
        return this;
    }

    /** compress */
    public PictureSelectionModel i(boolean value) {
        return this;
    }

    /** synOrAsy */
    public PictureSelectionModel j(boolean value) {
        return this;
    }

    /** isZoomAnim */
    public PictureSelectionModel k(boolean value) {
        return this;
    }

    /** previewEggs */
    public PictureSelectionModel l(boolean value) {
        return this;
    }

    /** isCamera */
    public PictureSelectionModel m(boolean value) {
        return this;
    }

    /** isGif */
    public PictureSelectionModel n(boolean value) {
        return this;
    }

    /** previewImage */
    public PictureSelectionModel o(boolean value) {
        return this;
    }

    /** openClickSound */
    public PictureSelectionModel p(boolean value) {
        return this;
    }

    /** forResult(requestCode): the result comes back in the fragment's onActivityResult. */
    public void f(int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(PictureSelectorActivity.EXTRA_IMAGE_FORMAT, imageFormat);
        intent.putExtra(PictureSelectorActivity.EXTRA_SAVE_PATH, savePath);
        fragment.startActivityForResult(intent, requestCode);
    }
}
