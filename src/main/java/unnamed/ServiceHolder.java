/*
 * Implements ServiceContract by holding the ServiceDao passed at construction.
 */
package unnamed;

public final class ServiceHolder implements ServiceContract {

    public final ServiceDao dao;

    public ServiceHolder(final ServiceDao serviceDao) {
        this.dao = serviceDao;
    }
}
