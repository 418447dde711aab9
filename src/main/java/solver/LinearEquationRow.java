/*
 * Stores one sparse solver row as a linked list threaded through three parallel arrays,
 * variableIds, values and nextIndices, with head as the first slot and -1 ending the list. An
 * insert links the new entry after the last visited entry with a smaller id, which keeps the ids
 * in ascending order. Free slots are found through lastIndex and the full flag, slots that
 * removeVariable marks -1 are reused, and the arrays double in size when no slot is left. Inserts
 * raise the variable's usageCount and register this row with it, while unlinks through add or
 * removeVariable lower usageCount.
 */
package solver;

import java.util.Arrays;

public final class LinearEquationRow implements SolverRow.RowVariables {

	/**
	 * size counts linked entries; every traversal stops after size steps, even if the links run
	 * on.
	 */
	public int size = 0;
	public int capacity = 8;
	public int[] variableIds = new int[capacity];
	public int[] nextIndices = new int[capacity];
	public float[] values = new float[capacity];
	public int head = -1;
	/**
	 * lastIndex is the latest slot handed out; once full is set, lastIndex instead points at a
	 * freed slot to reuse.
	 */
	public int lastIndex = -1;
	public boolean full = false;
	public final SolverRow system;
	public final VariableCache variables;

	public LinearEquationRow(SolverRow system, VariableCache variables) {
		this.system = system;
		this.variables = variables;
	}

	@Override
	public final void clear() {
		// Detaches each linked variable from the owning row and then resets the list; array
		// contents and usageCount are left as they are.
		int current = this.head;
		int index = 0;
		while (current != -1 && index < this.size) {
			Variable variable = this.variables.indexedVariables[variableIds[current]];
			if (variable != null) {
				variable.removeFromRow(this.system);
			}
			current = this.nextIndices[current];
			index++;
		}
		this.head = -1;
		this.lastIndex = -1;
		this.full = false;
		this.size = 0;
	}

	@Override
	public final void putValue(Variable variable, float value) {
		// A zero coefficient removes the variable instead of storing it.
		if (value == 0) {
			removeVariable(variable, true);
			return;

		} else if (head == -1) {
			// The first entry of an empty list goes into slot 0.
			this.head = 0;
			this.values[head] = value;
			this.variableIds[head] = variable.id;
			this.nextIndices[head] = -1;
			variable.usageCount++;
			variable.addToRow(system);
			this.size++;
			if (!this.full) {
				this.lastIndex++;
				if (this.lastIndex >= this.variableIds.length) {
					this.full = true;
					this.lastIndex = this.variableIds.length - 1;
				}
			}
			return;
		}

		// search for the variable in this array, set its value if present
		// otherwise add new entry
		int current = head;
		int index = 0;
		int mostRecent = -1;
		while (current != -1 && index < this.size) {
			int valObjectId = this.variableIds[current];
			int variableId = variable.id;
			// An existing entry is overwritten in place; its count and row membership stay
			// unchanged.
			if (valObjectId == variableId) {
				this.values[current] = value;
				return;

			} else if (this.variableIds[current] < variableId) {
				// mostRecent ends as the last entry with a smaller id, which is the node the new
				// entry will follow.
				mostRecent = current;
			}
			current = this.nextIndices[current];
			index++;
		}

		// ensure we can write in the current arrays
		int next = lastIndex + 1;
		// When full, the slot at lastIndex is reused only if it was freed (-1); otherwise the code
		// forces the fallback search below.
		if (this.full) {
			if (this.variableIds[this.lastIndex] != -1) {
				next = this.variableIds.length;
			} else {
				next = lastIndex;
			}
		}

		if (next >= this.variableIds.length) {
			// Scans for a freed slot only when fewer entries are linked than the array holds.
			if (this.size < this.variableIds.length) {
				for (int i = 0; i < this.variableIds.length; i++) {
					if (this.variableIds[i] == -1) {
						next = i;
						break;
					}
				}
			}
		}
		// With no free slot, the capacity doubles. Example: 8 slots all in use give next 8 and
		// capacity 16, and lastIndex 7 becomes 8 after the insert.
		if (next >= this.variableIds.length) {
			next = this.variableIds.length;
			this.capacity *= 2;
			this.full = false;
			this.lastIndex = next - 1;
			this.values = Arrays.copyOf(this.values, this.capacity);
			this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
			this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
		}
		// Insert in empty space
		this.variableIds[next] = variable.id;
		this.values[next] = value;
		// Links the new entry after its predecessor, or makes it the new head when every existing
		// id is larger.
		if (mostRecent != -1) {
			this.nextIndices[next] = this.nextIndices[mostRecent];
			this.nextIndices[mostRecent] = next;

		} else {
			this.nextIndices[next] = head;
			this.head = next;
		}
		variable.usageCount++;
		variable.addToRow(this.system);
		this.size++;
		if (!this.full) {
			this.lastIndex++;
		}
		if (this.size >= this.variableIds.length) {
			this.full = true;
		}
		if (lastIndex >= this.variableIds.length) {
			this.full = true;
			this.lastIndex = this.variableIds.length - 1;
		}
	}

	@Override
	public final void add(Variable variable, float value, boolean removeFromDefinition) {
		// Coefficients within 0.001 of zero are dropped as numerical noise.
		if ((value > -0.001f && value < 0.001f)) {
			return;
		}

		if (head == -1) {
			this.head = 0;
			this.values[head] = value;
			this.variableIds[head] = variable.id;
			this.nextIndices[head] = -1;
			variable.usageCount++;
			variable.addToRow(this.system);
			this.size++;
			if (!this.full) {
				this.lastIndex++;
				if (this.lastIndex >= this.variableIds.length) {
					this.full = true;
					this.lastIndex = this.variableIds.length - 1;
				}
			}
			return;
		}

		// search for the variable in this array, add to its value if present
		// otherwise add new entry
		int current = head;
		int index = 0;
		int mostRecent = -1;
		while (current != -1 && index < this.size) {
			int valObjectId = this.variableIds[current];
			int variableId = variable.id;
			if (valObjectId == variableId) {
				// Sums inside ±0.001 snap to zero and unlink the entry; for example, 0.5 plus
				// -0.4995 gives 0.0005, which becomes 0.
				float currentValue = this.values[current] + value;
				if (currentValue > -0.001f && currentValue < 0.001f) {
					currentValue = 0;
				}
				this.values[current] = currentValue;
				if (currentValue == 0) {
					if (current == head) {
						head = this.nextIndices[current];

					} else {
						// mostRecent is the predecessor here because the list is kept in ascending
						// id order.
						this.nextIndices[mostRecent] = this.nextIndices[current];
					}
					if (removeFromDefinition) {
						variable.removeFromRow(this.system);
					}

					if (this.full) {
						this.lastIndex = current;
					}
					variable.usageCount--;
					this.size--;
				}
				return;

			} else if (this.variableIds[current] < variableId) {
				mostRecent = current;
			}
			current = this.nextIndices[current];
			index++;
		}

		// ensure we can write in the current arrays
		// additionally find a free spot
		int next = this.lastIndex + 1;
		if (this.full) {
			if (this.variableIds[this.lastIndex] != -1) {
				next = this.variableIds.length;
			} else {
				next = this.lastIndex;
			}
		}

		if (next >= this.variableIds.length) {
			if (this.size < this.variableIds.length) {
				for (int i = 0; i < this.variableIds.length; i++) {
					if (this.variableIds[i] == -1) {
						next = i;
						break;
					}
				}
			}
		}
		if (next >= this.variableIds.length) {
			next = this.variableIds.length;
			this.capacity *= 2;
			this.full = false;
			this.lastIndex = next - 1;
			this.values = Arrays.copyOf(this.values, this.capacity);
			this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
			this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
		}
		this.variableIds[next] = variable.id;
		this.values[next] = value;
		if (mostRecent != -1) {
			this.nextIndices[next] = this.nextIndices[mostRecent];
			this.nextIndices[mostRecent] = next;

		} else {
			this.nextIndices[next] = head;
			this.head = next;
		}
		variable.usageCount++;
		variable.addToRow(this.system);
		this.size++;
		if (!this.full) {
			this.lastIndex++;
		}
		if (lastIndex >= this.variableIds.length) {
			this.full = true;
			this.lastIndex = this.variableIds.length - 1;
		}
	}

	/**
	 * Substitutes the definition's variable. If this row holds x with 2 and the definition's terms
	 * are y with 3 and z with -1, then x is removed and 6·y and -2·z are merged in through add,
	 * where they may cancel existing terms. The method returns 2, the removed coefficient.
	 */
	@Override
	public final float updateFromRow(SolverRow definition, boolean removeFromDefinition) {
		float count = valueOf(definition.variable);
		removeVariable(definition.variable, removeFromDefinition);
		SolverRow.RowVariables row = definition.rowVariables;
		int rowSize = row.getCurrentSize();
		for (int index = 0; index < rowSize; index++) {
			Variable variable = row.getVariableAt(index);
			add(variable, row.valueOf(variable) * count, removeFromDefinition);
		}
		return count;
	}

	/**
	 * Returns 0 for a variable that is not in the row.
	 */
	@Override
	public final float valueOf(Variable variable) {
		int current = head;
		int index = 0;
		while (current != -1 && index < this.size) {
			if (this.variableIds[current] == variable.id) {
				return values[current];
			}
			current = this.nextIndices[current];
			index++;
		}
		return 0;
	}

	/**
	 * The index counts positions along the list, not array slots; an index out of range gives
	 * null.
	 */
	@Override
	public final Variable getVariableAt(int index) {
		int current = head;
		int nextIndex = 0;
		while (current != -1 && nextIndex < this.size) {
			if (nextIndex == index) {
				return this.variables.indexedVariables[variableIds[current]];
			}
			current = this.nextIndices[current];
			nextIndex++;
		}
		return null;
	}

	@Override
	public final void negate() {
		int current = head;
		int index = 0;
		while (current != -1 && index < this.size) {
			this.values[current] *= -1;
			current = this.nextIndices[current];
			index++;
		}
	}

	/**
	 * Same positional walk as getVariableAt; an index out of range gives 0.
	 */
	@Override
	public final float getValueAt(int index) {
		int current = head;
		int nextIndex = 0;
		while (current != -1 && nextIndex < this.size) {
			if (nextIndex == index) {
				return values[current];
			}
			current = this.nextIndices[current];
			nextIndex++;
		}
		return 0;
	}

	@Override
	public final int getCurrentSize() {
		return this.size;
	}

	/**
	 * Unlinks the variable, marks its slot -1 for reuse and returns its coefficient, or 0 if it is
	 * absent. While full, lastIndex points at the freed slot, so the next insert fills it.
	 */
	@Override
	public final float removeVariable(Variable variable, boolean removeFromDefinition) {
		int current = head;
		if (current == -1) {
			return 0;
		}
		int index = 0;
		int prev = -1;
		while (current != -1 && index < this.size) {
			if (this.variableIds[current] == variable.id) {
				if (current == head) {
					head = this.nextIndices[current];

				} else {
					this.nextIndices[prev] = this.nextIndices[current];
				}
				if (removeFromDefinition) {
					variable.removeFromRow(this.system);
				}
				variable.usageCount--;
				this.size--;
				this.variableIds[current] = -1;
				if (this.full) {
					this.lastIndex = current;
				}
				return this.values[current];
			}
			prev = current;
			current = this.nextIndices[current];
			index++;
		}
		return 0;
	}

	@Override
	public final void divideBy(float value) {
		int current = head;
		int index = 0;
		while (current != -1 && index < size) {
			this.values[current] /= value;
			current = this.nextIndices[current];
			index++;
		}
	}

	/**
	 * Lists the entries in list order, each as " -> value : variable".
	 */
	@Override
	public final String toString() {
		String result = "";
		int current = head;
		int index = 0;
		while (current != -1 && index < this.size) {
			StringBuilder builder = new StringBuilder().append(result);
			builder.append(" -> ");
			builder = new StringBuilder().append(builder.toString());
			builder.append(this.values[current]).append(" : ");
			result = builder.toString();
			builder = new StringBuilder().append(result);
			builder.append(this.variables.indexedVariables[this.variableIds[current]]);
			result = builder.toString();
			current = this.nextIndices[current];
			index++;
		}
		return result;
	}

	@Override
	public final boolean hasVariable(Variable variable) {
		int current = head;
		if (current == -1) {
			return false;
		}
		int index = 0;
		while (current != -1 && index < this.size) {
			if (this.variableIds[current] == variable.id) {
				return true;
			}
			current = this.nextIndices[current];
			index++;
		}
		return false;
	}
}
