package iso.component;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Mouse drags and keys on the view panel: the left button rotates, the right button pans and the
 * middle button zooms; keys I, X and Y select the initial view and the views along x and y.
 */
public class ChannelFlowActionManager extends MouseAdapter {
	protected ChannelFlowViewPanel panel;
	protected Point last = new Point();

	public ChannelFlowActionManager(ChannelFlowViewPanel panel) {
		this.panel = panel;
		panel.addMouseListener(this);
		panel.addMouseMotionListener(this);
		bindKey("I", new AbstractAction() {
			public void actionPerformed(ActionEvent e) { ChannelFlowActionManager.this.panel.initView(); }
		});
		bindKey("X", new AbstractAction() {
			public void actionPerformed(ActionEvent e) { ChannelFlowActionManager.this.panel.viewX(); }
		});
		bindKey("Y", new AbstractAction() {
			public void actionPerformed(ActionEvent e) { ChannelFlowActionManager.this.panel.viewY(); }
		});
	}

	protected void bindKey(String key, AbstractAction action) {
		panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(key), key);
		panel.getActionMap().put(key, action);
	}

	public void mousePressed(MouseEvent e) {
		last.setLocation(e.getPoint());
	}

	public void mouseDragged(MouseEvent e) {
		int dx = e.getX() - last.x;
		int dy = e.getY() - last.y;
		last.setLocation(e.getPoint());

		if (SwingUtilities.isLeftMouseButton(e)) panel.rotate(dx, dy);
		else if (SwingUtilities.isRightMouseButton(e)) panel.translate(dx, dy);
		else if (SwingUtilities.isMiddleMouseButton(e)) panel.zoom(dx, dy);
		panel.update();
	}
}
