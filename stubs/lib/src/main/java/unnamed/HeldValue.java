package unnamed;

/** Stands for the unidentified value type that DcHolder holds; its callers name no member of it. */
public class HeldValue {
}
