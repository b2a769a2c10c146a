package suppression;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import p3.b_2;

public class SuppressorTest {
    @Test
    public void addsTheExceptionToTheCauseAndCreatesAB2() {
        Throwable cause = new Exception("cause");
        Throwable exception = new IllegalStateException("exception");
        new Suppressor().addSuppressed(cause, exception);
        assertArrayEquals(new Throwable[] {exception}, cause.getSuppressed());
        assertTrue(new Suppressor().createStrategy() instanceof b_2);
    }
}
