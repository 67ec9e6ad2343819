package com.solronia.snap.exif;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Lists the tag ids of the first IFD of a TIFF file. A file cut short ends in EOFException.
 */
public final class ExifExample {
    public static void main(String[] args) throws IOException {
        ByteOrderedInputStream in = new ByteOrderedInputStream(new ByteArrayInputStream(Files.readAllBytes(Paths.get(args[0]))));
        // "II" marks little-endian data; any other mark is read as big-endian.
        ByteOrder byteOrder = "II".equals(in.readString(2, StandardCharsets.US_ASCII)) ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
        in.setByteOrder(byteOrder);
        in.readUnsignedShort(); // 42
        // The offset is read unsigned so values over 0x7fffffff stay positive; skipTo moves to
        // that absolute offset of the first IFD.
        in.skipTo(in.readUnsignedInt());
        ExifData exifData = new ExifData(byteOrder);
        int count = in.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            // Every tag is put in IFD 0; each entry is 12 bytes, the id taking the first 2.
            exifData.putTag(new ExifTag(in.readShort(), 0));
            // Type, count and value or offset
            in.skipTo(in.getPosition() + 10);
        }
        System.out.println(byteOrder);
        List tags = exifData.getAllTags();
        // getAllTags gives null when the IFD had no entry.
        for (int i = 0; tags != null && i < tags.size(); i++) {
            System.out.println(String.format("0x%04x", ((ExifTag) tags.get(i)).getTagId()));
        }
    }
}
