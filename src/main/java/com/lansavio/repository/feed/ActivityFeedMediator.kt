package com.lansavio.repository.feed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.FeedSortOrder
import com.lansavio.repository.feed.models.toFeedItem
import com.lansavio.repository.network.http.Http
import unnamed.MobileApi
import java.io.IOException

class ActivityFeedMediator(
    private val mobileApi: MobileApi,
    private val sortOrder: FeedSortOrder
) : PagingSource<String, FeedItem>() {
    /**
     * Loads one page of the activity feed, continuing from the page token in [params]
     * @return the loaded page, or an error result if the request fails
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, FeedItem> {
        try {
            val response = mobileApi.getActivityFeed(
                params.loadSize,
                params.key,
                when (sortOrder) {
                    // The when is exhaustive, so a new FeedSortOrder value will not compile until
                    // it is mapped to an API order here.
                    FeedSortOrder.RELEVANCE -> com.lansavio.repository.network.mobileapi.dtos.FeedSortOrder.relevance
                    FeedSortOrder.CREATED_DATE -> com.lansavio.repository.network.mobileapi.dtos.FeedSortOrder.createdDate
                    FeedSortOrder.ACTIVITY -> com.lansavio.repository.network.mobileapi.dtos.FeedSortOrder.activity
                }
            )
            return if (response.isSuccessful) {
                response.body()!!.let {
                    // Paging only goes forward, so prevKey is always null. A null next token
                    // ends the feed.
                    LoadResult.Page(
                        data = it.feedItems.mapNotNull { dto ->
                            dto.toFeedItem()
                        },
                        prevKey = null,
                        nextKey = it.next
                    )
                }
            } else {
                // A non-success status becomes an error result carrying only the status code.
                LoadResult.Error(Http.ResponseException(response.code(), null))
            }
        } catch (e: IOException) {
            // Only IOException is turned into an error result, and any other exception propagates.
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, FeedItem>): String? {
        // With no refresh key, a refresh always reloads from the first page.
        return null
    }
}
