/*
 * Runs one pass of idle-connection cleanup for a connection pool and returns how many nanoseconds
 * to wait before the next pass. Each connection is locked in turn to sort it into in use or idle
 * and to find the one idle the longest. If that connection has outlived keepAliveDurationNs, or
 * too many connections are idle, it is removed under its lock again and its socket is closed.
 * Otherwise the return value schedules the next check, and -1 means the pool has no connections.
 */
package unnamed;

import java.net.Socket;

public final class PoolCleanupTask extends ScheduledTask {
  public final ConnectionPoolImpl pool;

  public PoolCleanupTask(
      final ConnectionPoolImpl pool,
      final String name
  ) {
    super(name, true);
    this.pool = pool;
  }

  @Override
  public long runOnce() {
    final ConnectionPoolImpl pool = this.pool;
    // Starting at Long.MIN_VALUE means the first idle connection always becomes the current
    // longest.
    long longestIdleDurationNs = Long.MIN_VALUE;
    PooledConnection longestIdleConnection = null;

    final long measuredIdleAtNanos = System.nanoTime();

    int inUseConnectionCount = 0;
    int idleConnectionCount = 0;

    for (final PooledConnection connection : pool.connections) {
      NullChecks.checkExpressionNotNull(connection, "connection");
      synchronized(connection) {
        // A positive result from pruneConnection counts the connection as in use, and it is never
        // chosen for eviction.
        if (pool.pruneConnection(connection, measuredIdleAtNanos) > 0) {
          inUseConnectionCount++;
          continue;
        }

        idleConnectionCount++;

        final long idleDurationNs = measuredIdleAtNanos - connection.idleAtNanos;
        if (idleDurationNs > longestIdleDurationNs) {
          longestIdleDurationNs = idleDurationNs;
          longestIdleConnection = connection;
        }
      }
    }

    // Eviction is skipped only while both limits hold; exceeding either one falls through to the
    // eviction below.
    if (longestIdleDurationNs < pool.keepAliveDurationNs
        && idleConnectionCount <= pool.maxIdleConnections) {
      if (idleConnectionCount > 0) {
        // Waits until the oldest idle connection would expire. For example, with a 300 s
        // keep-alive and 120 s of idle time, the next run is in 180 s.
        return pool.keepAliveDurationNs - longestIdleDurationNs;
      } else if (inUseConnectionCount > 0) {
        // With only busy connections, any of them could become idle at the earliest now, so a full
        // keep-alive period is waited.
        return pool.keepAliveDurationNs;
      } else {
        return -1;
      }
    }

    // Reached only when at least one limit was exceeded, so some connection was recorded as
    // longest idle.
    NullChecks.checkNotNull(longestIdleConnection);
    final PooledConnection connection = longestIdleConnection;
    // The connection is locked again because its state may have changed after the scan released
    // the lock; both checks below return 0 to rescan at once.
    synchronized(connection) {
      if (!connection.allocations.isEmpty()) {
        // This connection is in use now.
        return 0L;
      }
      // The sum equals the scan time only if idleAtNanos is unchanged. A connection that was used
      // and released in between has a new timestamp.
      if (connection.idleAtNanos + longestIdleDurationNs != measuredIdleAtNanos) {
        // This connection is no longer the longest idle connection.
        return 0L;
      }

      // We've chosen a connection to evict, and it's still the longest.
      connection.noNewExchanges = true;
      pool.connections.remove(connection);
    }

    final Socket socket = connection.socket;
    NullChecks.checkNotNull(socket);
    // The socket is closed after the lock is released, so a slow close does not block other users
    // of the connection.
    Timeouts.closeQuietly(socket);

    // With no connections left, queued cleanup work is cancelled.
    if (pool.connections.isEmpty()) {
      pool.cleanupQueue.cancelAll();
    }

    // A connection was evicted; check again without delay.
    return 0L;
  }
}
