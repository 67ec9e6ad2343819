/*
 * Checks ByteOrderedInputStream over in-memory bytes: shorts, ints and their unsigned forms in
 * either byte order, fixed-length strings, forward moves with skipTo, the position count, and
 * EOFException on short data. The stream helper takes ints so bytes above 0x7f need no casts, and
 * trickle passes on at most one byte for each underlying read or skip.
 */
package com.solronia.snap.exif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class ByteOrderedInputStreamTest {
    private static ByteOrderedInputStream stream(int... bytes) {
        byte[] buffer = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps the low 8 bits, so 0xff becomes the byte -1.
            buffer[i] = (byte) bytes[i];
        }
        return new ByteOrderedInputStream(new ByteArrayInputStream(buffer));
    }

    // Hands on at most one byte for each read and skip, as a network or pipe stream may.
    private static ByteOrderedInputStream trickle(byte... bytes) {
        return new ByteOrderedInputStream(new FilterInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            public int read(byte[] buffer, int offset, int count) throws IOException {
                return super.read(buffer, offset, Math.min(count, 1));
            }

            @Override
            public long skip(long count) throws IOException {
                return super.skip(Math.min(count, 1));
            }
        });
    }

    @Test
    public void readsValuesInEitherByteOrder() throws IOException {
        // Big-endian by default: 0x12,0x34 gives 0x1234, and the next four bytes give 0x12345678;
        // after the switch the last pair reads low byte first, giving 0x3412.
        ByteOrderedInputStream in = stream(0x12, 0x34, 0x12, 0x34, 0x56, 0x78, 0x12, 0x34);
        assertEquals(ByteOrder.BIG_ENDIAN, in.getByteOrder());
        assertEquals((short) 0x1234, in.readShort());
        assertEquals(0x12345678, in.readInt());
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        assertEquals((short) 0x3412, in.readShort());

        in = stream(0xff, 0xfe, 0xff, 0xff, 0xff, 0xfe);
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0xfeff, in.readUnsignedShort());
        // The bytes ff ff ff fe read little-endian give 0xfeffffff, which would be negative as an
        // int, so the unsigned value comes back as a long.
        assertEquals(0xfeffffffL, in.readUnsignedInt());
    }

    @Test
    public void readsStringsAndSkipsToOffsets() throws IOException {
        ByteOrderedInputStream in = stream('I', 'I', 0, 0, 0, 0, 'M');
        assertEquals("II", in.readString(2, StandardCharsets.US_ASCII));
        assertEquals(2, in.getPosition());
        // skipTo takes an absolute position, here stepping over the four zero bytes.
        in.skipTo(6);
        assertEquals(6, in.getPosition());
        assertEquals('M', in.read());
        // Reading at the end gives -1 and leaves the position at 7.
        assertEquals(-1, in.read());
        assertEquals(7, in.getPosition());
    }

    @Test
    public void readsAndSkipsThroughShortCalls() throws IOException {
        ByteOrderedInputStream in = trickle((byte) 0, (byte) 0, (byte) 0, (byte) 0x12, (byte) 0x34, (byte) 0x56, (byte) 0x78);
        // Each call yields one byte, so this passes only if skipTo and readInt keep calling until
        // they have every byte they need.
        in.skipTo(3);
        assertEquals(0x12345678, in.readInt());
        assertEquals(7, in.getPosition());
    }

    @Test
    public void throwsEofWhenDataRunsShort() throws IOException {
        try {
            // Three bytes cannot fill a four-byte int.
            stream(1, 2, 3).readInt();
            fail();
        } catch (EOFException expected) {
        }
        try {
            stream(1, 2, 3).skipTo(4);
            fail();
        } catch (EOFException expected) {
        }
    }
}
