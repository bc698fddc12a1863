/*
 * Renders a generated data file without a window and counts colored pixels, then drives the real
 * panel with synthetic mouse drags and its bound keys, reading each effect off the shared
 * Transform.
 */
package iso.component;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import figure.Transform;
import figure.TransformTest;

import iso.Attribute;
import iso.ChannelFlowModel;
import iso.ChannelFlowViewModel;
import iso.TestData;
import iso.io.ChannelFlowIO;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import laf.XMLLookAndFeelReader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChannelFlowViewTest {
	@TempDir
	File dir;

	/** Counts the pixels of the shaded surface (blue above red) and of the wall (green above blue). */
	static int[] count(int[] pixel) {
		// n[0] counts surface pixels and n[1] wall pixels; one pixel can count in both.
		int[] n = new int[2];
		for (int c : pixel) {
			Color color = new Color(c);
			if (color.getBlue() > color.getRed()) n[0]++;
			if (color.getGreen() > color.getBlue()) n[1]++;
		}
		return n;
	}

	@Test
	void drawsTheSurfaceAndAfterARotationTheWall() throws Exception {
		XMLLookAndFeelReader.read();
		IsoSurfaceList list = new IsoSurfaceList();
		ChannelFlowModel model = new ChannelFlowModel(list);
		new ChannelFlowIO(model).read(TestData.write(dir, "flow1.dat", 1, 2.0));
		Transform transform = new Transform();
		ChannelFlowViewModel view = new ChannelFlowViewModel(model, list, transform);
		view.setView(new Point(200, 150), 400, 300);
		view.resetCoordinates();
		view.addIsoSurface(new Attribute(Attribute.P, -2.5, Color.CYAN));

		int[] n = count(view.getPixel());
		assertTrue(n[0] > 100, "surface pixels " + n[0]);
		assertEquals(0, n[1], "the wall is seen edge on");

		// After a 0.5 rotation about x the wall shows over more than 1000 pixels while the surface
		// stays visible.
		transform.rotate(0.5, 0, 0);
		n = count(view.getPixel());
		assertTrue(n[0] > 100 && n[1] > 1000, n[0] + " " + n[1]);
	}

	/**
	 * Sends press, drag and release straight to the panel's listeners; the drag event carries only
	 * the modifier mask, which is what SwingUtilities.isLeftMouseButton and its siblings test.
	 */
	static void drag(ChannelFlowViewPanel panel, int mask, int button, int dx, int dy) {
		long t = System.currentTimeMillis();
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, t, mask, 100, 100, 1, false, button));
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, t, mask, 100 + dx, 100 + dy, 1, false, 0));
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, t, 0, 100 + dx, 100 + dy, 1, false, button));
	}

	/**
	 * Runs the action the panel bound to this keystroke directly, without needing keyboard focus.
	 */
	static void key(ChannelFlowViewPanel panel, String key) {
		Object name = panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(key));
		panel.getActionMap().get(name).actionPerformed(null);
	}

	@Test
	void dragsTurnPanAndZoomAndKeysSetTheViews() {
		ChannelFlowViewFrame frame = TestData.frame();
		ChannelFlowViewPanel panel = frame.getPanel();
		Transform t = frame.getViewModel().getTransform();
		try {
			// a left drag to the right turns the front of the picture to the right
			drag(panel, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1, 30, 0);
			// (0,0,1) moving to positive x shows a turn about the vertical axis.
			assertTrue(TransformTest.apply(t, 0, 0, 1)[0] > 0.05);
			key(panel, "I");
			assertArrayEquals(new double[] {0, 0, 1}, TransformTest.apply(t, 0, 0, 1), 1e-12);

			// a right drag moves the picture with the mouse: screen y grows downward
			drag(panel, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON3, 10, 20);
			// Starting from identity, a drag of (10, 20) pixels gives translation (10, -20, 0): y
			// is flipped, and one pixel moves one unit.
			assertArrayEquals(new double[] {10, -20, 0}, TransformTest.apply(t, 0, 0, 0), 1e-12);

			key(panel, "I");
			drag(panel, InputEvent.BUTTON2_DOWN_MASK, MouseEvent.BUTTON2, 20, 20);
			// A middle drag of (20, 20) zooms in, so the x unit vector's x grows beyond 1.01.
			assertTrue(TransformTest.apply(t, 1, 0, 0)[0] > 1.01);

			key(panel, "X");
			// X shows the view along x: the x axis points out of the screen as (0,0,1), and Y does
			// the same for the y axis.
			assertArrayEquals(new double[] {0, 0, 1}, TransformTest.apply(t, 1, 0, 0), 1e-12);
			key(panel, "Y");
			assertArrayEquals(new double[] {0, 0, 1}, TransformTest.apply(t, 0, 1, 0), 1e-12);
		} finally {
			frame.dispose();
		}
	}
}
