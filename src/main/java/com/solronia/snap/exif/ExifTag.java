package com.solronia.snap.exif;

/**
 * The constructor takes any ifd; isValidIfd is the check for the range 0 to 4.
 */
class ExifTag {
    private final short tagId;
    private final int ifd;

    ExifTag(short tagId, int ifd) {
        this.tagId = tagId;
        this.ifd = ifd;
    }

    protected static boolean isValidIfd(int ifdId) {
        // ExifData keeps one IFD for each of the types 0 to 4.
        return ifdId >= 0 && ifdId < 5;
    }

    protected final short getTagId() {
        return this.tagId;
    }

    protected final int getIfd() {
        return this.ifd;
    }
}
