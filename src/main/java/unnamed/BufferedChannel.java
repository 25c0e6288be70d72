/*
 * Implements a channel whose sends never wait for space. offerInternal first tries the superclass
 * fast path. When no receiver takes the element there, it appends a SendBufferedElement to the
 * tail of the shared queue, so buffered sends and waiting receivers sit in one linked queue. On
 * close, resumeUndeliveredElements hands each buffered element to the onUndeliveredElement
 * callback and resumes every other node with the close token.
 */
package unnamed;

import java.util.ArrayList;

public class BufferedChannel extends AbstractChannel {
    public BufferedChannel(CallbackSink onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public final boolean isFull() {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public Object offerInternal(Object element) {
        // Retries the fast path until the element is taken, queued as a buffered send, or the channel is closed
        while (true) {
            // The superclass returns OFFER_SUCCESS when a waiting receiver took the element,
            // OFFER_FAILED when none did, or a ClosedElement; any other value ends in
            // IllegalStateException.
            Object result = super.offerInternal(element);
            LockState success = ChannelResults.OFFER_SUCCESS;
            if (result == success) {
                return success;
            } else if (result != ChannelResults.OFFER_FAILED) {
                if (result instanceof ClosedElement) {
                    return result;
                } else {
                    String message = Intrinsics.stringPlus("Invalid offerInternal result ", result);
                    throw new IllegalStateException(message.toString());
                }
            } else {
                QueueNode queue = this.queue;
                SendBufferedElement send = new SendBufferedElement(element);
                ReceiverElement receiver;

                // Reads the queue's last node, the one before its head. The loop repeats until either
                // a receiver is found there or the conditional add of the send after it succeeds.
                while(true) {
                    QueueNode last = queue.prev();
                    if (last instanceof ReceiverElement) {
                        receiver = (ReceiverElement)last;
                        break;
                    }

                    // tryCondAddNext is given the queue head as its condition; when it returns
                    // false the tail may have changed, so the inner loop reads it again.
                    if (last.tryCondAddNext(send, queue)) {
                        receiver = null;
                        break;
                    }
                }

                // A null receiver means the send was appended, so the element now sits in the
                // queue and the caller gets OFFER_SUCCESS.
                if (receiver == null) {
                    return ChannelResults.OFFER_SUCCESS;
                }

                // A closed marker at the tail ends the offer with that marker; a live receiver
                // found there makes the outer loop call the fast path again so that receiver can
                // take the element.
                if (receiver instanceof ClosedElement) {
                    return receiver;
                }
            }
        }
    }

    @Override
    public final boolean isBufferAlwaysEmpty() {
        return true;
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    public void resumeUndeliveredElements(Object elements, ClosedElement closed) {
        // elements is null, a single node, or an ArrayList of nodes walked from its last index
        // down to 0, so a two-node list handles index 1 before index 0. Buffered sends pass their
        // element to callUndeliveredElement together with the exception so far and keep the one it
        // returns.
        UndeliveredException exception = null;
        if (elements != null) {
            DeliveryOrCloseElement element;
            if (elements instanceof ArrayList) {
                ArrayList list = (ArrayList)elements;
                int index = list.size() - 1;
                if (index >= 0) {
                    do {
                        int nextIndex = index - 1;
                        element = (DeliveryOrCloseElement)list.get(index);
                        if (element instanceof SendBufferedElement) {
                            CallbackSink onUndelivered = this.onUndeliveredElement;
                            if (onUndelivered == null) {
                                exception = null;
                            } else {
                                exception = UndeliveredElements.callUndeliveredElement(onUndelivered, ((SendBufferedElement)element).element, exception);
                            }
                        } else {
                            element.resume(closed);
                        }

                        index = nextIndex;
                    } while(nextIndex >= 0);
                }
            } else {
                element = (DeliveryOrCloseElement)elements;
                if (element instanceof SendBufferedElement) {
                    CallbackSink onUndelivered = this.onUndeliveredElement;
                    if (onUndelivered != null) {
                        exception = UndeliveredElements.callUndeliveredElement(onUndelivered, ((SendBufferedElement)element).element, null);
                    }
                } else {
                    element.resume(closed);
                }
            }
        }

        if (exception != null) {
            // Callback failures surface only here, after every node has been handled.
            throw exception;
        }
    }
}
