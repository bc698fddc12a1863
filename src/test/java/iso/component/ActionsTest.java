/*
 * Drives the main frame's actions on files in a temporary directory, each test starting from a
 * fresh frame loaded with one generated data file and disposing it after. Modal dialogs are
 * answered by a helper thread that waits for each new dialog, so answers are queued before the
 * blocking call.
 */
package iso.component;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fileio.BitmapImageIO;

import figure.Transform;

import gui.EditableList;

import iso.Attribute;
import iso.ChannelFlowViewModel;
import iso.TestData;
import iso.io.ChannelFlowIO;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import laf.CommandMap;
import laf.WordMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

class ActionsTest {
	@TempDir
	File dir;
	ChannelFlowViewFrame frame;

	@BeforeEach
	void open() throws Exception {
		frame = TestData.frame();
		new ChannelFlowIO(frame.getModel()).read(TestData.write(dir, "flow0001.dat", 1, 2.0));
		frame.setTitle("flow0001.dat");
		frame.getPanel().resetCoordinates();
	}

	@AfterEach
	void close() {
		frame.dispose();
	}

	/** The first component of the type inside c, or null. */
	static <T> T first(Container c, Class<T> type) {
		// Depth-first search in child order; a child that is itself the type is returned without
		// searching inside it.
		for (Component child : c.getComponents()) {
			T found = type.isInstance(child) ? type.cast(child)
				: child instanceof Container ? first((Container) child, type) : null;
			if (found != null) return found;
		}
		return null;
	}

	static void press(Container c, String text) {
		for (Component child : c.getComponents()) {
			// Clicks every button with exactly this text anywhere below c, not only the first, so
			// two buttons sharing a label would both fire.
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
				((AbstractButton) child).doClick();
			else if (child instanceof Container) press((Container) child, text);
		}
	}

	/** From another thread, runs each act on the event thread once a new dialog shows, one dialog each. */
	@SafeVarargs
	static void answer(Consumer<JDialog>... acts) {
		Thread thread = new Thread(() -> {
			Window last = null;
			try {
				for (Consumer<JDialog> act : acts) {
					JDialog shown = null;
					while (shown == null) {
						Thread.sleep(50);
						for (Window w : Window.getWindows())
							if (w != last && w instanceof JDialog && w.isShowing()) shown = (JDialog) w;
					}
					// Remembered so the next act waits for a different window rather than
					// answering this one again.
					last = shown;
					JDialog dialog = shown;
					synchronized (dialog.getTreeLock()) { } // show() posts the shown event, which resets an option pane, under this lock
					// invokeAndWait runs act on the event thread and blocks until it is done, so
					// the next poll sees the windows as act left them.
					SwingUtilities.invokeAndWait(() -> act.accept(dialog));
				}
			} catch (Exception e) {
				// A failing act stops this thread with its dialog still open, so the blocked test
				// ends through its @Timeout.
				throw new RuntimeException(e);
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	@Test
	void newClearsTheModelAndTheList() {
		frame.getViewModel().addIsoSurface(new Attribute(Attribute.P, -2.5, Color.RED));
		// Called with no answers queued, so newData must finish without a modal dialog, leaving an
		// empty model, no surfaces and the default title.
		new NewDataAction(frame).newData();
		assertEquals(0, frame.getModel().nx);
		assertEquals(null, frame.getModel().wall);
		assertEquals(0, frame.getList().getSurfaceCount());
		assertEquals(WordMap.get("title"), frame.getTitle());
	}

	@Test
	@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void sequenceFiltersByNameAndStepAndWritesAnImageEach() throws Exception {
		SequenceFileListPanel panel = new SequenceFileListPanel(frame, new EditableList());
		panel.stepMax.set(150);
		File[] files = {new File(dir, "flow0120.dat"), new File(dir, "flow200.dat"), new File(dir, "flow9.dat"),
			new File(dir, "flow0050.png"), new File(dir, "other.dat"), new File(dir, "flow.dat")};
		// The expected order is 9 then 120, numeric by step, whereas plain string order would put
		// flow0120.dat first.
		ArrayList<File> kept = panel.filtered(files);
		assertEquals(2, kept.size());
		assertEquals("flow9.dat", kept.get(0).getName());
		assertEquals("flow0120.dat", kept.get(1).getName());

		SequenceAction sequence = new SequenceAction(frame);
		File png = new File(dir, "flow0001.png");
		File bmp = new File(dir, "flow0002.bmp");
		// Each call loads the data file and writes the panel's picture in the chosen format; the
		// title afterwards names the last data file.
		sequence.toImageFile(TestData.write(dir, "flow0001.dat", 1, 1.0), png, SequenceFileListPanel.PNG);
		sequence.toImageFile(TestData.write(dir, "flow0002.dat", 2, 3.0), bmp, SequenceFileListPanel.BMP);
		assertNotNull(ImageIO.read(png));
		BitmapImageIO io = new BitmapImageIO();
		io.read(bmp);
		assertEquals(frame.getPanel().getWidth(), io.image.getWidth());
		assertEquals("flow0002.dat", frame.getTitle());

		// a listed name without a dot gets the extension added, and the data file stays
		File data = TestData.write(dir, "flow0003", 3, 2.0);
		// Queued before the modal call below: the first dialog gets the extension-less file and
		// starts the run, the second is dismissed with its first button.
		answer(d -> {
			first(d, EditableList.class).addElement(data);
			press(d, WordMap.get("dosequence"));
		}, d -> first(d, AbstractButton.class).doClick());
		sequence.actionPerformed(null);
		assertTrue(new File(dir, "flow0003.bmp").exists());
		// The data file's first line still begins with its step and 0.5, so the run did not
		// overwrite it with the image.
		assertEquals("3 0.5", Files.readAllLines(data.toPath()).get(0).substring(0, 5));
	}

	@Test
	@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void editAddsAndReplacesSurfacesFromTheDialog() {
		ChannelFlowViewModel view = frame.getViewModel();
		IsoSurfaceList list = frame.getList();
		view.addIsoSurface(new Attribute(Attribute.P, -2.5, Color.RED));
		view.addIsoSurface(new Attribute(Attribute.U, 0.5, Color.BLUE));
		assertEquals(2, list.getSurfaceCount());

		// Builds the dialog without showing it, to set its fields directly and read the Attribute
		// they make.
		IsoSurfaceDialog dialog = new IsoSurfaceDialog(frame, list.getIsoSurface(0).attr);
		dialog.typeBox.setSelectedIndex(Attribute.W);
		dialog.thresField.setText("-0.25");
		dialog.setColor(Color.GREEN);
		Attribute attr = dialog.getAttribute();
		assertEquals(Attribute.W, attr.type);
		assertEquals(-0.25, attr.thres);
		assertEquals(Color.GREEN, attr.color);
		dialog.thresField.setText("abc");
		assertThrows(NumberFormatException.class, dialog::getAttribute);
		// a threshold that is not a number shows the dialog again
		answer(d -> {
			first(d, JTextField.class).setText("abc");
			press(d, CommandMap.get("set"));
		}, d -> {
			assertEquals("abc", first(d, JTextField.class).getText());
			first(d, JTextField.class).setText("0.75");
			press(d, CommandMap.get("set"));
		});
		// Blocks until the helper has answered both dialogs; only the valid 0.75 comes back.
		assertEquals(0.75, IsoSurfaceDialog.showDialog(frame, null).thres);

		list.setSelectedIndex(1);
		// With row 1 selected, setIsoSurface replaces that row rather than appending: the count
		// stays 2 and row 0 keeps P.
		view.setIsoSurface(new Attribute(Attribute.V, 0.1, Color.GREEN));
		assertEquals(2, list.getSurfaceCount());
		assertEquals(Attribute.V, list.getIsoSurface(1).attr.type);
		assertEquals(Attribute.P, list.getIsoSurface(0).attr.type);
	}

	@Test
	void transformPanelStoresTheFieldsUpToABadOne() {
		Transform t = frame.getViewModel().getTransform();
		SetTransformAction.TransformPanel panel = new SetTransformAction(frame).new TransformPanel(t);
		panel.transField[0][3].setText("5");
		panel.transField[1][1].setText("2");
		panel.transField[1][2].setText("x");
		panel.transField[2][3].setText("7");
		// set stores fields in order until one fails to parse: [0][3] and [1][1] take their
		// values, the bad [1][2] stops it, and [2][3] stays 0.
		panel.set();
		assertArrayEquals(new double[] {1, 0, 0, 5}, t.trans[0]);
		assertEquals(2.0, t.trans[1][1]);
		assertEquals(0.0, t.trans[2][3]);
	}
}
