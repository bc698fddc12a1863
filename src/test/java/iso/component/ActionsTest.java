package iso.component;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import fileio.BitmapImageIO;

import figure.Transform;

import gui.EditableList;

import iso.Attribute;
import iso.ChannelFlowViewModel;
import iso.TestData;
import iso.io.ChannelFlowIO;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import laf.WordMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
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

	@Test
	void newClearsTheModelAndTheList() {
		frame.getViewModel().addIsoSurface(new Attribute(Attribute.P, -2.5, Color.RED));
		new NewDataAction(frame).newData();
		assertEquals(0, frame.getModel().nx);
		assertEquals(null, frame.getModel().wall);
		assertEquals(0, frame.getList().getSurfaceCount());
		assertEquals(WordMap.get("title"), frame.getTitle());
	}

	@Test
	void sequenceFiltersByNameAndStepAndWritesAnImageEach() throws Exception {
		SequenceFileListPanel panel = new SequenceFileListPanel(frame, new EditableList());
		panel.stepMax.set(150);
		File[] files = {new File(dir, "flow0120.dat"), new File(dir, "flow200.dat"), new File(dir, "flow9.dat"),
			new File(dir, "flow0050.png"), new File(dir, "other.dat")};
		ArrayList<File> kept = panel.filtered(files);
		assertEquals(2, kept.size());
		assertEquals("flow9.dat", kept.get(0).getName());
		assertEquals("flow0120.dat", kept.get(1).getName());

		SequenceAction sequence = new SequenceAction(frame);
		File png = new File(dir, "flow0001.png");
		File bmp = new File(dir, "flow0002.bmp");
		sequence.toImageFile(TestData.write(dir, "flow0001.dat", 1, 1.0), png, SequenceFileListPanel.PNG);
		sequence.toImageFile(TestData.write(dir, "flow0002.dat", 2, 3.0), bmp, SequenceFileListPanel.BMP);
		assertNotNull(ImageIO.read(png));
		BitmapImageIO io = new BitmapImageIO();
		io.read(bmp);
		assertEquals(frame.getPanel().getWidth(), io.image.getWidth());
		assertEquals("flow0002.dat", frame.getTitle());
	}

	@Test
	void editAddsAndReplacesSurfacesFromTheDialog() {
		ChannelFlowViewModel view = frame.getViewModel();
		IsoSurfaceList list = frame.getList();
		view.addIsoSurface(new Attribute(Attribute.P, -2.5, Color.RED));
		view.addIsoSurface(new Attribute(Attribute.U, 0.5, Color.BLUE));
		assertEquals(2, list.getSurfaceCount());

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

		list.setSelectedIndex(1);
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
		panel.set();
		assertArrayEquals(new double[] {1, 0, 0, 5}, t.trans[0]);
		assertEquals(2.0, t.trans[1][1]);
		assertEquals(0.0, t.trans[2][3]);
	}
}
