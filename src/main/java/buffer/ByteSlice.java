/*
 * Wraps a ByteBuffer window given by an offset and a length, and reads shorts from it with a
 * length check.
 */
package buffer;

import util.UiUtils;

import java.nio.ByteBuffer;

public class ByteSlice {
    public int position;
    public ByteBuffer buffer;
    public int offset;
    public int length;

    /**
     * Creates the shared UiUtils instance on first use, so later code can read it without a null
     * check.
     */
    public ByteSlice() {
        // make sure the shared instance exists
        if (UiUtils.instance == null) {
            UiUtils.instance = new UiUtils();
        }
    }

    /**
     * Reads the short at offset + i, or 0 when i lies past the length.
     */
    public final int readShort(int i) {
        if (i < this.length) {
            return buffer.getShort(offset + i);
        }
        return 0;
    }
}
