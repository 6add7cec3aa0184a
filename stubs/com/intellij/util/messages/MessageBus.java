// IDE stand-in.
package com.intellij.util.messages;

import java.util.*;

public class MessageBus {
  private final List<MessageBusConnection> myConnections = new ArrayList<>();

  /**
   * The parent is ignored here; the IDE disconnects when the parent is disposed.
   */
  public MessageBusConnection connect(Object parent) {
    MessageBusConnection connection = new MessageBusConnection();
    myConnections.add(connection);
    return connection;
  }

  public void publish(Object topic) {
    for (MessageBusConnection connection : myConnections) {
      if (connection.myTopics.contains(topic)) connection.myHandler.run();
    }
  }
}
