/*
 * Declares the method a Hilt component implements to inject a FriendsDetailDialog.
 */
package com.bralavik.app.ui.dialog;

public interface FriendsDetailDialog_GeneratedInjector {
  void injectFriendsDetailDialog(FriendsDetailDialog friendsDetailDialog);
}
