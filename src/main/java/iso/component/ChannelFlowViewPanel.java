/*
 * Panel that draws the model as a full-panel pixel image. One Transform is shared with the view
 * model, so translate, rotate and zoom calls here change what the view model renders. Mouse-drag
 * scales are derived from the panel size in setPaint; until that runs they are zero, and drags
 * have no effect.
 */
package iso.component;

import figure.Transform;

import gui.BasicViewPanel;

import iso.ChannelFlowModel;
import iso.ChannelFlowViewModel;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.MemoryImageSource;

public class ChannelFlowViewPanel extends BasicViewPanel {
	protected ChannelFlowViewModel viewModel;
	protected Transform transform = new Transform();

	protected double transCoef;
	protected double rotateCoef;
	protected double zoomCoef;

	public ChannelFlowViewPanel(ChannelFlowModel model, IsoSurfaceList list) {
		viewModel = new ChannelFlowViewModel(model, list, transform);
	}

	public ChannelFlowViewModel getViewModel() {
		return viewModel;
	}

	public void resetCoordinates() {
		viewModel.resetCoordinates();
	}

	public void translate(int dx, int dy) {
		// dy is negated so that a downward screen drag moves the view the opposite way in the
		// transform's y.
		transform.translate(transCoef*dx, -transCoef*dy, 0.0);
	}
	public void rotate(int dx, int dy) {
		// Vertical drag feeds the first rotation argument and horizontal drag the second.
		transform.rotate(rotateCoef*dy, rotateCoef*dx, 0.0);
	}
	public void zoom(int dx, int dy) {
		// The factor is 2^((dx+dy)/d), so dragging d pixels in total doubles the zoom and dragging
		// -d halves it.
		transform.zoom(Math.pow(2.0, (dx + dy)*zoomCoef));
	}

	public void initView() {
		transform.init();
		update();
	}

	public void viewX() {
		transform.init();
		// Resets, then applies a rotation given by (0,1,0) and -PI/2 before redrawing.
		transform.rotate(0.0, 1.0, 0.0, -Math.PI/2.0);
		update();
	}

	public void viewY() {
		transform.init();
		transform.rotate(1.0, 0.0, 0.0, Math.PI/2.0);
		update();
	}

	protected void setPaint() {
		super.setPaint();
		viewModel.setView(new Point(panelSize.width/2, panelSize.height/2),
			panelSize.width, panelSize.height);
		// d is the shorter side, so a drag across it rotates by PI.
		final double d = Math.min(panelSize.width, panelSize.height);
		transCoef = 1.0;
		rotateCoef = Math.PI/d;
		zoomCoef = 1.0/d;
	}
	protected void paintModel(Graphics2D g) {
		// The pixel array is read row by row with scan width equal to the panel width, so it must
		// hold width*height values.
		int[] pixel = viewModel.getPixel();
		
		g.drawImage(createImage(new MemoryImageSource(
			panelSize.width,
			panelSize.height, 
			pixel,
			0, panelSize.width)),
			0, 0, this);
	}
}
