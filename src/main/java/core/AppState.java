/*
 * Holds the application context once the app has started. HtmlFormatter reads it through
 * instance.getValue() and refuses to work until initialized is set.
 */
package core;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppState {
    public static final Lazy<AppState> instance = LazyKt.lazy(AppState::new);
    public boolean initialized;
    public Context mApplicationContext;

    public void initialize(Context context) {
        mApplicationContext = context.getApplicationContext();
        initialized = true;
    }
}
