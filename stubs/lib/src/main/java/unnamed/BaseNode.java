package unnamed;

/** Stands for the unidentified base of DefaultNode: a node that keeps the link its constructor is given. */
public class BaseNode {
    public final Object link;

    public BaseNode(Object link) {
        this.link = link;
    }
}
