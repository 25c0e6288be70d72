package unnamed;

import java.util.ArrayList;

/**
 * A row of the equation system: an optional subject, a constant and coefficient terms in storage.
 * With no subject, a zero constant and no terms, the row is empty.
 */
public class SolverRow {
    public SystemVariable subject = null;
    public float constant = 0;
    public ArrayList variables = new ArrayList<>();
    public boolean done = false;
    public MediaQueue storage;

    public SolverRow(MetadataSource cache) {
        storage = new LinkedRowVariables(this, cache);
    }

    public SolverRow createRowCentering(SystemVariable a, SystemVariable b,
                                        SystemVariable x, SystemVariable y,
                                        float margin) {
        // This adds x and y at 0.5 and a and b at -0.5, so the terms give the midpoint of x and y
        // minus the midpoint of a and b. For x=10, y=30, a=0, b=20, the terms sum to 20-10=10. The
        // constant is -margin.
        storage.add(x, 0.5f);
        storage.add(y, 0.5f);
        storage.add(a, -0.5f);
        storage.add(b, -0.5f);
        constant = -margin;
        return this;
    }

    public SystemVariable chooseSubject(EquationSystem system, boolean[] marked) {
        // The system is not used. This returns null when no term qualifies.
        SystemVariable retval = pickPivot(marked, null);
        return retval;
    }

    public boolean isEmpty() {
        return subject == null && constant == 0 && storage.size() == 0;
    }

    /**
     * Returns true if the variable is used at most once.
     *
     * @param variable the variable to test
     * @return true if the usage count is at most one
     */
    public final boolean isSimpleVariable(SystemVariable variable) {
        if (variable.usageCount <= 1) {
            return true;
        }
        return false;
    }

    /**
     * Given a boolean array of excluded variable, it iterates the element of the row
     * in order to find the best variable to pivot
     *
     * @param exclude a list of boolean to not take into account
     * @return the best variable to pivot
     */
    public final SystemVariable pickPivot(boolean[] exclude, SystemVariable forbidden) {
        // Only negative coefficients on variables of type 3 or 4 are candidates, and the most
        // negative one wins. On a tie the earlier term is kept. This returns null when nothing
        // qualifies.
        int end = storage.size();
        SystemVariable retval = null;
        float min = 0f;
        for (int i = 0; i < end; i++) {
            float value = storage.valueAt(i);
            if (value < 0f) {
                SystemVariable v = storage.variableAt(i);
                // exclude is indexed by variable id, so it must be longer than every id in the
                // row.
                if (exclude != null && exclude[v.id]) {
                    continue;
                }
                if (v == forbidden) {
                    continue;
                }
                if (v.type == 3 || v.type == 4) {
                    if (value < min) {
                        min = value;
                        retval = v;
                    }
                }
            }
        }
        return retval;
    }

    /**
     * Makes the given variable the subject of the row and normalizes the row by its coefficient.
     *
     * @param v the new subject
     */
    public void setPivot(SystemVariable v) {
        // The old subject goes back into the terms with coefficient -1, and its index is reset to
        // -1.
        if (subject != null) {
            storage.add(subject, -1);
            subject.index = -1;
            subject = null;

        }
        // The row is normalized by the negated coefficient of v. If v has -2 and the constant is
        // 6, value is 2, the constant becomes 3 and every other coefficient is halved. A value of
        // 1 skips the division.
        float value = storage.removeVariable(v, true) * -1;
        subject = v;
        if (value == 1) {
            return;
        }
        constant /= value;
        storage.divideByValue(value);
    }

    /**
     * Update the row to replace the variable by it's definition
     *
     * @param system the system needing the new definition
     * @param v      the variable to expand
     * @param removeFromDefinition if true, the row is also registered on the variable
     */
    public void updateFromVariable(EquationSystem system, SystemVariable v, boolean removeFromDefinition) {
        // Only restricted variables are substituted. The coefficient times v's value is folded
        // into the constant: coefficient 3 and value 4 add 12.
        if (!v.restricted) {
            return;
        }
        float amount = storage.coefficientOf(v);
        constant += amount * v.value;
        storage.removeVariable(v, removeFromDefinition);
        if (removeFromDefinition) {
            v.addToRow(this);
        }
        // A row left with no terms is marked done and flags the system as changed.
        if (storage.size() == 0) {
            done = true;
            system.changed = true;
        }
    }

    /**
     * Update the row to replace all references to the variable by its definition
     *
     * @param system   the system needing expansion
     * @param definition the definition of a variable to expand
     */
    public void updateFromRow(EquationSystem system, SolverRow definition, boolean removeFromDefinition) {
        // addRow returns the multiplier applied to the definition, so its constant is scaled by
        // the same amount. definition.subject must be non-null when removeFromDefinition is true.
        float amount = storage.addRow(definition, removeFromDefinition);
        constant += definition.constant * amount;
        if (removeFromDefinition) {
            definition.subject.addToRow(this);
        }
        // Unlike updateFromVariable, this marks the row done only when it has a subject.
        if (subject != null && storage.size() == 0) {
            done = true;
            system.changed = true;
        }
    }

    public SolverRow createRowGreaterThan(SystemVariable variableA, SystemVariable variableB,
                                          SystemVariable slack, int margin) {
        // A negative margin flips every sign and stores its magnitude. Margin -5 gives constant 5
        // with a +1, b -1, slack -1. A margin of 0 leaves the existing constant untouched.
        boolean wasNegative = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                wasNegative = true;
            }
            this.constant = margin;
        }
        if (!wasNegative) {
            storage.add(variableA, -1);
            storage.add(variableB, 1);
            storage.add(slack, 1);
        } else {
            storage.add(variableA, 1);
            storage.add(variableB, -1);
            storage.add(slack, -1);
        }
        return this;
    }

    public SolverRow createRowLowerThan(SystemVariable variableA, SystemVariable variableB,
                                        SystemVariable slack, int margin) {
        // This matches createRowGreaterThan except that the slack coefficient has the opposite
        // sign.
        boolean wasNegative = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                wasNegative = true;
            }
            this.constant = margin;
        }
        if (!wasNegative) {
            storage.add(variableA, -1);
            storage.add(variableB, 1);
            storage.add(slack, -1);
        } else {
            storage.add(variableA, 1);
            storage.add(variableB, -1);
            storage.add(slack, 1);
        }
        return this;
    }

    public void addSingleError(SystemVariable error) {
        // strength levels 2 to 5 scale the error weight
        float amount = 1;
        // Strength 1 or any value outside 2 to 5 keeps weight 1. Each level up multiplies the
        // weight by 1000.
        if (error.strength != 1) {
            if (error.strength == 2) {
                amount = 1000;

            } else if (error.strength == 3) {
                amount = 1000000;

            } else if (error.strength == 4) {
                amount = 1000000000;

            } else if (error.strength == 5) {
                // The long is converted to float, so the weight is the nearest float, not exactly
                // 10^12.
                amount = 1000000000000L;
            }
        }
        storage.add(error, amount);
    }

    public SolverRow addError(EquationSystem system, int strength) {
        // A pair of error variables of the same strength, at +1 and -1.
        SystemVariable error1 = system.createErrorVariable(strength, "ep");
        storage.add(error1, 1);
        SystemVariable error2 = system.createErrorVariable(strength, "em");
        storage.add(error2, -1);
        return this;
    }

    public SolverRow setFourTerms(SystemVariable a, SystemVariable b,
                                  SystemVariable x, SystemVariable y,
                                  float margin) {
        // The terms are -a + b + margin·x - margin·y. For margin 0.5, x and y get 0.5 and -0.5.
        storage.add(a, -1);
        storage.add(b, 1);
        storage.add(x, margin);
        storage.add(y, -margin);
        return this;
    }

    @Override
    public String toString() {
        // Output looks like "x = 5.0 + 2.0 y - z". "0" stands in for a missing subject and "0.0"
        // for an empty right side. Null variables and zero coefficients are skipped, and a
        // coefficient of 1 is not printed.
        String retval = "";
        retval += (subject == null) ? "0" : subject;
        retval += " = ";

        boolean addedVar = false;
        if (constant != 0) {
            retval += constant;
            addedVar = true;
        }

        int count = storage.size();
        for (int i = 0; i < count; i++) {
            SystemVariable variable = storage.variableAt(i);
            if (variable == null) {
                continue;
            }
            float amount = storage.valueAt(i);
            if (amount == 0) {
                continue;
            }
            String name = variable.toString();
            if (!addedVar) {
                if (amount < 0) {
                    retval += "- ";
                    amount *= -1;
                }
            } else {
                if (amount > 0) {
                    retval += " + ";
                } else {
                    retval += " - ";
                    amount *= -1;
                }
            }

            if (amount == 1) {
                retval += name;
            } else {
                retval += amount + " " + name;
            }
            addedVar = true;
        }
        if (!addedVar) {
            retval += "0.0";
        }
        return retval;
    }

    /**
     * done and the variables list keep their values.
     */
    public void clear() {
        storage.clear();
        subject = null;
        constant = 0;
    }
}
