/*
 * Holds a goal row as a constant plus the first size entries of variables2. Each variable carries
 * nine float slots, which are compared from slot 8 downward, and inSolver marks whether the
 * variable is in the list. updateFromRow substitutes another row's subject into this goal,
 * chooseSubject picks a variable from it, and addVariable and removeVariable keep the list and the
 * inSolver flags in step.
 */
package unnamed;

import java.util.Arrays;

public class SimplexSolver extends SolverRow {
   public SolverVariable[] variables2 = new SolverVariable[128];
   public SolverVariable[] sortBuffer = new SolverVariable[128];
   public int size = 0;
   public SortableEntry cursor = new SortableEntry(this, this);

	public SimplexSolver(final MetadataSource cache) {
		super(cache);
	}

	@Override
	public void addSingleError(final SolverVariable variable) {
		this.cursor.entry = variable;
		Arrays.fill(variable.values, 0.0F);
		// Makes the values a unit vector: index 2 gives 1.0 in slot 2 and 0.0 in every other slot.
		variable.values[variable.index] = 1.0F;
		this.addVariable(variable);
	}

	@Override
	public void clear() {
		// Only size and constant are reset; old references stay in the arrays beyond size, where
		// no loop reads them.
		this.size = 0;
		this.constant = 0.0F;
	}

	@Override
	public SolverVariable chooseSubject(final LinearSystem system, final boolean[] avoid) {
		int chosen = -1;

		for(int index = 0; index < this.size; ++index) {
			final SolverVariable[] variables = this.variables2;
			final SolverVariable variable = variables[index];
			if (!avoid[variable.id]) {
				this.cursor.entry = variable;
				boolean accept = false;
				if (chosen == -1) {
					// the first candidate is taken when its highest non-zero entry is negative
					for(int slot = 8; slot >= 0; --slot) {
						final float value = this.cursor.entry.values[slot];
						if (value > 0.0F) {
							break;
						}

						if (value < 0.0F) {
							accept = true;
							break;
						}
					}
				} else {
					// later candidates replace the chosen one when smaller at the highest differing entry
					final SolverVariable current = variables[chosen];

					for(int slot = 8; slot >= 0; --slot) {
						final float currentValue = current.values[slot];
						final float value = this.cursor.entry.values[slot];
						if (value == currentValue) {
							continue;
						}

						// For example, if the chosen variable has slot 8 = 0 and slot 7 = -2, a
						// candidate with slot 8 = 0 and slot 7 = -3 replaces it.
						if (value < currentValue) {
							accept = true;
						}

						break;
					}
				}

				if (accept) {
					chosen = index;
				}
			}
		}

		if (chosen == -1) {
			// Null means no live variable outside avoid had a negative highest non-zero slot.
			return null;
		} else {
			return this.variables2[chosen];
		}
	}

	@Override
	public boolean isEmpty() {
		return this.size == 0;
	}

	@Override
	public void updateFromRow(final LinearSystem system, final SolverRow row, final boolean flag) {
		final SolverVariable subject = row.subject;
		// A row without a subject leaves this goal unchanged.
		if (subject == null) {
			return;
		} else {
			final MediaQueue storage = row.storage;
			final int count = storage.currentSize();

			for(int i = 0; i < count; ++i) {
				final SolverVariable variable = storage.variableAt(i);
				final float factor = storage.valueAt(i);
				this.cursor.entry = variable;
				boolean update;
				int slot;
				// A variable already in the goal gets factor times the subject's slots added, and
				// any slot below 1.0E-4 in magnitude becomes 0; for example, 0.3 - 0.29995 becomes
				// 0. The variable is removed if all nine slots end up zero.
				if (this.cursor.entry.inSolver) {
					update = true;

					for(slot = 0; slot < 9; ++slot) {
						final float[] values = this.cursor.entry.values;
						values[slot] += factor * subject.values[slot];
						if (Math.abs(this.cursor.entry.values[slot]) < 1.0E-4F) {
							values[slot] = 0.0F;
						} else {
							update = false;
						}
					}

					if (update) {
						this.cursor.owner.removeVariable(this.cursor.entry);
					}

					update = false;
				} else {
					// A variable not yet in the goal takes the subject's slots scaled by factor,
					// with tiny products zeroed, and is then added.
					for(slot = 0; slot < 9; ++slot) {
						final float subjectValue = subject.values[slot];
						if (subjectValue != 0.0F) {
							float product = subjectValue * factor;
							if (Math.abs(product) < 1.0E-4F) {
								product = 0.0F;
							}

							this.cursor.entry.values[slot] = product;
						} else {
							this.cursor.entry.values[slot] = 0.0F;
						}
					}

					update = true;
				}

				if (update) {
					this.addVariable(variable);
				}

				final float constant = this.constant;
				this.constant = row.constant * factor + constant;
			}

			// Finally the subject leaves the goal, because the row's terms now stand in its place.
			this.removeVariable(subject);
			return;
		}
	}

	public final void addVariable(final SolverVariable variable) {
		// When the array is full, variables2 doubles and sortBuffer is sized to twice the new
		// length.
		if (this.size + 1 > this.variables2.length) {
			final SolverVariable[] oldVariables = this.variables2;
			this.variables2 = Arrays.copyOf(oldVariables, oldVariables.length * 2);
			final SolverVariable[] grown = this.variables2;
			this.sortBuffer = Arrays.copyOf(grown, grown.length * 2);
		}

		this.variables2[this.size] = variable;
		++this.size;
		if (this.size > 1 && this.variables2[this.size - 1].id > variable.id) {
			for(int i = 0; i < this.size; ++i) {
				this.sortBuffer[i] = this.variables2[i];
			}

			Arrays.sort(this.sortBuffer, 0, this.size, new VariableComparator(this));

			for(int i = 0; i < this.size; ++i) {
				this.variables2[i] = this.sortBuffer[i];
			}
		}

		// Marks the variable as present and registers this row with it through addRow.
		variable.inSolver = true;
		variable.addRow(this);
	}

	public final void removeVariable(final SolverVariable variable) {
		for(int i = 0; i < this.size; ++i) {
			// Matches by identity and shifts later entries left by one, keeping their order; if
			// the variable is absent, nothing happens and its flag is unchanged.
			if (this.variables2[i] == variable) {
				while(i < this.size - 1) {
					final SolverVariable[] variables = this.variables2;
					variables[i] = variables[i + 1];
					++i;
				}

				--this.size;
				variable.inSolver = false;
				return;
			}
		}
	}

	@Override
	public String toString() {
		String text = TwoStringBuilder.of("", " goal -> (").append(this.constant).append(") : ").toString();

		for(int i = 0; i < this.size; ++i) {
			this.cursor.entry = this.variables2[i];
			text = OneStringBuilder.of(text).append(this.cursor).append(" ").toString();
		}

		return text;
	}
}
