package com.lansavio.mobile.infrastructure.mention

import android.widget.TextView

/** Whether the laid-out text was cut short with an ellipsis on its last line. */
val TextView.isEllipsized: Boolean
    get() {
        val textLayout = layout ?: return false
        val lines = textLayout.lineCount
        return lines > 0 && textLayout.getEllipsisCount(lines - 1) > 0
    }
