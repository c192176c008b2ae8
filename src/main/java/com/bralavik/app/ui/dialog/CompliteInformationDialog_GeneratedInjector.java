/*
 * Declares the method a Hilt component implements to inject a CompliteInformationDialog.
 */
package com.bralavik.app.ui.dialog;

public interface CompliteInformationDialog_GeneratedInjector {
  void injectCompliteInformationDialog(CompliteInformationDialog compliteInformationDialog);
}
