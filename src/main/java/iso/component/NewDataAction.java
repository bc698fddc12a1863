/*
 * Clears the frame's model, restores the default title and redraws the panel when a new data set
 * is started.
 */
package iso.component;

import gui.AbstractNewDataAction;

import java.awt.Component;

import javax.swing.Icon;

import laf.WordMap;

public class NewDataAction extends AbstractNewDataAction {
	private ChannelFlowViewFrame frame;

	public NewDataAction(ChannelFlowViewFrame frame){
		this.frame = frame;
	}
	
	public NewDataAction(ChannelFlowViewFrame frame, Icon icon) {
		super(icon);
		this.frame = frame;
	}
	
	protected void newData() {
		frame.getModel().clear();
		frame.setTitle(WordMap.get("title"));
        frame.getPanel().update();
	}
	
	/**
	 * Any dialog the base action shows is owned by the frame.
	 */
	protected Component getDialogOwner() {
		return frame;
	}
}
