package com.bravetor.converter.vectorimage.printers.vglite.raw;

import com.bravetor.converter.vectorimage.Format;
import com.bravetor.converter.vectorimage.printers.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.printers.vglite.VGLitePathBuffer;
import com.bravetor.converter.vectorimage.printers.vglite.VGLiteUtils;
import com.bravetor.converter.vectorimage.vg.VGPath;

import java.io.IOException;

/**
 * Encode the path data for vglite lib.
 */
public class RawPathData extends RawBlock {

    /**
     * @see VGLitePathBuffer
     */
    protected final VGLitePathBuffer pathBuffer;
    protected final Format format;

    /**
     * Create the RawPathData from the declaration provided.
     *
     * @param name   the name
     * @param data   the encoding
     * @param format the format
     */
    public RawPathData(String name, String data, Format format) {
        this.pathBuffer = new VGLitePathBuffer(name, data, format);
        this.format = format;
    }

    /**
     * Return the identifier of the path data of the given path.
     */
    public static String getPathDataIdentifier(VGPath path) {
        return path.getPathData();
    }

    @Override
    public int getEncodedSize() {
        // 24 header bytes: four bound floats (16), the data size int (4), then the format byte and
        // three zero bytes (4). A 100-byte path gives 124.
        return 24 + pathBuffer.getBuffer().getPath().length;
    }

    @Override
    public void encode(LittleEndianDataOutputStream buffer) throws IOException {
        super.encode(buffer);

        byte[] pathData = pathBuffer.getBuffer().getPath();
        int dataSize = pathData.length ;

        // The write order and count must match getEncodedSize; the bounds are narrowed to float
        // before writing.
        buffer.writeFloat((float) pathBuffer.getMinX());
        buffer.writeFloat((float) pathBuffer.getMinY());
        buffer.writeFloat((float) pathBuffer.getMaxX());
        buffer.writeFloat((float) pathBuffer.getMaxY());
        buffer.writeInt(dataSize);
        buffer.writeByte(VGLiteUtils.convertFormat(this.format));
        // Three zero bytes after the format byte keep the header at the 24 bytes counted in
        // getEncodedSize.
        buffer.writeByte(0);
        buffer.writeByte(0);
        buffer.writeByte(0);
        buffer.write(pathData);
    }

}
