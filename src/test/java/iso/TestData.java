package iso;

import gui.FrameManager;

import iso.component.ChannelFlowViewFrame;

import java.io.File;
import java.io.PrintWriter;

import laf.XMLLookAndFeelReader;

/**
 * Writes small data files in the format that ChannelFlowIO reads, and opens the program's frame.
 */
public class TestData {
	public static final int NX = 12, NY = 12, NZ = 8;
	public static final double LX = 4.0, LZ = 2.0;

	/**
	 * A pressure blob of depth -5 around (cx, -0.5, 1), and u = sin(2 pi x / lx), v = 0.1 u.
	 */
	public static File write(File dir, String name, int step, double cx) throws Exception {
		File file = new File(dir, name);
		try (PrintWriter out = new PrintWriter(file)) {
			out.println(step + " 0.5 " + NX + " " + NY + " " + NZ + " " + LX + " " + LZ);
			for (int i = 0; i < NX; i++) {
				double x = LX * i / NX;
				for (int j = 0; j <= NY; j++) {
					double y = Math.cos(Math.PI * j / NY);
					for (int k = 0; k < NZ; k++) {
						double z = LZ * k / NZ;
						double r2 = ((x - cx) * (x - cx) + 4 * (y + 0.5) * (y + 0.5) + (z - 1) * (z - 1)) / 0.25;
						double u = Math.sin(2 * Math.PI * x / LX);
						out.println(u + " " + 0.1 * u + " 0.0 " + (-5 * Math.exp(-r2)));
					}
				}
			}
		}
		return file;
	}

	/** The main window as ChannelView.main opens it. */
	public static ChannelFlowViewFrame frame() {
		XMLLookAndFeelReader.read();
		ChannelFlowViewFrame frame = new ChannelFlowViewFrame();
		FrameManager.viewOnScreenCenter(frame);
		frame.getPanel().update();
		return frame;
	}
}
