/*
 * Declares injectApp, which SingletonC in App_HiltComponents inherits so that it can inject an
 * App.
 */
package com.bralavik.app;

public interface App_GeneratedInjector {
  void injectApp(App App);
}
