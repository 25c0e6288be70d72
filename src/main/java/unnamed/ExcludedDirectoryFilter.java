/*
 * Accepts only directories whose name differs from excludedName; plain files are always rejected,
 * and the name match is exact and case-sensitive.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class ExcludedDirectoryFilter implements FileFilter {

    public final String excludedName;

    public ExcludedDirectoryFilter(String excludedName) {
        this.excludedName = excludedName;
    }

    @Override
    public final boolean accept(File candidate) {
        return candidate.isDirectory() && !candidate.getName().equals(excludedName);
    }
}
