/*
 * Holds shared lock state constants and builds Lock controllers. create starts from shared unless
 * bit 1 of mask is set, which forces false, so create(true, 1) starts false.
 */
package unnamed;

public abstract class LockStates{
    public static final LockState LOCKED = new LockState("LOCKED");
    public static final LockState UNLOCK_FAIL = new LockState("UNLOCK_FAIL");
    public static final LockState UNLOCKED = new LockState("UNLOCKED");
    public static final EmptyLockState lockedState = new EmptyLockState(LOCKED);
    public static final EmptyLockState unlockedState = new EmptyLockState(UNLOCKED);
    public static LockController create(boolean shared, int mask){
        boolean initial = (mask&1)!=0?false:shared;
        return new Lock(initial);
    }
}
