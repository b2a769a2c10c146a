/*
 * Context helpers: a colour by resource id, and starting an activity from any context.
 */
package content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ResourceHelper {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static final class ActivityStarter {
        public static void startActivity(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}
