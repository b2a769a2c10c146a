/*
 * Checks Suppressor's two helpers: addSuppressed attaches the exception to the cause's suppressed
 * list, and defaultPlatformRandom yields kotlin's FallbackThreadLocalRandom under Robolectric.
 */
package suppression;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.random.FallbackThreadLocalRandom;

// In the sandbox, as on a device: kotlin's Random looks up android.os.Build when it starts.
@RunWith(RobolectricTestRunner.class)
public class SuppressorTest {
    @Test
    public void addsTheExceptionToTheCauseAndCreatesTheFallbackRandom() {
        Throwable cause = new Exception("cause");
        Throwable exception = new IllegalStateException("exception");
        new Suppressor().addSuppressed(cause, exception);
        // The array holds just that one exception, so it was added exactly once.
        assertArrayEquals(new Throwable[] {exception}, cause.getSuppressed());
        assertTrue(new Suppressor().defaultPlatformRandom() instanceof FallbackThreadLocalRandom);
    }
}
