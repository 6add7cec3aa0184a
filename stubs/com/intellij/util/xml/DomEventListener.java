// IDE stand-in.
package com.intellij.util.xml;

import com.intellij.util.xml.events.DomEvent;

public interface DomEventListener {
  void eventOccured(DomEvent event);
}
