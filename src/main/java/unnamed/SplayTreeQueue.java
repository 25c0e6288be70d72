/*
 * Assembles SplayNodes into a binary tree one insert at a time, keeping pending nodes in a chain
 * through their parent fields headed by root. resetForCapacity must run first. sequence counts
 * positions, and while freeSlots remain, even positions are skipped as empty and counted in
 * pendingRotations. Whenever sequence ends in two or more one bits, each such level joins the head
 * of the chain into a subtree. The number of pending skips decides whether two, one or no children
 * are attached.
 */
package unnamed;

public final class SplayTreeQueue
{
	public int freeSlots;
	public int pendingRotations;
	public int sequence;

    /* Root of tree */
    public Object root;

    /**
     * Inserts the specified element as root of tree. 
     */
	public void insert(SplayNode x)
	{
		x.left = null;
		x.parent = null;
		x.right = null;
		x.rank = 1;

		final int mult = 4;
		if (freeSlots > 0 && (sequence & 1) == 0)
		{
			sequence++;
			freeSlots--;
			pendingRotations++;
		}

		x.parent = (SplayNode) root;
		root = x;

		sequence++;
		if (freeSlots > 0 && (sequence & 1) == 0)
		{
			sequence++;
			freeSlots--;
			pendingRotations++;
		}

		for (int i = mult; (sequence & (i-1)) == (i-1); i *= 2)
		{
			int rotations = pendingRotations;
			if (rotations == 0)
			{
				SplayNode y = (SplayNode) root;
				SplayNode z = y.parent;
				SplayNode w = z.parent;

				z.parent = w.parent;
				root = z;

				z.left = w;
				z.right = y;
				z.rank = 1 + y.rank;

				w.parent = z;
				y.parent = z;
			}
			else if (rotations == 1)
			{
				SplayNode y = (SplayNode) root;
				SplayNode z = y.parent;

				root = z;

				z.right = y;
				z.rank = 1 + y.rank;

				y.parent = z;

				pendingRotations = 0;
			}
			else if (rotations == 2)
			{
				pendingRotations = 0;
			}
		}
	}

    /**
     * Prepares the structure for [size] elements.
     */
    public void resetForCapacity(int size)
    {
		// E.g. size 5 gives capacity 7 and 2 free slots, and size 8 gives capacity 15 and 7 free
		// slots.
		int capacity = 2 * Integer.highestOneBit(size) - 1;
		freeSlots = capacity - size;
		sequence = 0;
		pendingRotations = 0;
		root = null;
    }

    public SplayTreeQueue() {}

	public SplayTreeQueue(final int freeSlots, final int pendingRotations, final int sequence, final SplayNode root)
	{
		this.freeSlots = freeSlots;
		this.pendingRotations = pendingRotations;
		this.sequence = sequence;
		this.root = root;
	}
}
