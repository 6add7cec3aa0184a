// IDE stand-in.
package com.intellij.openapi.progress;

public class ProgressIndicator {}
