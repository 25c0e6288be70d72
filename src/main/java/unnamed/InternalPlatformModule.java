/*
 * Module named "internal.platform" with a single registered function, getVersion. Calling the
 * module itself returns UNDEFINED.
 */
package unnamed;

import java.util.List;

public final class InternalPlatformModule extends CallableModule {
    public InternalPlatformModule() {
        super("internal.platform");
        methods.put("getVersion", new GetVersionFunction());
    }

    @Override
    public final Value2 call(MetadataSource source, List args) {
        return Value2.UNDEFINED;
    }
}
