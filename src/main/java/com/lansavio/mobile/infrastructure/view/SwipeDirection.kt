package com.lansavio.mobile.infrastructure.view

/** Which ways a list row may be swiped. */
enum class SwipeDirection {
    LEFT,
    RIGHT,
    BOTH,
}
