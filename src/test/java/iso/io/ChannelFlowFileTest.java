/*
 * Loads data through the frame's load action and saves its picture through the save action,
 * checking that a failed load leaves the frame untouched and that the saved bitmap has correct
 * sizes and pixels.
 */
package iso.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import fileio.BitmapImageIO;

import iso.Attribute;
import iso.IsoSurface;
import iso.TestData;
import iso.component.ChannelFlowViewFrame;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChannelFlowFileTest {
	@TempDir
	File dir;
	ChannelFlowViewFrame frame;

	@BeforeEach
	void open() {
		frame = TestData.frame();
	}

	@AfterEach
	void close() {
		frame.dispose();
	}

	@Test
	void loadSetsTheTitleAndSizeAndRebuildsTheSurfaces() throws Exception {
		ChannelFlowLoadAction load = new ChannelFlowLoadAction(frame);
		load.open(TestData.write(dir, "flow0001.dat", 1, 2.0));
		frame.getViewModel().addIsoSurface(new Attribute(Attribute.P, -2.5, Color.RED));
		IsoSurface before = frame.getList().getIsoSurface(0);

		load.open(TestData.write(dir, "flow0002.dat", 2, 3.0));
		assertEquals("flow0002.dat", frame.getTitle());
		// nx is NX + 1, here 13 for 12, because the model adds a periodic copy of the first x
		// plane.
		assertEquals(TestData.NX + 1, frame.getModel().nx);
		assertEquals(1, frame.getList().getSurfaceCount());
		IsoSurface after = frame.getList().getIsoSurface(0);
		// Reloading rebuilds each surface as a new IsoSurface but keeps the same Attribute object.
		assertNotSame(before, after);
		assertSame(before.attr, after.attr);

		// short line, then early end: both throw and leave the model as it was
		File data = TestData.write(dir, "bad.dat", 3, 1.0);
		List<String> lines = Files.readAllLines(data.toPath());
		// Index 5 is a data line (the header is index 0), now with three of its four values.
		lines.set(5, "0.1 0.2 0.3");
		Files.write(data.toPath(), lines);
		assertThrows(Exception.class, () -> load.open(data));
		// Keeps 100 of the 1249 lines, one header and 12 × 13 × 8 points, so reading ends early.
		Files.write(data.toPath(), lines.subList(0, 100));
		assertThrows(Exception.class, () -> load.open(data));
		// After both failures the title, size and surface object are still those of flow0002.dat.
		assertEquals("flow0002.dat", frame.getTitle());
		assertEquals(TestData.NX + 1, frame.getModel().nx);
		assertSame(after, frame.getList().getIsoSurface(0));

		// A Writer whose every write and close fails, to check that ChannelFlowIO.write passes the
		// IOException on.
		Writer full = new Writer() {
			public void write(char[] c, int off, int len) throws IOException { throw new IOException("disk full"); }
			public void flush() {}
			public void close() throws IOException { throw new IOException("disk full"); }
		};
		assertThrows(IOException.class, () -> new ChannelFlowIO(frame.getModel()).write(full));
	}

	static int le(byte[] b, int at) {
		return ByteBuffer.wrap(b, at, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
	}

	@Test
	void saveWritesPngAndBitmapByFilter() throws Exception {
		ChannelFlowSaveAction save = new ChannelFlowSaveAction(frame);
		// the chooser offers "All files", then the PNG and the bitmap filter
		FileFilter[] filters = save.getFileChooser().getChoosableFileFilters();
		// modifiedFile appends the filter's extension to a name without one.
		File png = save.modifiedFile(new File(dir, "view"), filters[1]);
		File bmp = save.modifiedFile(new File(dir, "view"), filters[2]);
		assertEquals("view.png", png.getName());
		assertEquals("view.bmp", bmp.getName());
		// A name already ending in the extension in another letter case is kept as is.
		assertEquals("a.PNG", save.modifiedFile(new File(dir, "a.PNG"), filters[1]).getName());

		new ChannelFlowLoadAction(frame).open(TestData.write(dir, "flow0001.dat", 1, 2.0));
		frame.getViewModel().getTransform().rotate(0.5, 0.3, 0);
		save.save(png);
		BufferedImage read = ImageIO.read(png);
		int w = frame.getPanel().getWidth();
		assertEquals(w, read.getWidth());
		assertEquals(frame.getPanel().getHeight(), read.getHeight());

		assertEquals(2, w % 4, "the frame's default width gives a padded bitmap");
		save.save(bmp);
		byte[] bytes = Files.readAllBytes(bmp.toPath());
		// Offset 2 holds the whole file size and offset 34 the pixel data size, which is the file
		// less its 54-byte headers.
		assertEquals(bytes.length, le(bytes, 2));
		assertEquals(bytes.length - 54, le(bytes, 34));
		BitmapImageIO io = new BitmapImageIO();
		io.read(bmp);
		BufferedImage expected = frame.getPanel().getImage();
		for (int y = 0; y < expected.getHeight(); y++) {
			for (int x = 0; x < w; x++) {
				// Only the low 24 bits are compared, leaving alpha out, since a bitmap reread need
				// not keep it.
				assertEquals(expected.getRGB(x, y) & 0xFFFFFF, io.image.getRGB(x, y) & 0xFFFFFF, x + "," + y);
			}
		}
	}
}
