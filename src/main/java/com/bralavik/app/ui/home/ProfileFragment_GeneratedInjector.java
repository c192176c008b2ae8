/*
 * Declares the method a Hilt component implements to inject a ProfileFragment.
 */
package com.bralavik.app.ui.home;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
