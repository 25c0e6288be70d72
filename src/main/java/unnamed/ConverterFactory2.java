/*
 * Retrofit converter factory. Request bodies that already are RequestBody types get a pass-through
 * converter. For responses, the factory picks a shared converter for ResponseBody (by whether
 * @Streaming is present), for Void and for kotlin Unit. It returns null in every other case, so
 * Retrofit asks the next factory.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;
import kotlin.Unit;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

public final class ConverterFactory2 extends Converter.Factory {

    /**
     * Cleared for good if Unit.class cannot be loaded; later calls then skip the Unit check.
     */
    public boolean isLoadable = true;

    @Override
    @Nullable
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        boolean isRequestBody;
        // getRawType strips generic parameters, so any RequestBody subclass matches.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            isRequestBody = true;
        } else {
            isRequestBody = false;
        }
        if (isRequestBody) {
            return Zd.a;
        }
        return null;
    }

    @Override
    @Nullable
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // These are exact identity checks, so subclasses of ResponseBody do not match here.
        if (type == ResponseBody.class) {
            return Utils.isAnnotationPresent(annotations, Streaming.class) ? ae.a : Yd.a;
        } else if (type == Void.class) {
            return de.a;
        } else {
            boolean isUnit = false;
            if (this.isLoadable) {
                // Touching Unit.class can throw NoClassDefFoundError when kotlin is absent. That
                // is caught once, and the method falls through to null.
                try {
                    if (type == Unit.class) {
                        isUnit = true;
                    }
                    if (isUnit) {
                        return ce.a;
                    }
                } catch (NoClassDefFoundError e) {
                    this.isLoadable = false;
                }
            }
            return null;
        }
    }
}
