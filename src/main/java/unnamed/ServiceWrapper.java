/*
 * Implements ServiceContract by holding one ServiceBinder and adds no methods of its own.
 */
package unnamed;

public final class ServiceWrapper implements ServiceContract {
    public final ServiceBinder service;

    public ServiceWrapper(ServiceBinder service) {
        this.service = service;
    }
}
