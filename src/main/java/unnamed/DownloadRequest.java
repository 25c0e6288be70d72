/*
 * Immutable value describing a download request. The constructor requires a uri for incremental
 * requests and keeps its own copy of the data bytes. equals and hashCode cover every field,
 * comparing uri, headers and data by content.
 */
package unnamed;

import android.net.Uri;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DownloadRequest {
   public final byte[] data;
   public final Uri uri;
   public final List streamKeys;
   public final UUID id;
   public final boolean isRetryable;
   public final boolean isIncremental;
   public final Map headers;
   public final boolean isCancelable;

   public DownloadRequest(UUID id, Uri uri, Map headers, boolean isRetryable, boolean isIncremental, boolean isCancelable, List streamKeys, byte[] data, ConstructionMarker marker) {
      boolean valid;
      // An incremental request must carry a uri; with a null uri the argument check below fails.
      if (isIncremental && uri == null) {
         valid = false;
      } else {
         valid = true;
      }

      Assertions.checkArgument(valid);
      this.id = id;
      this.uri = uri;
      this.headers = headers;
      this.isRetryable = isRetryable;
      this.isIncremental = isIncremental;
      this.isCancelable = isCancelable;
      this.streamKeys = streamKeys;
      byte[] copy = data;
      // Copying keeps later writes to the caller's array from changing this request; a null array
      // stays null.
      if (data != null) {
         copy = Arrays.copyOf(data, data.length);
      }

      this.data = copy;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DownloadRequest)) {
         return false;
      } else {
         DownloadRequest request = (DownloadRequest)other;
         // Util.areEqual accepts null uri or headers on both sides, and Arrays.equals compares
         // data byte by byte, so requests built from equal but separate arrays are equal.
         if (this.id.equals(request.id) && Util.areEqual(this.uri, request.uri) && Util.areEqual(this.headers, request.headers) && this.isRetryable == request.isRetryable && this.isIncremental == request.isIncremental && this.isCancelable == request.isCancelable && this.streamKeys.equals(request.streamKeys) && Arrays.equals(this.data, request.data)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each field is folded in as result = (result + fieldHash) * 31, with true counted as 1 and
      // false as 0; a null uri adds 0 and Arrays.hashCode gives 0 for null data.
      int result = this.id.hashCode() * 31;
      int uriHash;
      if (this.uri != null) {
         uriHash = this.uri.hashCode();
      } else {
         uriHash = 0;
      }

      result = (result + uriHash) * 31;
      result = ((((this.headers.hashCode() + result) * 31 + (this.isRetryable ? 1 : 0)) * 31 + (this.isIncremental ? 1 : 0)) * 31 + (this.isCancelable ? 1 : 0)) * 31;
      result = (this.streamKeys.hashCode() + result) * 31;
      return Arrays.hashCode(this.data) + result;
   }
}
