/*
 * Checks ExifData as a store of tags filed by IFD and tag id, a thumbnail, and a list of strips
 * that grows to fit, and checks its content equality. The sample helper builds equal objects from
 * equal arguments, so each comparison changes one part: byte order, strip, thumbnail, tag id, or
 * an extra IFD.
 */
package com.solronia.snap.exif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.ByteOrder;
import java.util.Arrays;
import org.junit.Test;

public class ExifDataTest {
    /**
     * The strip goes to index 1, so index 0 stays null. Tag 0x0100 goes to IFD 0 and the given id
     * goes to IFD 2.
     */
    private static ExifData sample(ByteOrder byteOrder, byte[] strip, byte[] thumbnail, short tagId) {
        ExifData exifData = new ExifData(byteOrder);
        exifData.setStrip(1, strip);
        exifData.setThumbnail(thumbnail);
        exifData.putTag(new ExifTag((short) 0x0100, 0));
        exifData.putTag(new ExifTag(tagId, 2));
        return exifData;
    }

    @Test
    public void keepsTagsByIfd() {
        ExifData exifData = new ExifData(ByteOrder.BIG_ENDIAN);
        // With no tags, the result is null rather than an empty list.
        assertNull(exifData.getAllTags());
        ExifTag exposure = new ExifTag((short) 0x829a, 2);
        ExifTag width = new ExifTag((short) 0x0100, 0);
        assertNull(exifData.putTag(exposure));
        assertNull(exifData.putTag(width));
        // Width comes first though exposure was added first, so the list goes by IFD number before
        // insertion order.
        assertEquals(Arrays.asList(width, exposure), exifData.getAllTags());

        ExifTag newWidth = new ExifTag((short) 0x0100, 0);
        // The same id in the same IFD replaces the old tag and returns it, while IFD 2 keeps its
        // own separate slot.
        assertSame(width, exifData.putTag(newWidth));
        assertSame(newWidth, exifData.getTag((short) 0x0100, 0));
        assertNull(exifData.getTag((short) 0x0100, 2));

        exifData.removeTag((short) 0x0100, 0);
        assertNull(exifData.getTag((short) 0x0100, 0));
        assertEquals(Arrays.asList(exposure), exifData.getAllTags());

        // IFD 5 lies outside 0 to 4, so nothing is stored, putTag gives null, and the list is
        // unchanged.
        assertNull(exifData.putTag(new ExifTag((short) 0x0100, 5)));
        assertNull(exifData.getIfd(5));
        assertEquals(Arrays.asList(exposure), exifData.getAllTags());

        IfdData gps = new IfdData(3);
        // The given instance is filed under its own id, 3.
        exifData.setIfd(gps);
        assertSame(gps, exifData.getIfd(3));
    }

    @Test
    public void keepsThumbnailAndStrips() {
        ExifData exifData = new ExifData(ByteOrder.BIG_ENDIAN);
        assertFalse(exifData.hasThumbnail());
        assertFalse(exifData.hasStrips());
        // An empty array still counts as a thumbnail.
        exifData.setThumbnail(new byte[0]);
        assertTrue(exifData.hasThumbnail());

        byte[] strip = {1, 2};
        exifData.setStrip(2, strip);
        // Setting index 2 on an empty list grows the count to 3 and leaves slots 0 and 1 null.
        assertEquals(3, exifData.getStripCount());
        assertTrue(exifData.hasStrips());
        assertNull(exifData.getStrip(0));
        assertSame(strip, exifData.getStrip(2));

        byte[] first = {3};
        // A write within the count replaces the slot without growing the list.
        exifData.setStrip(0, first);
        assertEquals(3, exifData.getStripCount());
        assertSame(first, exifData.getStrip(0));
    }

    @Test
    public void comparesContent() {
        ExifData exifData = sample(ByteOrder.BIG_ENDIAN, new byte[]{1}, new byte[]{2}, (short) 0x829a);
        assertEquals(exifData, sample(ByteOrder.BIG_ENDIAN, new byte[]{1}, new byte[]{2}, (short) 0x829a));
        assertNotEquals(exifData, sample(ByteOrder.LITTLE_ENDIAN, new byte[]{1}, new byte[]{2}, (short) 0x829a));
        assertNotEquals(exifData, sample(ByteOrder.BIG_ENDIAN, new byte[]{9}, new byte[]{2}, (short) 0x829a));
        assertNotEquals(exifData, sample(ByteOrder.BIG_ENDIAN, new byte[]{1}, null, (short) 0x829a));
        assertNotEquals(exifData, sample(ByteOrder.BIG_ENDIAN, new byte[]{1}, new byte[]{2}, (short) 0x829d));
        ExifData withoutGps = sample(ByteOrder.BIG_ENDIAN, new byte[]{1}, new byte[]{2}, (short) 0x829a);
        exifData.putTag(new ExifTag((short) 0x0001, 3));
        // Only one side has an IFD 3 tag, and the check runs both ways so equals stays symmetric.
        assertNotEquals(exifData, withoutGps);
        assertNotEquals(withoutGps, exifData);
    }
}
