/*
 * Script function named log that evaluates its arguments and passes a level, a message and extra
 * strings to the LogSink held in logger. The debug and remote flags are fixed at construction, and
 * each call returns UNDEFINED.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends NamedFunction {
    public final boolean enableDebug;
    public final boolean enableRemote;
    public final LogTarget logger;

    public LogFunction(LogTarget logger, boolean enableDebug, boolean enableRemote) {
        super("log");
        this.logger = logger;
        this.enableDebug = enableDebug;
        this.enableRemote = enableRemote;
    }

    @Override
    public final Value2 call(MetadataSource metadataSource, List list) {
        int l;
        AccountHelper.checkMinArgs("log", 1, list);
        // A lone argument is the message, logged at level 3 with no extras.
        if (list.size() == 1) {
            ((LogSink) this.logger.delegate).log(3, metadataSource.evaluate((Value2) list.get(0)).asString(), Collections.emptyList(), this.enableDebug, this.enableRemote);
            return Value2.UNDEFINED;
        }
        // Map the script's level argument to the sink's level, defaulting to 3
        switch (l = AccountHelper.toInt(metadataSource.evaluate((Value2) list.get(0)).asDouble())) {
            // Script 2 maps to 4, 3 to 1, 5 to 5 and 6 to 2; 4 and anything else give 3.
            case 2:
                l = 4;
                break;
            case 3:
                l = 1;
                break;
            case 4:
            default:
                l = 3;
                break;
            case 5:
                l = 5;
                break;
            case 6:
                l = 2;
                break;
        }
        String asString = metadataSource.evaluate((Value2) list.get(1)).asString();
        if (list.size() == 2) {
            ((LogSink) this.logger.delegate).log(l, asString, Collections.emptyList(), this.enableDebug, this.enableRemote);
            return Value2.UNDEFINED;
        }
        ArrayList arrayList = new ArrayList();
        // Copies at most three extras, from indexes 2 to 4; with seven arguments, arguments 5 and
        // 6 are dropped.
        for (int i = 2; i < Math.min(list.size(), 5); i++) {
            arrayList.add(metadataSource.evaluate((Value2) list.get(i)).asString());
        }
        ((LogSink) this.logger.delegate).log(l, asString, arrayList, this.enableDebug, this.enableRemote);
        return Value2.UNDEFINED;
    }
}
