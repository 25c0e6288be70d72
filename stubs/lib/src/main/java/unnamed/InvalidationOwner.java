package unnamed;

/**
 * Stands for Room's internal MultiInstanceInvalidationClient, the owner of the invalidation callback
 * binder (MultiInstanceInvalidationStub.owner); the stub's callers use none of its members.
 */
public class InvalidationOwner {
}
