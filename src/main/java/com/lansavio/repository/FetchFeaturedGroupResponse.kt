package com.lansavio.repository

import com.lansavio.repository.models.featuredgroup.FeaturedGroup

/** A featured group and the current user's membership in it. */
data class FetchFeaturedGroupResponse(val featuredGroup: FeaturedGroup, val membershipInfo: String)
