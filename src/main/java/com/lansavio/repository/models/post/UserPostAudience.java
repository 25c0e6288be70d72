package com.lansavio.repository.models.post;

import unnamed.IntCoded;

public enum UserPostAudience implements IntCoded {
    /**
     * Everyone can see this post.
     */
    EVERYONE(0),

    /**
     * Only your neighbors and other subscribers who know you can see this post.
     */
    NEIGHBORS(1);

    /**
     * Numeric value exposed through IntCoded. It is fixed per constant and does not follow the
     * ordinal.
     */
    public final int code;

    UserPostAudience(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
