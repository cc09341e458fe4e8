// Stand-in for com.luck.picture.lib's entity.LocalMedia (PictureSelector 2.x, not served), with the obfuscated members the code calls. The stand-in picker neither crops nor compresses.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;
    private String cutPath;
    private boolean cut;
    private boolean compressed;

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
        return compressPath;
    }

    /** getCutPath() */
    public String d() {
        return cutPath;
    }

    /** isCut() */
    public boolean f() {
        return cut;
    }

    /** isCompressed() */
    public boolean i() {
        return compressed;
    }

    @Override
    public String toString() {
        return "LocalMedia{path='" + path + "'}";
    }
}
