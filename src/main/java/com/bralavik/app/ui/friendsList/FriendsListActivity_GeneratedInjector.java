/*
 * Declares the method a Hilt component implements to inject a FriendsListActivity.
 */
package com.bralavik.app.ui.friendsList;

public interface FriendsListActivity_GeneratedInjector {
  void injectFriendsListActivity(FriendsListActivity friendsListActivity);
}
