package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import p2.BufferedMarkInputStream;

/**
 * Lets c_2.d run each parser on a new stream over the rewinder's file descriptor.
 */
public final class a_2 implements c_2.b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final j2.b_2 b;

    public a_2(ParcelFileDescriptorRewinder rewinder, j2.b_2 arrayPool) {
        this.a = rewinder;
        this.b = arrayPool;
    }

    @Override
    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        BufferedMarkInputStream bufferedMarkInputStream = null;
        try {
            bufferedMarkInputStream =
                    new BufferedMarkInputStream(new FileInputStream(a.a().getFileDescriptor()), b);
            return parser.b(bufferedMarkInputStream);
        } finally {
            if (bufferedMarkInputStream != null) {
                try {
                    bufferedMarkInputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Called in finally, so it also runs after close when the parser throws.
            a.a();
        }
    }
}
