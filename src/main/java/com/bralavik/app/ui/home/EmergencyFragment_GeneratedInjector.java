/*
 * Declares the method a Hilt component implements to inject an EmergencyFragment.
 */
package com.bralavik.app.ui.home;

public interface EmergencyFragment_GeneratedInjector {
  void injectEmergencyFragment(EmergencyFragment emergencyFragment);
}
