/*
 * Two post-creation signals, CREATE and RETRY, with no behaviour attached.
 */
package com.lansavio.mobile.posts.composer;

public enum PostCreationSignal {
   CREATE,
   RETRY;
}
