/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type, and
 * returns the first answer that is not the "no answer" value (-1 or UNKNOWN). The stream overloads
 * mark the stream once and reset it after every parser, so each parser starts reading at the same
 * byte. A stream that cannot mark is first wrapped in a RecyclableBufferedInputStream. The reader
 * overloads instead pass each parser to a caller-supplied callback, which can open a fresh input
 * for every parser, as a_2 does.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ImageHeaderSearch {

    /**
     * Returns -1 for a null stream, and also when every parser returns -1; an empty list skips the
     * loop and also gives -1.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        // The mark and reset calls below need a markable stream, and the wrapper buffers the bytes
        // read so the stream can be rewound.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Each parser may read up to 5 MiB before the stream is reset.
        int MARK_POSITION = 5 * 1024 * 1024;
        // The stream is marked once before the loop, and every reset returns to this same
        // position, so the second parser sees the same first byte as the first.
        is.mark(MARK_POSITION);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // The reset sits in finally, so it also runs before a found orientation is
                // returned and when a parser throws. A thrown exception still propagates, and the
                // remaining parsers are not tried.
                is.reset();
            }
        }

        return -1;
    }

    /**
     * Same search as getOrientation, for image type, with UNKNOWN taking the place of -1.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
                                                ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Each parser may read up to 5 MiB before the stream is reset.
        int MARK_POSITION = 5 * 1024 * 1024;
        is.mark(MARK_POSITION);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                // Unlike the orientation search, no ArrayPool is handed to the parser here.
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Gets one parser's orientation from a source that the implementer supplies, so no shared
     * stream has to support mark and reset.
     */
    public interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Uses the same first-answer-wins rule as the stream overload, but any rewinding is left to
     * the reader. An exception from the reader stops the search.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, OrientationReader reader) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = reader.getOrientation(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, TypeReader reader) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = reader.getType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
