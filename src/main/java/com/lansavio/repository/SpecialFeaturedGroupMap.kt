/*
 * Maps each emitted populated featured group to a FeaturedGroup model with toFeaturedGroup, and
 * passes null emissions through as null.
 */
package com.lansavio.repository

import com.lansavio.repository.models.featuredgroup.FeaturedGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.FeaturedGroupPopulated as FeaturedGroupWrapper
import unnamed.toFeaturedGroup

internal fun Flow<FeaturedGroupWrapper?>.toFeaturedGroups(): Flow<FeaturedGroup?> {
    return this.map { wrapper ->
        wrapper?.toFeaturedGroup()
    }
}
