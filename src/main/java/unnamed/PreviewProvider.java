/*
 * Single-method interface for types that can supply a Preview.
 */
package unnamed;

import com.lansavio.repository.models.assets.preview.Preview;

public interface PreviewProvider {
    Preview getPreview();
}
