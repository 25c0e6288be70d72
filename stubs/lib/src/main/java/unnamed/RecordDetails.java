package unnamed;

/** Stands for the value type stored by the second constructor of the R8-merged Tooltip class (the merged partner's details record); the callers only pass it on. */
public class RecordDetails {
}
