package unnamed;

/** Stands for the solver variable of ConstraintLayout's GoalRow as its sortable entry reads it: an id and the strengths per level (public under other names in SolverVariable). */
public class RowVariable {
    public int id;
    public final float[] values = new float[9];

    @Override
    public String toString() {
        return "RowVariable " + id;
    }
}
