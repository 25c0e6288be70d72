package unnamed;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** Provides features and java interface to WebView. */
public interface WebkitFeatureProvider {

  /**
   * Converter between framework WebView objects and their compat boundary interfaces.
   */
  WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

  String[] getSupportedFeatures();
}
