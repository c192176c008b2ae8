/*
 * Declares the method a Hilt component implements to inject a HomeFragment.
 */
package com.bralavik.app.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
