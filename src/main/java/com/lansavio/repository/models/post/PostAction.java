package com.lansavio.repository.models.post;

/**
 * Actions a caller can ask permission for on a post. REPLY_AS_GROUP, UPLOAD_MEDIA_TO_GROUP and PIN
 * act through a group account or as a group administrator.
 */
public enum PostAction {
    /**
     * Request the ability to change the text of this post and/or delete some or all of its media.
     */
    EDIT,

    /**
     * Request the ability to delete this post.
     */
    DELETE,

    /**
     * Request the ability to reply to this post through one's own account.
     */
    REPLY,

    /**
     * Request the ability to reply to this post through a group account.
     */
    REPLY_AS_GROUP,

    /**
     * Request the ability to react to this post, such as by liking or disliking it.
     */
    REACT,

    /**
     * Request the ability to add media to this post as a group administrator.
     */
    UPLOAD_MEDIA_TO_GROUP,

    /**
     * Request the ability to pin or unpin this post as a group administrator.
     */
    PIN;
}
