/*
 * Adds title, subtitle and cover URL accessors to the shared FeedItem contract.
 */
package com.lansavio.repository.feed.models;

public interface NewsletterItem extends FeedItem {
   String getSubtitle();

   String getTitle();

   String getCoverUrl();
}
