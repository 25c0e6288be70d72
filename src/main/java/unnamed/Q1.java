/*
 * Wraps ActivityOptions as an R1 built with 0, and j() returns those options as a Bundle.
 */
package unnamed;

import android.app.ActivityOptions;
import android.os.Bundle;

public class Q1 extends R1 {
    public final ActivityOptions a;

    public Q1(ActivityOptions options) {
        super(0);
        this.a = options;
    }

    @Override
    public Bundle j() {
        return this.a.toBundle();
    }
}
