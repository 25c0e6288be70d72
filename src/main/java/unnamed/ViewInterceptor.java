/*
 * Touch interception contract that reports into an InterceptResult passed by the caller.
 */
package unnamed;

import android.view.View;

public interface ViewInterceptor {

    boolean onInterceptTouch(View view, InterceptResult result);

    abstract class InterceptResult {}

}
