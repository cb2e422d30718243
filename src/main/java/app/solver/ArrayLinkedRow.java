package app.solver;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.SolverVariable;

import java.util.Arrays;

/**
 * Implements an {@link ArrayRow.ArrayRowVariables} interface using arrays that grow when they are full.
 * <p/>
 * The elements can be indexed by an increasing value from 0 to {@link #getCurrentSize()} - 1 like in a regular
 * array. Internally, a
 * pointer to the next element is stored and provides the non-linear accessibility of the elements.
 * The access time depends on the size of the variables.
 */
public class ArrayLinkedRow implements ArrayRow.ArrayRowVariables {
    /**
     * Coefficients strictly inside (-0.001, 0.001) count as zero. For example, 0.5 + (-0.4996) =
     * 0.0004 is snapped to 0 and the entry is unlinked.
     */
    private static float epsilon = 0.001f;

    int currentSize = 0;
    private int maxSize = 8;
    private SolverVariable candidate = null;
    /**
     * Parallel arrays: slot i holds a variable id, its coefficient and the next slot. Nodes chain
     * in ascending id order, and remove marks a freed slot's id as -1.
     */
    private int[] arrayIndices = new int[maxSize];
    private SolverVariable[] variables = new SolverVariable[maxSize]; // the variable in each slot
    private int[] arrayNextIndices = new int[maxSize];
    private float[] arrayValues = new float[maxSize];
    private int head = -1; // first element of the linked list
    /**
     * Before the arrays fill, last is the highest slot handed out and last + 1 is the next fresh
     * slot. Afterwards it points at the most recently freed slot, the first candidate for reuse.
     */
    private int last = -1;
    private boolean didFillOnce = false; // set once the slots have been filled up
    private final ArrayRow row;
    protected final LinearSystem system;

    ArrayLinkedRow(ArrayRow row, LinearSystem system) {
        this.row = row;
        this.system = system;
    }

    /**
     * Return the current size of the row.
     *
     * @return number of variables in this row.
     */
    @Override
    public int getCurrentSize() {
        return currentSize;
    }

    /**
     * Add a value to a variable of the row. If the variable is already in the row, the values are
     * summed and the variable is removed once the sum is 0.
     *
     * @param variable The variable to be added.
     * @param value Value of the variable.
     * @param readd True to also detach the variable from the row when it gets removed.
     */
    @Override
    public void add(SolverVariable variable, float value, boolean readd) {
        if (!(value > -epsilon && value < epsilon)) { // values close to 0 are ignored

            // Empty row: the first entry always goes in slot 0 and becomes the head.
            if (head == -1) {
                head = 0;
                arrayValues[head] = value;
                arrayIndices[head] = variable.id;
                variables[head] = variable;
                arrayNextIndices[head] = -1;
                variable.usageInRowCount++;
                variable.addToRow(row);
                currentSize++;

                if (!didFillOnce) {
                    last++;
                    if (last >= arrayIndices.length) {
                        didFillOnce = true;
                        last = arrayIndices.length - 1;
                    }
                }
                return;
            }

            int current = head;
            int previous = -1;
            // Walks at most currentSize nodes from the head, so the count, not only the -1
            // terminator, bounds every traversal.
            for (int i = 0; current != -1 && (i < currentSize); i++) {
                if (arrayIndices[current] == variable.id) {
                    float sum = arrayValues[current] + value;
                    if (sum > -epsilon && sum < epsilon) {
                        sum = 0;
                    }
                    arrayValues[current] = sum;

                    // A sum that cancels unlinks the node. With readd set, the variable also drops
                    // its link to this row.
                    if (sum == 0) {
                        if (current == head) {
                            head = arrayNextIndices[current];
                        } else {
                            arrayNextIndices[previous] = arrayNextIndices[current];
                        }
                        if (readd) {
                            variable.removeFromRow(row);
                        }
                        if (this.didFillOnce) {
                            this.last = current;

                        }
                        variable.usageInRowCount--;
                        currentSize--;
                    }
                    return;
                } else if (arrayIndices[current] < variable.id) {
                    previous = current;
                }
                current = arrayNextIndices[current];
            }
            int availableIndex;
            // In reuse mode, last is taken only if it was freed; otherwise the arrays count as
            // full. Before that, the next untouched slot is used.
            if (this.didFillOnce) {
                availableIndex = arrayIndices[last] != -1 ? arrayIndices.length : last;
            } else {
                availableIndex = last + 1;
            }
            // If the row has room but no obvious slot, the first slot marked -1 is taken.
            if (availableIndex >= arrayIndices.length && currentSize < arrayIndices.length) {
                for (int i = 0; i < arrayIndices.length; i++) {
                    if (arrayIndices[i] == -1) {
                        availableIndex = i;
                        break;
                    }
                }
            }

            int availableCurrent = availableIndex;
            // Still no slot: capacity doubles, e.g. 8 to 16. The entry lands at the old length 8,
            // and reuse mode ends so later inserts take 9, 10, and so on.
            if (availableCurrent >= arrayIndices.length) {
                availableCurrent = arrayIndices.length;
                this.maxSize *= 2;
                this.didFillOnce = false;
                last = availableCurrent - 1;
                arrayValues = Arrays.copyOf(arrayValues, maxSize);
                arrayIndices = Arrays.copyOf(arrayIndices, maxSize);
                variables = Arrays.copyOf(variables, maxSize);
                arrayNextIndices = Arrays.copyOf(arrayNextIndices, maxSize);
            }
            arrayIndices[availableCurrent] = variable.id;
            variables[availableCurrent] = variable;
            arrayValues[availableCurrent] = value;
            // Linked after its smaller-id neighbour, or as the new head when no id is smaller.
            if (previous != -1) {
                arrayNextIndices[availableCurrent] = arrayNextIndices[previous];
                arrayNextIndices[previous] = availableCurrent;
            } else {
                arrayNextIndices[availableCurrent] = head;
                head = availableCurrent;
            }
            variable.usageInRowCount++;
            variable.addToRow(row);
            currentSize++;
            if (!this.didFillOnce) {
                last++;
            }
            // Running past the end switches to reuse mode with last clamped to the final slot.
            if (last >= arrayIndices.length) {
                this.didFillOnce = true;
                last = arrayIndices.length - 1;
            }

            return;

        }
    }

    /**
     * Return the variable at the given index in the row.
     *
     * @param index Index of the variable
     * @return variable at the specified index.
     */
    @Override
    public SolverVariable getVariable(int index) {
        // Index is the position in id order, not the slot. Each call walks from the head and
        // returns null past the end.
        int current = head;
        for (int i = 0; current != -1 && (i < currentSize); i++) {
            if (i == index) {
                return variables[current];
            }
            current = arrayNextIndices[current];
        }
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public final void clear() {
        // Detaches each variable from this row. Slot contents stay, but resetting head, last and
        // didFillOnce makes the next add start again at slot 0.
        int current = head;
        for (int i = 0; current != -1 && (i < currentSize); i++) {
            SolverVariable variable = variables[current];
            if (variable != null) {
                variable.removeFromRow(row);
            }
            current = arrayNextIndices[current];
        }
        head = -1;
        last = -1;
        this.didFillOnce = false;
        currentSize = 0;
    }

    /**
     * Check if the row contains a specified variable.
     *
     * @param variable Specified variable to check against
     * @return True if the variable is in the row.
     */
    @Override
    public boolean contains(SolverVariable variable) {
        int current = head;
        if (current == -1) {
            return false;
        }
        for (int i = 0; current != -1 && (i < currentSize); i++) {
            if (arrayIndices[current] == variable.id) {
                return true;
            }
            current = arrayNextIndices[current];
        }
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public void invert() {
        int current = head;
        for (int i = 0; current != -1 && (i < currentSize); i++) {
            arrayValues[current] *= -1;
            current = arrayNextIndices[current];
        }
    }

    /**
     * Return the value at the given index in the row.
     *
     * @param index Index of the value.
     * @return value at the given index.
     */
    @Override
    public float getVariableValue(int index) {
        int current = head;
        for (int i = 0; current != -1 && (i < currentSize); i++) {
            if (i == index) {
                return arrayValues[current];
            }
            current = arrayNextIndices[current];
        }
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public float use(ArrayRow row, boolean readd) {
        // Substitutes row's definition for its variable. With coefficient 2 here and row terms 3·y
        // and 1·z, the variable is removed and 6·y and 2·z are added, merging with existing terms.
        float value = get(row.getKey());
        remove(row.getKey(), readd);
        ArrayRow.ArrayRowVariables variables = row.variables;
        int count = variables.getCurrentSize();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = variables.getVariable(i);
            add(variable, variables.get(variable) * value, readd);
        }
        return value;
    }

    /**
     * Set the value of the specified variable in the row; a value of 0 removes the variable.
     *
     * @param v         The variable to be filled.
     * @param value     The value of the variable.
     */
    @Override
    public final void put(SolverVariable v, float value) {
        // Only an exact 0 removes. Unlike add, tiny nonzero values are stored as given, and an
        // existing coefficient is replaced rather than summed.
        if (value == 0) {
            remove(v, true);
            return;
        }
        int current = head;
        if (current == -1) {
            head = 0;
            arrayValues[head] = value;
            arrayIndices[head] = v.id;
            variables[head] = v;
            arrayNextIndices[head] = -1;
            v.usageInRowCount++;
            v.addToRow(row);
            currentSize++;

            if (!this.didFillOnce) {
                last++;
                if (last >= arrayIndices.length) {
                    this.didFillOnce = true;
                    last = arrayIndices.length - 1;
                }
            }
            return;
        }

        int previous = -1;
        for (int i = 0; current != -1 && (i < currentSize); i++) {
            if (arrayIndices[current] == v.id) {
                arrayValues[current] = value;
                return;
            }
            if (arrayIndices[current] < v.id) {
                previous = current;
            }
            current = arrayNextIndices[current];
        }
        int availableIndex;
        if (this.didFillOnce) {
            availableIndex = arrayIndices[last] != -1 ? arrayIndices.length : last;
        } else {
            availableIndex = last + 1;
        }
        if (availableIndex >= arrayIndices.length && currentSize < arrayIndices.length) {
            for (int i = 0; i < arrayIndices.length; i++) {
                if (arrayIndices[i] == -1) {
                    availableIndex = i;
                    break;
                }
            }
        }

        int availableCurrent = availableIndex;
        if (availableCurrent >= arrayIndices.length) {
            availableCurrent = arrayIndices.length;
            this.maxSize *= 2;
            this.didFillOnce = false;
            last = availableCurrent - 1;
            arrayValues = Arrays.copyOf(arrayValues, maxSize);
            arrayIndices = Arrays.copyOf(arrayIndices, maxSize);
            variables = Arrays.copyOf(variables, maxSize);
            arrayNextIndices = Arrays.copyOf(arrayNextIndices, maxSize);
        }
        arrayIndices[availableCurrent] = v.id;
        variables[availableCurrent] = v;
        arrayValues[availableCurrent] = value;
        if (previous != -1) {
            arrayNextIndices[availableCurrent] = arrayNextIndices[previous];
            arrayNextIndices[previous] = availableCurrent;
        } else {
            arrayNextIndices[availableCurrent] = head;
            head = availableCurrent;
        }
        v.usageInRowCount++;
        v.addToRow(row);
        currentSize++;
        if (!this.didFillOnce) {
            last++;
        }
        // A full row also enters reuse mode, so the next insert first checks last for a freed
        // slot.
        if (currentSize >= arrayIndices.length) {
            this.didFillOnce = true;
        }
        if (last >= arrayIndices.length) {
            this.didFillOnce = true;
            last = arrayIndices.length - 1;
        }
    }

    /** {@inheritDoc} */
    @Override
    public final float get(SolverVariable v) {
        int current = head;
        for (int i = 0; current != -1 && (i < currentSize); i++) {
            if (arrayIndices[current] == v.id) {
                return arrayValues[current];
            }
            current = arrayNextIndices[current];
        }
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public final float remove(SolverVariable variable, boolean readd) {
        // Clears the candidate when it is this variable, even if the variable is not in the row.
        if (candidate == variable) {
            candidate = null;
        }
        int current = head;
        if (current == -1) {
            return 0;
        }
        int previous = -1;
        for (int i = 0; current != -1 && (i < currentSize); i++) {
            if (arrayIndices[current] == variable.id) {
                if (current == head) {
                    head = arrayNextIndices[current];
                } else {
                    arrayNextIndices[previous] = arrayNextIndices[current];
                }
                if (readd) {
                    variable.removeFromRow(row);
                }
                variable.usageInRowCount--;
                currentSize--;
                // -1 marks the slot free for the reuse scan. Its coefficient is still read for the
                // return value.
                arrayIndices[current] = -1;
                if (this.didFillOnce) {
                    last = current;
                }
                return arrayValues[current];
            }
            previous = current;
            current = arrayNextIndices[current];
        }
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void divideByAmount(float value) {
        int current = head;
        for (int i = 0; current != -1 && (i < currentSize); i++) {
            arrayValues[current] /= value;
            current = arrayNextIndices[current];
        }
    }

    @Override
    public int indexOf(SolverVariable variable) {
        int current = head;
        for (int i = 0; current != -1 && (i < currentSize); i++) {
            if (arrayIndices[current] == variable.id) {
                return current;
            }
            current = arrayNextIndices[current];
        }
        return -1;
    }

    @Override
    public void display() {
        System.out.print("{ " + this + " }");
    }

    @Override
    public int sizeInBytes() {
        return 3 * (arrayValues.length * 4) + variables.length * 4;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        String result = "";
        int current = head;
        for (int i = 0; current != -1 && (i < currentSize); i++) {
            result += " -> ";
            result += arrayValues[current] + " : ";
            result += variables[current];
            current = arrayNextIndices[current];
        }
        return result;
    }
}
