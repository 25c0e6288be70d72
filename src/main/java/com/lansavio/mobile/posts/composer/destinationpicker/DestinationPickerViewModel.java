/*
 * Keeps picker state for one signed-in user. It holds the query text, which starts as an empty
 * string, and a MutableLiveData of Boolean for query submission.
 */
package com.lansavio.mobile.posts.composer.destinationpicker;

import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class DestinationPickerViewModel extends ViewModel {
   public final AuthenticatedUser currentUser;
   public String query;
   public final Lazy shouldSubmitQuery$delegate;

   public DestinationPickerViewModel(AuthenticatedUser currentUser) {
      super();
      Intrinsics.checkNotNullParameter(currentUser, "currentUser");
      this.currentUser = currentUser;
      this.query = "";
      // The LiveData is created on the first getShouldSubmitQuery call; every later call returns
      // that same instance, which starts with no value set.
      this.shouldSubmitQuery$delegate = LazyKt.lazy(() -> new MutableLiveData());
   }

   public final MutableLiveData<Boolean> getShouldSubmitQuery() {
      return (MutableLiveData<Boolean>)this.shouldSubmitQuery$delegate.getValue();
   }
}
