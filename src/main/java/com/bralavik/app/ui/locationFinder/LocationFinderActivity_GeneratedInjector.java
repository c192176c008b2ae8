/*
 * Declares the single method through which a component injects a LocationFinderActivity's members.
 */
package com.bralavik.app.ui.locationFinder;

public interface LocationFinderActivity_GeneratedInjector {
  void injectLocationFinderActivity(LocationFinderActivity locationFinderActivity);
}
