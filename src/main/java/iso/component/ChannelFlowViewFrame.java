/*
 * Main window. A single IsoSurfaceList is created here and shared by the model and the view panel,
 * so list edits reach both. The window wires in the menu bar and action manager, sets its size and
 * icon, and routes closing through an exit handler instead of disposing directly.
 */
package iso.component;

import gui.ExitAction;

import iso.ChannelFlowModel;
import iso.ChannelFlowViewModel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;

import laf.WordMap;

import resourcemanager.IconManager;

public class ChannelFlowViewFrame extends JFrame {
	public static final Dimension DEFAULT_SIZE = new Dimension(1290, 776);
	public static final String ICON_NAME = "ChannelViewIcon.png";
	
	protected ChannelFlowViewPanel panel;
	
	protected ChannelFlowModel model;
	/**
	 * Field initializers run before the constructor body, so the list already exists when it is
	 * passed to the model and panel.
	 */
	protected IsoSurfaceList list = new IsoSurfaceList();
	
	public ChannelFlowViewFrame() {
		super(WordMap.get("title"));
		model = new ChannelFlowModel(list);
		panel = new ChannelFlowViewPanel(model, list);
        
        ChannelFlowMenuBar menu = new ChannelFlowMenuBar(this);
        setJMenuBar(menu);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel, BorderLayout.CENTER);
		
		// Built for its side effects on the panel; the instance is not kept.
		new ChannelFlowActionManager(panel);
		
		setBounds(0, 0, DEFAULT_SIZE.width, DEFAULT_SIZE.height);
        setIconImage(IconManager.getImage(ICON_NAME));
		// With the default close disabled, the window listener alone decides what closing does.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new ExitAction.WinExitEventHandler(this));
	}
	
	public ChannelFlowViewPanel getPanel(){
		return panel;
	}
	
	public IsoSurfaceList getList(){
		return list;
	}
	
	public ChannelFlowModel getModel(){
		return model;
	}
	
	public ChannelFlowViewModel getViewModel() {
		return panel.getViewModel();
	}
}
