/*
 * Immutable pair of a job id and an asset id with value equality, hashing and a readable toString;
 * Moshi generates its JSON adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class AssetJobDto {

  public final String id;

  public final String assetId;

  public AssetJobDto(String id, String assetId) {
    this.id = id;
    this.assetId = assetId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AssetJobDto)) return false;
    AssetJobDto that = (AssetJobDto) other;
    if (!Intrinsics.areEqual(this.id, that.id)) return false;
    if (!Intrinsics.areEqual(this.assetId, that.assetId)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Computes 31 * hash(id) + hash(assetId); both fields must be non-null here, unlike in equals.
    int result = id.hashCode();
    result = 31 * result + assetId.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "AssetJobDto(id=" + id + ", assetId=" + assetId + ")";
  }
}
