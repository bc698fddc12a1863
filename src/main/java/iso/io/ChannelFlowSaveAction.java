/*
 * Saves the frame panel's current image as PNG or Windows bitmap. Two filters are offered, the PNG
 * one first. modifiedFile appends the extension that matches the chosen filter. save picks the
 * encoder from the file name alone, so any name not ending in ".bmp" is written as PNG.
 */
package iso.io;

import fileio.BitmapImageFileFilter;
import fileio.BitmapImageIO;
import fileio.FileSaveAction;
import fileio.WritableImageFileFilter;

import iso.component.ChannelFlowViewFrame;

import java.awt.Component;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class ChannelFlowSaveAction extends FileSaveAction {
    private ChannelFlowViewFrame frame;


    /**
     * アクションを作成します.
     * 
     * @param frame
     *            親フレーム
     */
    public ChannelFlowSaveAction(ChannelFlowViewFrame frame) {
        this.frame = frame;
    }


    /**
     * アクションを作成します.
     * 
     * @param frame
     *            親フレーム
     * @param icon
     *            アイコン
     */
    public ChannelFlowSaveAction(ChannelFlowViewFrame frame, Icon icon) {
        super(icon);
        this.frame = frame;
    }

    protected FileFilter[] getFileFilters() {
        return new FileFilter[] { new WritableImageFileFilter(), new BitmapImageFileFilter() };
    }

    protected JFileChooser getFileChooser() {
        JFileChooser chooser = super.getFileChooser();
        // Preselects the first filter, so PNG is the default choice.
        chooser.setFileFilter(filters[0]);
        return chooser;
    }

    protected Component getDialogOwner() {
        return frame;
    }

    /**
     * The extension check ignores case: under the PNG filter "Map.PNG" stays as is, "map" becomes
     * "map.png" and "map.bmp" becomes "map.bmp.png"; a null filter leaves the name as it is.
     */
    protected File modifiedFile(File file, FileFilter filter) {
        String path = file.getAbsolutePath();
        String name = file.getName().toLowerCase();

        if (filter == null) {
            return file;
        } else if (filter.equals(filters[0])) {
            if (!name.endsWith(".png")) {
                return new File(path + ".png");
            }
        } else if (filter.equals(filters[1])) {
            if (!name.endsWith(".bmp")) {
                return new File(path + ".bmp");
            }
        }

        return file;
    }

    protected void save(File file) throws Exception {
        // Ignoring case means "a.BMP" is also written through BitmapImageIO.
        if (file.getName().toLowerCase().endsWith(".bmp")) {
            BitmapImageIO bitmap = new BitmapImageIO(frame.getPanel().getImage());
            bitmap.write(file);
        } else {
            ImageIO.write(frame.getPanel().getImage(), "png", file);
        }
    }
}
