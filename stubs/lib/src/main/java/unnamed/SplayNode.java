package unnamed;

/** Stands for the unidentified node of SplayTreeQueue: links to its parent and children, and the rank of its subtree. */
public class SplayNode {
    public SplayNode left;
    public SplayNode parent;
    public SplayNode right;
    public int rank;
}
