/*
 * Keeps up to a fixed number of spare objects on a stack for reuse: release pushes one onto the
 * top, acquire pops the one released most recently, and size counts the filled slots from index
 * zero. The type set at construction decides whether release rejects an object the pool already
 * holds; type 0 skips that check.
 */
package unnamed;

public class ObjectPool2 {
    public int size;
    public final int type;
    public final Object[] pool;

    /**
     * The capacity i must be positive or IllegalArgumentException is thrown, and the array never
     * grows, so a pool built with 3 holds at most 3 objects.
     */
    public ObjectPool2(int i, int type) {
        this.type = type;
        if (type != 1) {
            if (i <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            this.pool = new Object[i];
        } else {
            if (i <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            this.pool = new Object[i];
        }
    }

    /**
     * Returns null when empty; otherwise it takes the top slot and clears it so the pool drops its
     * reference. With size 2 it returns pool[1] and leaves size at 1.
     */
    public Object acquire() {
        Object obj;
        switch (this.type) {
            case 0:
                int i = this.size;
                if (i <= 0) {
                    return null;
                }
                int i2 = i - 1;
                Object[] objArr = this.pool;
                Object obj2 = objArr[i2];
                objArr[i2] = null;
                this.size = i2;
                return obj2;
            default:
                int i3 = this.size;
                if (i3 <= 0) {
                    return null;
                }
                int i4 = i3 - 1;
                Object[] objArr2 = this.pool;
                obj = objArr2[i4];
                objArr2[i4] = null;
                this.size = i4;
                return obj;
        }
    }

    /**
     * Compares by identity (==), not equals, and looks only at the filled slots below size.
     */
    public boolean contains(Object obj) {
        for (int i = 0; i < this.size; i++) {
            if (this.pool[i] == obj) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false and stores nothing when the pool is full. For any type other than 0, releasing
     * an object already held throws IllegalStateException before anything changes.
     */
    public boolean release(Object obj) {
        boolean z = true;
        switch (this.type) {
            case 0:
                int i = this.size;
                Object[] objArr = this.pool;
                if (i < objArr.length) {
                    objArr[i] = obj;
                    this.size = i + 1;
                } else {
                    z = false;
                }
                return z;
            default:
                if (contains(obj)) {
                    throw new IllegalStateException("Already in the pool!");
                }
                int i2 = this.size;
                Object[] objArr2 = this.pool;
                if (i2 < objArr2.length) {
                    objArr2[i2] = obj;
                    this.size = i2 + 1;
                } else {
                    z = false;
                }
                return z;
        }
    }
}
