/*
 * Declares the method a Hilt component implements to inject a MyLocationFragment.
 */
package com.bralavik.app.ui.home;

public interface MyLocationFragment_GeneratedInjector {
  void injectMyLocationFragment(MyLocationFragment myLocationFragment);
}
