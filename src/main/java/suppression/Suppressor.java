/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The Method is looked up once, in the holder's static initializer. If no matching
 * method is found, addSuppressed does nothing. defaultPlatformRandom separately returns a new
 * FallbackThreadLocalRandom as a Random.
 */
package suppression;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public class Suppressor {
    public Random defaultPlatformRandom() {
        return new FallbackThreadLocalRandom();
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Method addSuppressedMethod = AddSuppressedHolder.addSuppressedMethod;
        if (addSuppressedMethod != null) {
            try {
                addSuppressedMethod.invoke(cause, exception);
            } catch (ReflectiveOperationException e) {
                // Reflection failures are rethrown as they are, without wrapping. The throw
                // keyword only satisfies the compiler, because sneakyThrow itself always throws.
                throw Suppressor.<RuntimeException>sneakyThrow(e);
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates unchanged,
        // even a checked one.
        throw (T) thrown;
    }

    /**
     * The static initializer runs on first access to addSuppressedMethod, so the method lookup
     * happens only once.
     */
    public static final class AddSuppressedHolder {
        public static final Method addSuppressedMethod;

        static {
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            Method found = null;
            for (Method method : throwableMethods) {
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // Only an overload taking exactly one Throwable parameter is accepted, out of
                    // the public methods getMethods returns.
                    Object onlyParameter = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (Intrinsics.areEqual(onlyParameter, Throwable.class)) {
                        found = method;
                        break;
                    }
                }
            }
            addSuppressedMethod = found;
            // getSuppressed is looked up but not kept
            for (Method method : throwableMethods) {
                if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                    break;
                }
            }
        }
    }
}
