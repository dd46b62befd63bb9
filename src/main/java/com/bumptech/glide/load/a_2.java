/*
 * Each call opens a buffered stream, closes it once the parser is done, and calls rewindAndGet
 * both before reading and after closing.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Lets ImageHeaderSearch.getType run each parser on a new stream over the rewinder's file
 * descriptor.
 */
public final class a_2 implements ImageHeaderSearch.TypeReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool arrayPool;

    public a_2(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        try {
            // rewindAndGet runs before the wrap, so the new FileInputStream starts wherever the
            // rewinder leaves the descriptor.
            bufferedStream =
                    new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
            return parser.getType(bufferedStream);
        } finally {
            if (bufferedStream != null) {
                try {
                    // Close errors are swallowed so they cannot replace the parser's result or its
                    // exception.
                    bufferedStream.close();
                } catch (IOException ignored) {
                }
            }
            // This sits in finally after the close, so it runs whether the parser returned or
            // threw.
            rewinder.rewindAndGet();
        }
    }
}
