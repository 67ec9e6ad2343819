/*
 * Wraps an input stream and counts every byte consumed through read and skip, so getPosition gives
 * the absolute offset in the source. Fixed-width numbers are read into a small scratch array
 * wrapped by a ByteBuffer, and setByteOrder changes that buffer's order, so readInt and readShort
 * follow the most recent setByteOrder call. skipTo relies on the counted position to move forward
 * to an absolute offset.
 */
package com.solronia.snap.exif;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

class ByteOrderedInputStream extends FilterInputStream {
    /**
     * Bytes consumed so far, kept in step by the three read overrides and by skip.
     */
    private int position;
    private final byte[] scratch;
    private final ByteBuffer scratchBuffer;

    protected ByteOrderedInputStream(InputStream inputStream) {
        super(inputStream);
        this.position = 0;
        // readInt uses the first four of these bytes and readShort the first two.
        this.scratch = new byte[8];
        this.scratchBuffer = ByteBuffer.wrap(this.scratch);
    }

    // Always fills the buffer from its start; the offset argument is not used
    private void readFully(byte[] buffer, int offset, int count) throws IOException {
        // Reads until count bytes are in; only the end of stream throws.
        for (int done = 0; done < count; ) {
            // This calls the overriding read below, so bytes pulled in by readFully are added to
            // position.
            int result = read(buffer, done, count - done);
            if (result < 0) {
                throw new EOFException();
            }
            done += result;
        }
    }

    /**
     * Reads exactly count bytes and decodes them with the given charset; a stream that ends first
     * throws EOFException.
     */
    public final String readString(int count, Charset charset) throws IOException {
        byte[] buffer = new byte[count];
        readFully(buffer, 0, buffer.length);
        return new String(buffer, charset);
    }

    public final void setByteOrder(ByteOrder byteOrder) {
        this.scratchBuffer.order(byteOrder);
    }

    public final int getPosition() {
        return this.position;
    }

    public final ByteOrder getByteOrder() {
        return this.scratchBuffer.order();
    }

    public final long readUnsignedInt() throws IOException {
        // Masking widens to long without sign extension, so bytes FF FF FF FF, read as -1, become
        // 4294967295.
        return readInt() & 4294967295L;
    }

    public final void skipTo(long offset) throws IOException {
        long remaining = offset - this.position;
        // Only forward moves work: a target behind the position fails the assert when assertions
        // are on, and otherwise the loop never runs.
        assert remaining >= 0;
        // The underlying skip may stop short before the end. When it skips nothing, a read tells
        // whether the stream has ended.
        while (remaining > 0) {
            long skipped = skip(remaining);
            if (skipped <= 0) {
                if (read() < 0) {
                    throw new EOFException();
                }
                // The byte just read counts as one skipped; read() has already advanced position
                // for it.
                skipped = 1;
            }
            remaining -= skipped;
        }
    }

    @Override
    public int read() throws IOException {
        int result = this.in.read();
        // End of stream returns -1 and leaves position unchanged.
        this.position += result >= 0 ? 1 : 0;
        return result;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int result = this.in.read(buffer);
        this.position += result >= 0 ? result : 0;
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int result = this.in.read(buffer, offset, count);
        this.position += result >= 0 ? result : 0;
        return result;
    }

    public final int readInt() throws IOException {
        readFully(this.scratch, 0, 4);
        // Rewinding puts the buffer back at index 0 so getInt decodes the four fresh bytes, e.g.
        // 00 00 00 01 gives 1 big-endian and 16777216 little-endian.
        this.scratchBuffer.rewind();
        return this.scratchBuffer.getInt();
    }

    public final short readShort() throws IOException {
        readFully(this.scratch, 0, 2);
        this.scratchBuffer.rewind();
        return this.scratchBuffer.getShort();
    }

    public final int readUnsignedShort() throws IOException {
        // The mask maps a signed short such as -1 to 65535.
        return readShort() & 65535;
    }

    @Override
    public long skip(long offset) throws IOException {
        long result = this.in.skip(offset);
        // The count returned by the wrapped stream is added so position tracks skipped bytes too.
        this.position = (int) (this.position + result);
        return result;
    }
}
