/*
 * Checks how ImageHeaderSearch walks a list of header parsers. The first parser with a result
 * decides, a parser that finds nothing lets the next one try, and no result or a null stream gives
 * -1 or UNKNOWN. ByteParser answers with a single byte at a fixed offset, so DATA = {0, 1, 3} with
 * parsers skipping 0, 1 and 2 bytes fixes which parser should win. The parser list is shared with
 * RewinderTest.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HeaderSearchTest {

    /** Skips some bytes, then reads one: 0 is "not found", else the orientation / type index. */
    static final class ByteParser implements ImageHeaderParser {
        final int skip;

        ByteParser(int skip) {
            this.skip = skip;
        }

        int read(InputStream is) throws IOException {
            // Skips from the stream's current position, so the byte read depends on the search
            // rewinding the stream before each parser.
            is.skip(skip);
            return is.read();
        }

        @Override
        public ImageType getType(InputStream is) throws IOException {
            int b = read(is);
            // A nonzero byte indexes ImageType.values(), so byte 1 gives the constant at position
            // 1, which the assertions below expect to be JPEG.
            return b == 0 ? ImageType.UNKNOWN : ImageType.values()[b];
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
            int b = read(is);
            return b == 0 ? -1 : b;
        }

        @Override
        public ImageType getType(ByteBuffer buffer) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int getOrientation(ByteBuffer buffer, ArrayPool pool) {
            throw new UnsupportedOperationException();
        }
    }

    // Without the reset the second parser would read the 3, and the third parser is never asked.
    static final byte[] DATA = {0, 1, 3};
    static final List<ImageHeaderParser> PARSERS =
            Arrays.asList(new ByteParser(0), new ByteParser(1), new ByteParser(2));

    @Test
    public void firstFoundWinsWithTheStreamResetBetweenParsers() throws IOException {
        // With the reset, parser 0 reads byte 0 and passes; parser 1 skips one byte from the start
        // and reads 1, which comes back as the orientation.
        assertEquals(1, ImageHeaderSearch.getOrientation(PARSERS, new ByteArrayInputStream(DATA), null));
        assertEquals(ImageType.JPEG, ImageHeaderSearch.getType(PARSERS, new ByteArrayInputStream(DATA), null));
        // The readers give each parser its own stream from the start.
        assertEquals(1, ImageHeaderSearch.getOrientation(PARSERS, p -> p.getOrientation(new ByteArrayInputStream(DATA), null)));
        assertEquals(ImageType.JPEG, ImageHeaderSearch.getType(PARSERS, p -> p.getType(new ByteArrayInputStream(DATA))));
    }

    @Test
    public void nothingFoundOrNoStreamGivesUnknown() throws IOException {
        List<ImageHeaderParser> none = Arrays.asList(new ByteParser(0));
        // A lone parser reading the first byte, 0, finds nothing, so the search returns its
        // not-found values.
        assertEquals(-1, ImageHeaderSearch.getOrientation(none, new ByteArrayInputStream(DATA), null));
        assertEquals(ImageType.UNKNOWN, ImageHeaderSearch.getType(none, new ByteArrayInputStream(DATA), null));
        // A null stream yields -1 and UNKNOWN even with parsers that would find a result.
        assertEquals(-1, ImageHeaderSearch.getOrientation(PARSERS, null, null));
        assertEquals(ImageType.UNKNOWN, ImageHeaderSearch.getType(PARSERS, null, null));
    }
}
