/*
 * Panel for editing the frame's shared iso-surface list: the list in a scroll pane with Add,
 * Replace and Remove buttons. Add and Replace gather an attribute through IsoSurfaceDialog and
 * hand it to the view model, while Remove acts on the list directly.
 */
package iso.component;

import iso.Attribute;
import iso.IsoSurface;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import laf.WordMap;

public class IsoSurfaceListPanel extends JPanel {
	private ChannelFlowViewFrame frame;
	
	public IsoSurfaceListPanel(ChannelFlowViewFrame frame){
		this.frame = frame;
		setLayout(new BorderLayout());

		JPanel button = new JPanel();
		button.setLayout(new GridLayout(1, 3));
		
		// The frame's own list is placed here, so selection and edits are shared with the rest of
		// the window.
		add(new JScrollPane(frame.getList()), BorderLayout.CENTER);
		button.add(new JButton(new AddSurfaceAction()));
		button.add(new JButton(new ReplaceSurfaceAction()));
		button.add(new JButton(new DeleteSurfaceAction()));
		add(button, BorderLayout.SOUTH);
	}

	public class AddSurfaceAction extends AbstractAction {
		public AddSurfaceAction() {
			putValue(NAME, WordMap.get("add"));
		}
	
		public void actionPerformed(ActionEvent e) {
			final IsoSurface iso =
				IsoSurfaceListPanel.this.frame.getList().getSelectedIsoSurface();
			Attribute attr = null;
	
			// The selected surface, if any, only seeds the dialog's values; with no selection the
			// dialog starts from its defaults.
			if(iso != null) attr = iso.attr;
			attr = IsoSurfaceDialog.showDialog(IsoSurfaceListPanel.this.frame, attr);
			if(attr != null){
				IsoSurfaceListPanel.this.frame.getViewModel().addIsoSurface(attr);
			}
		}
	}

	public class ReplaceSurfaceAction extends AbstractAction {
		public ReplaceSurfaceAction() {
			putValue(NAME, WordMap.get("replace"));
		}
	
		public void actionPerformed(ActionEvent e) {
			final IsoSurface iso =
				IsoSurfaceListPanel.this.frame.getList().getSelectedIsoSurface();
			Attribute attr = null;
	
			// Replace needs a selection, because the view model replaces the selected entry.
			if(iso == null) return;

			attr = IsoSurfaceDialog.showDialog(IsoSurfaceListPanel.this.frame,
				iso.attr);
			if(attr != null){
				IsoSurfaceListPanel.this.frame.getViewModel().setIsoSurface(attr);
			}
		}	
	}

	public class DeleteSurfaceAction extends AbstractAction {
		public DeleteSurfaceAction() {
			putValue(NAME, WordMap.get("remove"));
		}

		public void actionPerformed(ActionEvent e) {
			final IsoSurfaceList list = IsoSurfaceListPanel.this.frame.getList();

			// Removes only when something is selected.
			if(list.getSelectedIndex() >= 0) list.removeSelected();
		}		
	}
}
