// IDE stand-in.
package com.intellij.util.messages;

import java.util.*;

public class MessageBusConnection {
  final Set<Object> myTopics = new HashSet<>();
  Runnable myHandler;

  public void setDefaultHandler(Runnable handler) { myHandler = handler; }

  public void subscribe(Object topic) { myTopics.add(topic); }
}
