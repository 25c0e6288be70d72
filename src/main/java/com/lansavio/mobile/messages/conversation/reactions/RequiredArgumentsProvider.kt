/*
 * Gives a fragment's arguments on demand and throws IllegalStateException when they are null,
 * instead of returning null.
 */
package com.lansavio.mobile.messages.conversation.reactions

import android.os.Bundle
import androidx.fragment.app.Fragment as BaseFragment

class RequiredArgumentsProvider(private val fragment: BaseFragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
