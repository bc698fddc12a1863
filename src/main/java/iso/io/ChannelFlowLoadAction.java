/*
 * File-open action that loads a flow data file into the frame's model and redraws it. The
 * overrides give FileOpenAction no file filters and the frame as dialog owner. open repeats the
 * load, retitle, reset and redraw steps of SequenceAction.toImageFile without writing an image.
 */
package iso.io;

import fileio.FileOpenAction;

import iso.component.ChannelFlowViewFrame;

import java.awt.Component;
import java.io.File;

import javax.swing.Icon;
import javax.swing.filechooser.FileFilter;

public class ChannelFlowLoadAction extends FileOpenAction {
    private ChannelFlowViewFrame frame;

    /**
     * アクションを作成します.
     * 
     * @param frame
     *            親フレーム
     */
    public ChannelFlowLoadAction(ChannelFlowViewFrame frame) {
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
    public ChannelFlowLoadAction(ChannelFlowViewFrame frame, Icon icon) {
        super(icon);
        this.frame = frame;
    }


    protected FileFilter[] getFileFilters() {
        // An empty array means no file filters are offered.
        return new FileFilter[0];
    }

    protected Component getDialogOwner() {
        return frame;
    }

    protected void open(File file) throws Exception {
        ChannelFlowIO io = new ChannelFlowIO(frame.getModel());
        io.read(file);

        frame.setTitle(file.getName());
        frame.getPanel().resetCoordinates();
        frame.getPanel().update();
    }
}
