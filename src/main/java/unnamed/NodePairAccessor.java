/*
 * Supplies NodeIterator2 with its steps by reading each Node's own predecessor and successor
 * links.
 */
package unnamed;

public class NodePairAccessor extends NodeIterator2 {

    public NodePairAccessor(Node start, Node end) {
        super(start, end);
    }

    @Override
    public Node predecessorOf(Node node) {
        return node.predecessor;
    }

    @Override
    public Node successorOf(Node node) {
        return node.successor;
    }
}
