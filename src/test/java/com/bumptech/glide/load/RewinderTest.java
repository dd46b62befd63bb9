/*
 * Checks two more inputs to ImageHeaderSearch, using HeaderSearchTest's data and parsers. The
 * first is a stream that cannot mark; the second is an a_2 built on a ParcelFileDescriptorRewinder
 * over a temporary file holding that data. Both must give the same first match the plain stream
 * gives.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric for LruArrayPool's logging and the file descriptor.
@RunWith(RobolectricTestRunner.class)
public class RewinderTest {

    @Test
    public void streamWithoutMarkIsWrapped() throws Exception {
        ArrayPool pool = new LruArrayPool();
        // markSupported returns false, so the stream cannot be reset between parsers. A result of
        // 1 rather than 3 shows that parser 1 still started from the first byte.
        FilterInputStream noMark = new FilterInputStream(new ByteArrayInputStream(HeaderSearchTest.DATA)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(1, ImageHeaderSearch.getOrientation(HeaderSearchTest.PARSERS, noMark, pool));
    }

    @Test
    public void readerGivesTheParserTheFile() throws Exception {
        File file = File.createTempFile("header", ".bin");
        Files.write(file.toPath(), HeaderSearchTest.DATA);
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        a_2 reader = new a_2(new ParcelFileDescriptorRewinder(fd), new LruArrayPool());
        // One parser: on the JVM, unlike Android, closing the stream closes the descriptor.
        assertEquals(ImageType.JPEG, ImageHeaderSearch.getType(HeaderSearchTest.PARSERS.subList(1, 2), reader));
        // The temporary file is removed only when the assertion passes.
        file.delete();
    }
}
