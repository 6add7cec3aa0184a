// IDE stand-in: dialogs on the console; an empty answer cancels.
package com.intellij.openapi.ui;

import java.util.Scanner;
import javax.swing.Icon;

public final class Messages {
  private static final Scanner ourInput = new Scanner(System.in);

  public static int showChooseDialog(String message, String title, String[] options, String initialValue, Icon icon) {
    for (int i = 0; i < options.length; i++) message += "  " + i + ": " + options[i];
    showMessageDialog(message, title, icon);
    String line = ourInput.hasNextLine() ? ourInput.nextLine().trim() : "";
    // A non-number throws, and any number, even out of range, is returned as typed, unlike the IDE
    // dialog.
    return line.isEmpty() ? -1 : Integer.parseInt(line);
  }

  public static void showMessageDialog(String message, String title, Icon icon) {
    System.out.println(title + ": " + message);
  }
}
