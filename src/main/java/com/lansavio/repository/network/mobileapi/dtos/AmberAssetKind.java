package com.lansavio.repository.network.mobileapi.dtos;

import unnamed.JsonClass;

@JsonClass(
   generateAdapter = false
)
public enum AmberAssetKind {
   image,
   video,
   file,
   unknown;
}
