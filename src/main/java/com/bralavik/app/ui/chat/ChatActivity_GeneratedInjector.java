/*
 * Declares the one hook through which a ChatActivity gets its dependencies injected.
 */
package com.bralavik.app.ui.chat;

public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity chatActivity);
}
