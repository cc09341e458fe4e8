// Stand-in for com.luck.picture.lib's entity.LocalMedia (PictureSelector 2.x, not served). The stand-in picker neither crops nor compresses.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return null;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }

    @Override
    public String toString() {
        return "LocalMedia{path='" + path + "'}";
    }
}
