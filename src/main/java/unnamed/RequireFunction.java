/*
 * A script function named require that looks up an API by name. It checks a cache first, then
 * calls a registered provider, and returns UNDEFINED for unknown names.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class RequireFunction extends NamedFunction {
   public final Map<String, NamedFunction> cache = new HashMap();
   public final StringMap<Callable<? extends ScriptValue>> apiProviders;

   @Override
   public final ScriptValue call(MetadataSource scope, List<ScriptValue> arguments) {
      // Exactly one argument is allowed, and the scope resolves it before it is read as a string.
      AccountHelper.checkArgumentCount("require", 1, arguments);
      String apiName = scope.resolve((ScriptValue)arguments.get(0)).asString();
      if (this.cache.containsKey(apiName)) {
         return (ScriptValue)this.cache.get(apiName);
      } else {
         StringMap providers = this.apiProviders;
         ScriptValue api;
         if (providers.map.containsKey(apiName)) {
            Callable provider = (Callable)providers.map.get(apiName);

            StringBuilder message;
            try {
               api = (ScriptValue)provider.call();
            } catch (Exception e) {
               message = new StringBuilder("Failed to create API implementation: ");
               message.append(apiName);
               // A provider failure becomes an IllegalStateException whose message carries only
               // the API name.
               throw new IllegalStateException(message.toString());
            }
         } else {
            api = ScriptValue.UNDEFINED;
         }

         // Only NamedFunction results are cached; any other value, including UNDEFINED for an
         // unknown name, is produced again on every call.
         if (api instanceof NamedFunction) {
            this.cache.put(apiName, (NamedFunction)api);
         }

         return api;
      }
   }

   public RequireFunction(StringMap<Callable<? extends ScriptValue>> apiProviders) {
      super("require");
      this.apiProviders = apiProviders;
   }
}
