package unnamed

/**
 * The screen that shows an article's rich text and answers taps on its links: mentions open the
 * mentioned profile, images open the gallery. ArticlePostFragment is the one screen that does so.
 */
interface LinkClickHandler
