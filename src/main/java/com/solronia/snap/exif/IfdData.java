package com.solronia.snap.exif;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One IFD, holding its id and at most one tag for each tag id.
 */
class IfdData {
    private final int id;
    // Keyed by tag id; tags are listed in the order they were first added.
    private final Map<Short, ExifTag> tags;

    IfdData(int ifdId) {
        this.id = ifdId;
        this.tags = new LinkedHashMap<Short, ExifTag>();
    }

    protected final int getId() {
        return this.id;
    }

    /**
     * Replaces a tag of the same id in its first position and returns the replaced tag, or null
     * when the id is new.
     */
    protected final ExifTag setTag(ExifTag tag) {
        return this.tags.put(tag.getTagId(), tag);
    }

    protected final ExifTag getTag(short tagId) {
        return this.tags.get(tagId);
    }

    /**
     * Removing an id that is not held leaves the IFD unchanged.
     */
    protected final void removeTag(short tagId) {
        this.tags.remove(tagId);
    }

    protected final ExifTag[] getAllTags() {
        // Null when the IFD holds no tag, as ExifData.getAllTags expects.
        if (this.tags.isEmpty()) {
            return null;
        }
        return this.tags.values().toArray(new ExifTag[0]);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IfdData)) {
            return false;
        }
        // Two IFDs are equal when they have the same id and hold tags of the same ids.
        IfdData ifdData = (IfdData) obj;
        return ifdData.id == this.id && ifdData.tags.keySet().equals(this.tags.keySet());
    }
}
