/*
 * Builds an object on each get call, the recipe fixed by which constructor ran: variant 0 creates
 * a new ServiceClient from the stored context, the app object and the ServiceOptions looked up
 * from it, and variant 1 registers a new ServiceInitializer for the stored module and component
 * and returns the registry's result.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ServiceProvider2 implements InstanceProvider {
    public final int variant;
    public final Object first;
    public final Object second;

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                com.google.firebase.a app = (com.google.firebase.a) this.first;
                Context context = (Context) this.second;
                return new ServiceClient(context, app.c(), (ServiceOptions) app.a_11.e(ServiceOptions.class));
            }
            default: {
                ServiceModule serviceModule = (ServiceModule) this.first;
                ServiceComponent serviceComponent = (ServiceComponent) this.second;
                int id = ServiceModule.ID;
                // A null module throws here, before anything is registered.
                Objects.requireNonNull(serviceModule);
                return serviceComponent.registry.register(new ServiceInitializer(serviceComponent, serviceModule));
            }
        }
    }

    public ServiceProvider2(com.google.firebase.a app, Context context) {
        this.variant = 0;
        this.first = app;
        this.second = context;
    }

    public ServiceProvider2(ServiceModule serviceModule, ServiceComponent serviceComponent) {
        this.variant = 1;
        this.first = serviceModule;
        this.second = serviceComponent;
    }
}
