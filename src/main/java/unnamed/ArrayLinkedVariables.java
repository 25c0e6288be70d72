/*
 * Sparse row of solver coefficients keyed by variable id, kept as a singly linked list laid over
 * three parallel arrays, so slots can be reused and the arrays grown as a block. The list is held
 * in ascending id order: add and put insert after the last node whose id is smaller, and every
 * traversal walks from head through nextIndices, bounded by size. Inserting or removing an entry
 * also updates the variable's usageCount and its link to row. Variables are looked up again by id
 * through cache.items when a method must return or notify them, and updateFromRow combines get,
 * remove and add to substitute another row into this one.
 */
package unnamed;

import java.util.Arrays;

public class ArrayLinkedVariables implements MediaQueue {
    /**
     * Slot index of the first node, or -1 when the list is empty.
     */
    public int head;
    public final MetadataSource cache;
    /**
     * Set once tail has reached the last array slot; from then on free slots come from reuse or a
     * scan instead of from advancing tail.
     */
    public boolean full;
    /**
     * Current array capacity; starts at 8 and doubles each time the arrays are grown.
     */
    public int hash;
    /**
     * For each slot, the slot of the following node, or -1 at the end of the list.
     */
    public int[] nextIndices;
    public final SolverRow row;
    public int size;
    /**
     * Highest slot handed out so far or, once full, a slot just freed and offered for reuse.
     */
    public int tail;
    /**
     * Variable id per slot; remove writes -1 here to mark the slot free for later inserts.
     */
    public int[] variableIds;
    public float[] values;

    public ArrayLinkedVariables(SolverRow row, MetadataSource cache) {
        this.size = 0;
        this.hash = 8;
        this.variableIds = new int[8];
        this.nextIndices = new int[8];
        this.values = new float[8];
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.row = row;
        this.cache = cache;
    }

    /**
     * Adds value to the variable's coefficient, inserting the variable if absent. Values within
     * 0.001 of zero are ignored, and a sum that lands within 0.001 of zero is snapped to zero and
     * its node unlinked; for example 1.0 plus -0.9995 gives 0.0005, which becomes 0 and removes
     * the entry. removeFromCache decides whether the variable is also detached from row on that
     * removal.
     */
    @Override // MediaQueue
    public void add(SolverVariable v, float value, boolean removeFromCache) {
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        int i = this.head;
        // Empty list: the first entry goes into slot 0 and becomes the head.
        if (i == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = v.id;
            this.nextIndices[0] = -1;
            v.usageCount++;
            v.addToRow(this.row);
            this.size++;
            if (!this.full) {
                int i2 = this.tail + 1;
                this.tail = i2;
                int[] iArr = this.variableIds;
                if (i2 >= iArr.length) {
                    this.full = true;
                    this.tail = iArr.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int offset = 0, previous = -1;
        // Walk the sorted list; previous ends as the last node with a smaller id, which is both
        // the predecessor of a match and the insertion point when the id is not found.
        while (i != -1 && offset < this.size) {
            int i3 = this.variableIds[i];
            int i4 = v.id;
            if (i3 == i4) {
                float[] fArr = this.values;
                float newValue = fArr[i] + value;
                if (newValue > -0.001f && newValue < 0.001f) {
                    newValue = 0.0f;
                }
                fArr[i] = newValue;
                if (newValue == 0.0f) {
                    if (i == this.head) {
                        this.head = this.nextIndices[i];
                    } else {
                        int[] iArr2 = this.nextIndices;
                        iArr2[previous] = iArr2[i];
                    }
                    if (removeFromCache) {
                        v.removeFromRow(this.row);
                    }
                    if (this.full) {
                        this.tail = i;
                    }
                    v.usageCount--;
                    this.size--;
                    return;
                }
                return;
            }
            if (this.variableIds[i] < i4) {
                previous = i;
            }
            i = this.nextIndices[i];
            offset++;
        }
        // Pick a free slot: normally the one after tail; once full, the tail slot if remove marked
        // it -1, otherwise a value past the end that forces a scan or a grow.
        int i5 = this.tail;
        int i6 = i5 + 1;
        if (this.full) {
            int[] iArr3 = this.variableIds;
            if (iArr3[i5] == -1) {
                i6 = this.tail;
            } else {
                i6 = iArr3.length;
            }
        }
        int[] iArr4 = this.variableIds;
        // When capacity remains but tail cannot advance, scan for any slot marked -1 by remove.
        if (i6 >= iArr4.length && this.size < iArr4.length) {
            int i7 = 0;
            while (true) {
                int[] iArr5 = this.variableIds;
                if (i7 >= iArr5.length) {
                    break;
                }
                if (iArr5[i7] == -1) {
                    i6 = i7;
                    break;
                }
                i7++;
            }
        }
        // No free slot: double the capacity and use the first new slot. For example with 8 slots
        // all in use, the arrays grow to 16, tail is set to 7 and the new entry goes into slot 8.
        if (i6 >= iArr4.length) {
            int length = iArr4.length;
            this.hash *= 2;
            this.full = false;
            this.tail = length - 1;
            this.values = Arrays.copyOf(this.values, this.hash);
            this.variableIds = Arrays.copyOf(this.variableIds, this.hash);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.hash);
            i6 = length;
        }
        this.variableIds[i6] = v.id;
        this.values[i6] = value;
        // Link the new slot after previous, or make it the new head when every existing id is
        // larger.
        if (previous != -1) {
            int[] iArr6 = this.nextIndices;
            iArr6[i6] = iArr6[previous];
            iArr6[previous] = i6;
        } else {
            this.nextIndices[i6] = this.head;
            this.head = i6;
        }
        v.usageCount++;
        v.addToRow(this.row);
        this.size++;
        if (!this.full) {
            this.tail++;
        }
        // Clamp tail and switch to reuse mode once it passes the last slot.
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }


    /**
     * Detaches every listed variable from row and resets the list to empty; the slot arrays keep
     * their old contents until later inserts overwrite them.
     */
    @Override // MediaQueue
    public final void clear() {
        int i = this.head;
        int offset = 0;
        while (i != -1 && offset < this.size) {
            SolverVariable solverVariable = ((SolverVariable[]) this.cache.items)[this.variableIds[i]];
            if (solverVariable != null) {
                solverVariable.removeFromRow(this.row);
            }
            i = this.nextIndices[i];
            offset++;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }


    /**
     * Divides every stored coefficient by amount in place; under Java float division an amount of
     * 0 gives infinities or NaN instead of an exception.
     */
    @Override // MediaQueue
    public void divideByAmount(float amount) {
        int i = this.head;
        int offset = 0;
        while (i != -1 && offset < this.size) {
            float[] fArr = this.values;
            fArr[i] = fArr[i] / amount;
            i = this.nextIndices[i];
            offset++;
        }
    }


    /**
     * Coefficient of v, or 0 when v is not listed, so an absent variable reads the same as a zero
     * coefficient.
     */
    @Override // MediaQueue
    public final float get(SolverVariable v) {
        int i = this.head;
        int offset = 0;
        while (i != -1 && offset < this.size) {
            if (this.variableIds[i] == v.id) {
                return this.values[i];
            }
            i = this.nextIndices[i];
            offset++;
        }
        return 0.0f;
    }


    /**
     * Coefficient at position miLocation in ascending id order, counting from head; 0 when the
     * position lies beyond the list.
     */
    @Override // MediaQueue
    public float getValueAt(int miLocation) {
        int i = this.head;
        int offset = 0;
        while (i != -1 && offset < this.size) {
            if (offset == miLocation) {
                return this.values[i];
            }
            i = this.nextIndices[i];
            offset++;
        }
        return 0.0f;
    }

    @Override // MediaQueue
    public int getSize() {
        return this.size;
    }

    /**
     * Variable at position miLocation in id order, fetched from cache.items by its stored id; null
     * when the position lies past the end.
     */
    @Override // MediaQueue
    public SolverVariable getVariable(int miLocation) {
        int i = this.head;
        int offset = 0;
        while (i != -1 && offset < this.size) {
            if (offset == miLocation) {
                return ((SolverVariable[]) this.cache.items)[this.variableIds[i]];
            }
            i = this.nextIndices[i];
            offset++;
        }
        return null;
    }

    @Override // MediaQueue
    public boolean hasVariable(SolverVariable v) {
        int i = this.head;
        if (i == -1) {
            return false;
        }
        int offset = 0;
        while (i != -1 && offset < this.size) {
            if (this.variableIds[i] == v.id) {
                return true;
            }
            i = this.nextIndices[i];
            offset++;
        }
        return false;
    }


    /**
     * Negates every coefficient in place, leaving the order unchanged.
     */
    @Override // MediaQueue
    public void invert() {
        int i = this.head;
        int offset = 0;
        while (i != -1 && offset < this.size) {
            float[] fArr = this.values;
            fArr[i] = fArr[i] * (-1.0f);
            i = this.nextIndices[i];
            offset++;
        }
    }


    /**
     * Sets the coefficient of v, replacing any existing one. Unlike add there is no 0.001
     * threshold: only an exact 0 removes the entry, through remove with removeFromCache true.
     */
    @Override // MediaQueue
    public final void put(SolverVariable v, float value) {
        if (value == 0.0f) {
            remove(v, true);
            return;
        }
        int i = this.head;
        if (i == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = v.id;
            this.nextIndices[0] = -1;
            v.usageCount++;
            v.addToRow(this.row);
            this.size++;
            if (!this.full) {
                int i2 = this.tail + 1;
                this.tail = i2;
                int[] iArr = this.variableIds;
                if (i2 >= iArr.length) {
                    this.full = true;
                    this.tail = iArr.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int offset = 0, previous = -1;
        while (i != -1 && offset < this.size) {
            int i3 = this.variableIds[i];
            int i4 = v.id;
            // An existing entry is overwritten without touching usageCount or its link to row.
            if (i3 == i4) {
                this.values[i] = value;
                return;
            }
            if (this.variableIds[i] < i4) {
                previous = i;
            }
            i = this.nextIndices[i];
            offset++;
        }
        int i5 = this.tail;
        int i6 = i5 + 1;
        if (this.full) {
            int[] iArr2 = this.variableIds;
            if (iArr2[i5] == -1) {
                i6 = this.tail;
            } else {
                i6 = iArr2.length;
            }
        }
        int[] iArr3 = this.variableIds;
        if (i6 >= iArr3.length && this.size < iArr3.length) {
            int i7 = 0;
            while (true) {
                int[] iArr4 = this.variableIds;
                if (i7 >= iArr4.length) {
                    break;
                }
                if (iArr4[i7] == -1) {
                    i6 = i7;
                    break;
                }
                i7++;
            }
        }
        if (i6 >= iArr3.length) {
            int length = iArr3.length;
            this.hash *= 2;
            this.full = false;
            this.tail = length - 1;
            this.values = Arrays.copyOf(this.values, this.hash);
            this.variableIds = Arrays.copyOf(this.variableIds, this.hash);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.hash);
            i6 = length;
        }
        this.variableIds[i6] = v.id;
        this.values[i6] = value;
        if (previous != -1) {
            int[] iArr5 = this.nextIndices;
            iArr5[i6] = iArr5[previous];
            iArr5[previous] = i6;
        } else {
            this.nextIndices[i6] = this.head;
            this.head = i6;
        }
        v.usageCount++;
        v.addToRow(this.row);
        int i8 = this.size + 1;
        this.size = i8;
        if (!this.full) {
            this.tail++;
        }
        int[] iArr6 = this.variableIds;
        // Besides the tail check below, put also enters reuse mode when size reaches capacity.
        if (i8 >= iArr6.length) {
            this.full = true;
        }
        if (this.tail >= iArr6.length) {
            this.full = true;
            this.tail = iArr6.length - 1;
        }
    }


    /**
     * Unlinks v and returns its coefficient, or 0 if v is absent or the list is empty. The slot is
     * marked free with -1 and, once the arrays are full, offered as tail so the next insert reuses
     * it instead of growing.
     */
    @Override // MediaQueue
    public final float remove(SolverVariable v, boolean removeFromCache) {
        int i = this.head;
        if (i == -1) {
            return 0.0f;
        }
        int offset = 0, previous = -1;
        while (i != -1 && offset < this.size) {
            if (this.variableIds[i] == v.id) {
                int i2 = this.head;
                if (i == i2) {
                    this.head = this.nextIndices[i];
                } else {
                    int[] iArr = this.nextIndices;
                    iArr[previous] = iArr[i];
                }
                if (removeFromCache) {
                    v.removeFromRow(this.row);
                }
                v.usageCount--;
                this.size--;
                this.variableIds[i] = -1;
                if (this.full) {
                    this.tail = i;
                }
                return this.values[i];
            }
            int i3 = this.nextIndices[i];
            offset++;
            // Here previous follows every visited node, so at a match it is the direct
            // predecessor.
            previous = i;
            i = i3;
        }
        return 0.0f;
    }

    /**
     * Substitutes solverRow into this row: the coefficient c of its subject is read and the
     * subject removed, then each of its variables is added scaled by c, and c is returned. For
     * example with x at 2 here and a row for x holding y at 3 and z at -1, x disappears, y gains
     * 6, z gains -2 and 2 is returned.
     */
    @Override // MediaQueue
    public float updateFromRow(SolverRow solverRow, boolean isInput) {
        float value = get(solverRow.subject);
        remove(solverRow.subject, isInput);
        MediaQueue mediaQueue = solverRow.variables;
        // The size is read once from the other row's list before its entries are added here.
        int variableSize = mediaQueue.getSize();
        for (int i = 0; i < variableSize; i++) {
            SolverVariable variable = mediaQueue.getVariable(i);
            add(variable, mediaQueue.get(variable) * value, isInput);
        }
        return value;
    }


    /**
     * Renders each entry in id order as an arrow, the value, a colon and the variable from
     * cache.items; an empty list gives an empty string.
     */
    @Override // MediaQueue
    public String toString() {
        int i = this.head;
        String result = "";
        int offset = 0;
        while (i != -1 && offset < this.size) {
            result = StringLayout.newStringBuilder(StringLayout.newStringBuilder(StringUtil2.concat(result, " -> ")).append(this.values[i]).append(" : ").toString())
                    .append(((SolverVariable[]) this.cache.items)[this.variableIds[i]]).toString();
            i = this.nextIndices[i];
            offset++;
        }
        return result;
    }
}
