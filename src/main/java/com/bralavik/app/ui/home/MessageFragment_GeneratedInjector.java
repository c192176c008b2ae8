/*
 * Declares the method a Hilt component implements to inject a MessageFragment.
 */
package com.bralavik.app.ui.home;

public interface MessageFragment_GeneratedInjector {
  void injectMessageFragment(MessageFragment messageFragment);
}
