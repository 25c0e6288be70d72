/*
 * Reaction choices, parceled by constant name and restored with valueOf.
 */
package com.lansavio.repository.feed.models.reaction;

public enum ReactionKind {
  LIKE,
  AMEN,
  PRAYING,
  AGREE,
  PRAISE_THE_LORD,
  STAND_FIRM;
}
