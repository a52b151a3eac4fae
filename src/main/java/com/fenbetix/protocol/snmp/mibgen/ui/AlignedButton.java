/*
 * Icon button that always reports a vertical alignment of 0.5, centering it within box layouts.
 */
package com.fenbetix.protocol.snmp.mibgen.ui;

import javax.swing.Icon;
import javax.swing.JButton;

class AlignedButton extends JButton
{

  final UIApp owner;

  AlignedButton(UIApp uiapp, Icon icon)
  {
    super(icon);
    owner = uiapp;
  }

  public float getAlignmentY()
  {
    return 0.5F;
  }
}
