// IDE stand-in.
package com.intellij.util.xml.events;

public class DomEvent {}
