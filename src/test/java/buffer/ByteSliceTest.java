/*
 * Checks ByteSlice.readShort: with offset 2, index 0 reads bytes 1 and 2 as 0x0102, and index 4
 * gives 0 because a two-byte read there would pass the length of 4, even though the buffer still
 * has bytes at that position.
 */
package buffer;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import org.junit.Test;

public class ByteSliceTest {
    @Test
    public void readsShortsInsideTheLengthAndZeroPastIt() {
        ByteSlice slice = new ByteSlice();
        slice.buffer = ByteBuffer.wrap(new byte[] {9, 9, 1, 2, 3, 4, 5, 6});
        slice.offset = 2;
        slice.length = 4;
        assertEquals(0x0102, slice.readShort(0));
        assertEquals(0x0304, slice.readShort(2));
        assertEquals(0, slice.readShort(4));
    }
}
