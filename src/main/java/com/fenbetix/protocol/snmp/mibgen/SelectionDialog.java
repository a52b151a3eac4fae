/*
 * Modal dialog listing a check box per group node and per table node, ticked unless the name is
 * already in excludedNames. The listener classes tick or clear boxes, dispose the dialog, or
 * confirm; confirming rebuilds the caller's excludedNames set from the unticked boxes and sets the
 * flag isOk returns. Cancelling leaves excludedNames unchanged and isOk false.
 */
package com.fenbetix.protocol.snmp.mibgen;

import com.fenbetix.util.MibTreeNode;
import com.fenbetix.util.ListLayout;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SelectionDialog extends JDialog
{
	JButton okButton = new JButton("Ok");
	JButton cancelButton = new JButton("Cancel");
	JButton clearAllButton = new JButton("Clear All");
	JButton checkAllButton = new JButton("Check All");

	/**
	 * Group nodes are the keys; only the keys are read, the mapped names are ignored.
	 */
	HashMap groupMap;
	ArrayList tableNodes;

	/**
	 * Set only by confirmSelection, so it stays false when the dialog is cancelled or closed
	 * another way.
	 */
	boolean confirmed = false;
	/**
	 * Shared with the caller: read to untick previously excluded boxes and rewritten on confirm.
	 */
	HashSet excludedNames;

	ArrayList groupCheckBoxes = new ArrayList();
	ArrayList tableCheckBoxes = new ArrayList();
	/**
	 * The sorted CheckBoxItem list shown in the panel and walked by the Check All and Clear All
	 * listeners.
	 */
	ArrayList allCheckBoxes;


	public SelectionDialog(Frame frame, HashMap groupMap, ArrayList tableNodes, HashSet excludedNames)
	{
		super(frame, true);
		this.groupMap = groupMap;
		this.tableNodes = tableNodes;
		this.excludedNames = excludedNames;
		buildLayout();
		setSize(350, 450);
		// evaluation period check
		long elapsed = System.currentTimeMillis() - 1743239810889L;
		boolean expired;
		// Same period check as in MibCodeGenerator; the layout is already built when it throws,
		// and the exception reaches the caller instead of a dialog.
		if (MibConverter.state == 0)
		{
			expired = elapsed > 3024000000L || elapsed < 0L;
		}
		else
		{
			expired = elapsed < 3024000000L;
		}
		if (expired)
		{
			throw new RuntimeException("License expired. Please contact sales@vendor.example for more information.");
		}
	}

	public boolean isOk()
	{
		return confirmed;
	}

	private void confirmSelection()
	{
		boolean canEnter = MibConverter.state != 0;
		confirmed = true;
		boolean selected;
		// Clearing first drops names from earlier runs unless their boxes are still unticked; both
		// group and table boxes add their label text.
		excludedNames.clear();
		if (canEnter)
		{
			dispose();
			return;
		}
		//groups
		if (groupMap != null)
		{
			JCheckBox box;
			for (int i = 0; i < groupCheckBoxes.size(); i++)
			{
				box = (JCheckBox) groupCheckBoxes.get(i);
				selected = box.isSelected();
				if (!selected)
				{
					excludedNames.add(box.getText());
				}
			}
		}
		//tables
		if (tableNodes != null)
		{
			JCheckBox box;
			for (int i = 0; i < tableCheckBoxes.size(); i++)
			{
				box = (JCheckBox) tableCheckBoxes.get(i);
				selected = box.isSelected();
				if (!selected)
				{
					excludedNames.add(box.getText());
				}
			}
		}
		dispose();
	}

	private void buildLayout()
	{
		boolean canEnter = MibConverter.state != 0;
		setTitle("Select tables/groups to be generated");
		boolean selected;
		okButton.addActionListener(new OkListener(this));

		cancelButton.addActionListener(new CancelListener(this));
		clearAllButton.addActionListener(new ClearAllListener(this));
		checkAllButton.addActionListener(new CheckAllListener(this));

		JPanel checkBoxPanel = new JPanel();
		checkBoxPanel.setLayout(new ListLayout());
		// Group and table boxes share one list so they are sorted together by label.
		ArrayList checkBoxes = new ArrayList();
		if (!canEnter)
		{
			if (groupMap != null)
			{
				Iterator it = groupMap.keySet().iterator();
				while (it.hasNext())
				{
					// Only the keys of groupMap are used here; its values are ignored.
					String s = ((MibTreeNode) it.next()).getName().toString();
					// Boxes start ticked and are unticked when their name is already excluded,
					// restoring the previous choice.
					JCheckBox box = new JCheckBox(s, true);
					groupCheckBoxes.add(box);
					checkBoxes.add(new CheckBoxItem(box));
					selected = excludedNames.contains(s);
					if (selected)
					{
						box.setSelected(false);
					}
				}
			}
			if (tableNodes != null)
			{
				Iterator it = tableNodes.iterator();
				while (it.hasNext())
				{
					String s = ((MibTreeNode) it.next()).getName().toString();
					JCheckBox box = new JCheckBox(s, true);
					tableCheckBoxes.add(box);
					checkBoxes.add(new CheckBoxItem(box));

					selected = excludedNames.contains(s);
					if (selected)
					{
						box.setSelected(false);
					}
				}
			}
			Collections.sort(checkBoxes);
		}
		else
		{
			Collections.sort(tableNodes);
		}
		allCheckBoxes = checkBoxes;
		for (int i = 0; i < checkBoxes.size(); i++)
		{
			checkBoxPanel.add(((CheckBoxItem) checkBoxes.get(i)).checkBox);
		}

		JPanel buttonPanel = new JPanel();
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);

		buttonPanel.add(checkAllButton);
		buttonPanel.add(clearAllButton);

		JPanel pnl = new JPanel();
		pnl.setLayout(new BorderLayout());
		pnl.add(new JScrollPane(checkBoxPanel), BorderLayout.CENTER);
		pnl.add(buttonPanel, BorderLayout.SOUTH);

		setContentPane(pnl);
	}

	/**
	 * Static entry point for OkListener, a separate top-level class that cannot call the private
	 * confirmSelection.
	 */
	static void onOkPressed(SelectionDialog dialog)
	{
		dialog.confirmSelection();
	}
}
