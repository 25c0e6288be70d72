/*
 * Three status values; their ordinals follow declaration, UNBLOCKED being 0.
 */
package unnamed;

public enum UnblockStatus {
  UNBLOCKED,
  COMPLETED,
  REQUIRES_REFRESH
}
