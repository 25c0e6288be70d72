/*
 * Client bound to the API descriptor named "DynamicLinks.API", which the static block builds once
 * from a ServiceClientFactory and a new Extras.
 */
package unnamed;

import android.content.Context;

public class DynamicLinksClient extends ApiClient {

   public static final TaggedValue API;

   static {
      Extras extras = new Extras();
      ServiceClientFactory factory = new ServiceClientFactory(1);
      API = new TaggedValue("DynamicLinks.API", factory, extras);
   }

   public DynamicLinksClient(Context context) {
      super(context, API, OptionalHolder.INSTANCE, ApiSettings.DEFAULT);
   }
}
