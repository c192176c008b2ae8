/*
 * Declares the single method through which an AcceptFriendsRequestActivity receives its injected
 * members.
 */
package com.bralavik.app.ui.acceptFriendsRequest;

public interface AcceptFriendsRequestActivity_GeneratedInjector {
  void injectAcceptFriendsRequestActivity(
      AcceptFriendsRequestActivity acceptFriendsRequestActivity);
}
