package unnamed;
import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * 일괄 업데이트 콜백.
 *
 * 개별 작업으로 인해 클라이언트에서 성능이 저하되는 경우 다양한
 * 일련의 목록 업데이트를 배취하는 데 유용합니다.
 *
 * 같은 종류의 연속된 이벤트는 하나로 합쳐지고, 다른 종류의 이벤트나 이동 이벤트가 오면
 * 쌓여 있던 이벤트가 먼저 전달됩니다. 마지막으로 쌓인 이벤트를 전달하려면
 * {@link #dispatchUpdatesSinceBatch()}를 호출해야 합니다.
 */
public class BatchingListUpdate implements ListUpdateCallback {

    static final int TYPE_NONE = 0;
    static final int TYPE_REMOVE = 1;
    static final int TYPE_ADD = 2;
    static final int TYPE_CHANGE = 3;

    final public ListUpdateCallback mWrapped;

    public int mLastEventType = TYPE_NONE;

    // 마지막 수신 업데이트는 배치 시작 위치입니다.
    public int mLastEventPosition = -1;

    // 마지막으로 수신된 업데이트는 일괄 크기만큼 변경됩니다.
    public int mLastEventCount = -1;

    public Object mLastEventPayload = null;

    public BatchingListUpdate( ListUpdateCallback listUpdateCallback ) {
        mWrapped = listUpdateCallback;
    }

    /**
     * Type and payload are cleared afterwards. Position and count are left as they are, but every
     * path sets them again before the next use.
     */
    public void dispatchUpdatesSinceBatch() {
        switch ( mLastEventType ) {

            case TYPE_NONE:
                return;

            case TYPE_ADD:
                mWrapped.onInserted(mLastEventPosition, mLastEventCount);
                break;

            case TYPE_REMOVE:
                mWrapped.onRemoved(mLastEventPosition, mLastEventCount);
                break;

            case TYPE_CHANGE:
                mWrapped.onChanged(mLastEventPosition, mLastEventCount, mLastEventPayload);
                break;
        }

        mLastEventPayload = null;
        mLastEventType = TYPE_NONE;
    }

    @Override
    public void onInserted(int position, int count) {

        // Merges when the new insert starts inside or right after the pending range. Example: a
        // pending add at 5 with count 2, followed by an add at 6 with count 2, becomes an add at 5
        // with count 4.
        if ( mLastEventType == TYPE_ADD && position >= mLastEventPosition && position <= mLastEventPosition + mLastEventCount) {

            mLastEventCount += count;
            mLastEventPosition = Math.min( position, mLastEventPosition );

            return;
        }

        dispatchUpdatesSinceBatch();

        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventType = TYPE_ADD;
    }

    @Override
    public void onRemoved(int position, int count) {

        // Merges when the new removal starts at or before the pending start and reaches it. Example:
        // remove at 5 with count 3, then remove at 5 with count 2, becomes remove at 5 with count
        // 5.
        if ( mLastEventType == TYPE_REMOVE && position <= mLastEventPosition && position + count >= mLastEventPosition) {

            mLastEventCount += count;
            mLastEventPosition = Math.min( position, mLastEventPosition );

            return;
        }

        dispatchUpdatesSinceBatch();

        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventType = TYPE_REMOVE;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // Pending events are flushed first so the wrapped listener sees them before the move.
        dispatchUpdatesSinceBatch();

        mWrapped.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload ) {

        // Merges only when the ranges touch or overlap and the payload is the same reference.
        // Example: 2 with count 3, then 4 with count 4, becomes 2 with count 6.
        if (mLastEventType == TYPE_CHANGE && !( position > mLastEventPosition + mLastEventCount || position + count < mLastEventPosition || mLastEventPayload != payload)) {

            int previousEnd = mLastEventPosition + mLastEventCount;
            mLastEventPosition = Math.min( position, mLastEventPosition );
            mLastEventCount = Math.max( previousEnd, position + count ) - mLastEventPosition;

            return;
        }

        dispatchUpdatesSinceBatch();

        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventPayload = payload;
        mLastEventType = TYPE_CHANGE;
    }

}
