package unnamed;

import java.util.List;

/**
 * Single source of the assets attached to whatever implements it.
 */
public interface AssetsProvider {
    List getAssets();
}
