/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.bralavik.app;

public final class App_ComponentTreeDeps {
}
