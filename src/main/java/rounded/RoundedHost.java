/*
 * Exposes a view, its lasting rounding config and a one-shot override config, so that drawing code
 * can choose which one applies.
 */
package rounded;

import android.view.View;

public interface RoundedHost {
    View getRoundedView();
    RoundedConfig get_config();
    boolean getEnableRoundedRadius();
    RoundedConfig get_temporarilyConfig();
    void set_temporarilyConfig(RoundedConfig roundedConfig);
}
