// Stand-in for com.luck.picture.lib's entity.LocalMedia (PictureSelector 2.x, not served), with the obfuscated members the code calls. The stand-in picker neither crops nor compresses.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;

    /** getPath() */
    public String b() {
        return path;
    }

    /** setPath(path) */
    public void b(String path) {
        this.path = path;
    }

    /** getCompressPath() */
    public String c() {
        return null;
    }

    /** getCutPath() */
    public String d() {
        return null;
    }

    /** isCut() */
    public boolean f() {
        return false;
    }

    /** isCompressed() */
    public boolean i() {
        return false;
    }

    @Override
    public String toString() {
        return "LocalMedia{path='" + path + "'}";
    }
}
