package unnamed;

/** Stands for the unidentified outer class whose inner class BoundInnerBase extends, bound to an Owner instance. */
public class Owner {
    /** An inner object bound to its Owner. */
    public class Inner {
        /** The Owner this object belongs to. */
        public Owner getOwner() {
            return Owner.this;
        }
    }
}
