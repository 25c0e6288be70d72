/*
 * Maps the selected segment index to an account kind (0 user, 1 group, anything else user) and
 * passes it to the composer's callback.
 */
package com.lansavio.mobile.infrastructure.view

import com.lansavio.repository.models.accounts.AccountKind

class AuthorSegmentListener(
  private val view: ComposerView
) : (Int) -> Unit {
  override fun invoke(value: Int) {
    view.onAuthorKindChanged?.invoke(
      when (value) {
        0 ->
          AccountKind.USER

        1 ->
          AccountKind.GROUP

        else ->
          AccountKind.USER
      }
    )
  }
}
