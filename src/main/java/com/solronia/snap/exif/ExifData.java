/*
 * Holds parsed EXIF content: five IFD slots indexed by IFD type, a list of image strips, optional
 * thumbnail bytes and a byte order fixed at construction. putTag routes each tag to the slot named
 * by its getIfd, creating the IfdData on first use, while getTag and removeTag look tags up by id
 * and IFD index. equals compares byte order, thumbnail, every strip and every IFD slot.
 */
package com.solronia.snap.exif;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ExifData {
    static {
        // Character code prefixes: "ASCII", "JIS" and "UNICODE", zero padded to 8 bytes
        byte[] asciiPrefix = new byte[]{65, 83, 67, 73, 73, 0, 0, 0};
        byte[] jisPrefix = new byte[]{74, 73, 83, 0, 0, 0, 0, 0};
        byte[] unicodePrefix = new byte[]{85, 78, 73, 67, 79, 68, 69, 0};
    }

    /**
     * Slots stay null until putTag or setIfd fills them.
     */
    private final IfdData[] ifds;
    /**
     * Holds byte arrays indexed by strip number; setStrip may leave null entries in gaps.
     */
    private ArrayList strips;
    private byte[] thumbnail;
    private final ByteOrder byteOrder;

    ExifData(ByteOrder byteOrder) {
        this.ifds = new IfdData[5];
        this.strips = new ArrayList();
        this.byteOrder = byteOrder;
    }

    protected final byte[] getStrip(int index) {
        // Throws for an index outside 0 to size minus one; a gap filled by setStrip returns null.
        return (byte[]) this.strips.get(index);
    }

    protected final void setStrip(int index, byte[] buf) {
        // A negative index also takes this branch, and set then throws IndexOutOfBoundsException.
        if (index < this.strips.size()) {
            this.strips.set(index, buf);
            return;
        }
        // Pads with nulls so buf lands exactly at index, e.g. with 2 strips, setStrip(4, b) adds
        // nulls at 2 and 3, then b at 4.
        for (int j = this.strips.size(); j < index; j++) {
            this.strips.add(null);
        }
        this.strips.add(buf);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ExifData)) {
            ExifData exifData = (ExifData) obj;
            // ByteOrder has only two constant instances, so reference comparison suffices;
            // Arrays.equals treats two null thumbnails as equal.
            if (exifData.byteOrder != this.byteOrder || exifData.strips.size() != this.strips.size() || !Arrays.equals(exifData.thumbnail, this.thumbnail)) {
                return false;
            }
            for (int i = 0; i < this.strips.size(); i++) {
                if (!Arrays.equals((byte[]) exifData.strips.get(i), (byte[]) this.strips.get(i))) {
                    return false;
                }
            }
            for (int i = 0; i < 5; i++) {
                IfdData otherIfd = exifData.getIfd(i);
                IfdData ifdData = getIfd(i);
                // Two empty slots match; otherwise the other IFD must be non-null and equal to
                // this one.
                if (otherIfd != ifdData && (otherIfd == null || !otherIfd.equals(ifdData))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    protected final IfdData getIfd(int ifdType) {
        // An invalid type yields null here, whereas getTag and removeTag index the array directly
        // and throw for a bad id.
        return ExifTag.isValidIfd(ifdType) ? this.ifds[ifdType] : null;
    }

    protected final ByteOrder getByteOrder() {
        return this.byteOrder;
    }

    protected final byte[] getThumbnail() {
        return this.thumbnail;
    }

    protected final void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    protected final boolean hasThumbnail() {
        return this.thumbnail != null;
    }

    protected final int getStripCount() {
        return this.strips.size();
    }

    protected final boolean hasStrips() {
        return this.strips.size() != 0;
    }

    protected final ExifTag putTag(ExifTag t) {
        if (t == null) {
            return null;
        }
        int ifdType = t.getIfd();
        if (!ExifTag.isValidIfd(ifdType)) {
            return null;
        } else {
            IfdData ifd = this.ifds[ifdType];
            // An IFD is created only when its first tag arrives.
            if (ifd == null) {
                ifd = new IfdData(ifdType);
                this.ifds[ifdType] = ifd;
            }
            // Whatever IfdData.setTag returns is passed back to the caller.
            return ifd.setTag(t);
        }
    }

    protected final void removeTag(short tagId, int ifdId) {
        IfdData ifd = this.ifds[ifdId];
        if (ifd != null) {
            ifd.removeTag(tagId);
        }
    }

    protected final ExifTag getTag(short tag, int ifdId) {
        IfdData ifd = this.ifds[ifdId];
        return ifd == null ? null : ifd.getTag(tag);
    }

    protected final List getAllTags() {
        List allTags = new ArrayList();
        for (IfdData ifd : this.ifds) {
            if (ifd != null) {
                ExifTag[] tags = ifd.getAllTags();
                if (tags != null) {
                    for (ExifTag tag : tags) {
                        allTags.add(tag);
                    }
                }
            }
        }
        // No tags in any IFD gives null, not an empty list, so callers must check for null.
        if (allTags.size() == 0) {
            return null;
        }
        return allTags;
    }

    protected final void setIfd(IfdData ifd) {
        // Replaces any IFD already in that slot; an id outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        this.ifds[ifd.getId()] = ifd;
    }
}
