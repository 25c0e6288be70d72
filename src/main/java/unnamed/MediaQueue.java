/*
 * Operations over a set of constraint-solver variables, each with a float value: add, update, look
 * up by variable or index, count, clear, set a constant and compute against an ArrayRow.
 */
package unnamed;
import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.SolverVariable;

public interface MediaQueue {
   void reset();
   float getVariableValue(SolverVariable variable);
   boolean hasVariable(SolverVariable variable);
   void clear();
   void setConstant(float value);
   SolverVariable getVariable(int index);
   void addVariable(SolverVariable variable, float value, boolean update);
   float getVariableValueAt(int index);
   int getSize();
   float getValue(SolverVariable variable, boolean update);
   void updateVariable(SolverVariable variable, float value);
   float getRowValue(ArrayRow row, boolean update);
}
