/*
 * Hands out reusable slots from a growable array and tracks how many are in use. All array and
 * counter changes happen under the pool's monitor. Count-flow updates and continuation resumes run
 * after the lock is released. Subclasses supply slot instances and typed arrays.
 */
package unnamed;

import java.util.Arrays;

import kotlin.coroutines.Continuation;

public abstract class ObjectPool {
	public Slot[] slots;
	public int allocatedCount = 0;
	public int nextIndex = 0;
	public MutableCount countFlow;

	public final Slot allocateSlot() {
		Slot slot;
		MutableCount countFlow;
		synchronized (this) {
			Slot[] slots = this.slots;

			// Starts with two slots and doubles when every slot is allocated, so the sizes go 2,
			// 4, 8.
			if (slots == null) {
				slots = this.newSlotArray(2);
				this.slots = slots;
			} else if (this.allocatedCount >= slots.length) {
				Object[] grown = Arrays.copyOf(slots, slots.length * 2);
				KtUtils.checkExpressionNotNull(grown, "java.util.Arrays.copyOf(this, newSize)");
				this.slots = (Slot[]) grown;
				slots = (Slot[]) grown;
			}

			int i = this.nextIndex;

			// Take the first free slot starting at nextIndex, wrapping around the array.
			do {
				slot = slots[i];

				if (slot == null) {
					slot = this.newSlot();
					slots[i] = slot;
				}

				i++;

				if (i >= slots.length) {
					i = 0;
				}

			} while (!slot.tryAllocate(this));

			// The next search starts just past the slot taken, which spreads allocations around
			// the array.
			this.nextIndex = i;
			allocatedCount = allocatedCount + 1;

			countFlow = this.countFlow;
		}

		// Only updated once the count flow has been requested.
		if (countFlow != null) {
			CountFlows.increment(countFlow, 1);
		}

		return slot;
	}

	public final void release(Slot slot) {
		MutableCount countFlow;
		Continuation[] emitOps;
		synchronized (this) {
			allocatedCount = allocatedCount - 1;
			countFlow = this.countFlow;

			// When the last slot is freed, the scan start is reset to the front.
			if (allocatedCount == 0) {
				nextIndex = 0;
			}

			emitOps = slot.free(this);
		}

		// The continuations returned by free are resumed outside the lock, and null entries are
		// skipped.
		for (Continuation kontinuation : emitOps) {
			if (kontinuation != null) {
				kontinuation.resumeWith(UnitValue.INSTANCE);
			}
		}

		if (countFlow != null) {
			CountFlows.increment(countFlow, -1);
		}
	}

	public final CountView getCountFlow() {
		synchronized (this) {
			MutableCount countFlow = this.countFlow;
			if (countFlow == null) {
				// Created lazily and seeded with the current allocated count, so later increments
				// stay consistent.
				countFlow = CountFlows.create(allocatedCount);
				this.countFlow = countFlow;
			}

			return countFlow;
		}
	}

	public abstract Slot newSlot();

	public abstract Slot[] newSlotArray(int size);

}
