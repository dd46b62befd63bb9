package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Lets c_2.d run each parser on a new stream over the rewinder's file descriptor.
 */
public final class a_2 implements c_2.b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public a_2(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.a = rewinder;
        this.b = arrayPool;
    }

    @Override
    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream bufferedMarkInputStream = null;
        try {
            bufferedMarkInputStream =
                    new RecyclableBufferedInputStream(new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);
            return parser.getType(bufferedMarkInputStream);
        } finally {
            if (bufferedMarkInputStream != null) {
                try {
                    bufferedMarkInputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Called in finally, so it also runs after close when the parser throws.
            a.rewindAndGet();
        }
    }
}
