/*
 * Shows a modal dialog built around a SequenceFileListPanel and, when the user confirms, turns
 * each listed data file into an image beside it. For each file, toImageFile loads the data into
 * the frame's model through ChannelFlowIO, retitles the frame, resets and redraws the panel, then
 * writes the panel's image in the format chosen in the panel. The EditableList is shared: the
 * panel fills it, and this action reads it after the dialog closes. Files are converted in list
 * order, and the first exception stops the loop and shows an error dialog, leaving the images
 * already written in place.
 */
package iso.component;

import fileio.BitmapImageIO;

import gui.EditableList;

import iso.io.ChannelFlowIO;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JOptionPane;

import laf.CommandMap;
import laf.WordMap;

/**
 * シークエンスダイアログを出し、画像ファイルシーケンスの作成を行うアクション.
 */
public class SequenceAction extends AbstractAction {
    /**
     * Button labels: index 0 is the confirm choice that actionPerformed checks for, and index 1 is
     * the preselected default.
     */
    protected static final String[] BUTTONS = { WordMap.get("dosequence"), CommandMap.get("cancel") };

    private ChannelFlowViewFrame frame;

    /**
     * アクションを生成します.
     * 
     * @param frame
     *            親フレーム
     */
    public SequenceAction(ChannelFlowViewFrame frame) {
        // The plain constructor labels the action with its name, while the icon constructor puts
        // the name in the tooltip instead.
        putValue(Action.NAME, actionName());
        this.frame = frame;
    }

    /**
     * アクションを生成します.
     * 
     * @param frame
     *            親フレーム
     * @param icon
     *            アイコン
     */
    public SequenceAction(ChannelFlowViewFrame frame, Icon icon) {
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.SHORT_DESCRIPTION, actionName());
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        EditableList list = new EditableList();
        SequenceFileListPanel panel = new SequenceFileListPanel(frame, list);
        // showOptionDialog returns the index of the pressed button in BUTTONS, or -1 if the dialog
        // is closed, so only the first button goes on.
        int ans = JOptionPane.showOptionDialog(frame, panel, actionName(), JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, BUTTONS, BUTTONS[1]);

        if (ans == 0) {
            int n = list.getDefaultListModel().getSize();
            int format = panel.getFormat();
            File file, imagefile;
            try {
                for (int i = 0; i < n; i++) {
                    file = (File) list.getDefaultListModel().get(i);
                    // 拡張子の置換はファイル名のみに行い、ディレクトリ名の '.' は対象外とする
                    if (format == SequenceFileListPanel.PNG) {
                        // Everything from the first '.' in the name is replaced, and a name without
                        // one gets the extension added: "flow0100.dat" becomes "flow0100.png",
                        // "a.b.dat" becomes "a.png" and "flow0100" becomes "flow0100.png".
                        imagefile = new File(file.getParentFile(), file.getName().replaceFirst("\\..*|$", ".png"));
                    } else {
                        // Any format other than PNG, BMP included, gets the same renaming with
                        // ".bmp".
                        imagefile = new File(file.getParentFile(), file.getName().replaceFirst("\\..*|$", ".bmp"));
                    }

                    // Each call replaces the frame's model and display, so after the loop the
                    // frame shows the last file in the list.
                    toImageFile(file, imagefile, format);
                    System.out.println(file.getName() + " to " + imagefile.getName());
                }

                // Reached only when no file threw; an empty list also ends up here and reports
                // completion.
                JOptionPane.showMessageDialog(frame, WordMap.get("finishsequence"), CommandMap.get("finish"),
                        JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(frame, String.valueOf(e), CommandMap.get("caution"),
                        JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * ファイルにデータを読み込んだのち、画像として保存します.
     * 
     * @param datfile
     *            データファイル (入力)
     * @param imagefile
     *            画像ファイル (出力)
     * @throws Exception
     */
    protected void toImageFile(File datfile, File imagefile, int format) throws Exception {
        // The model belongs to the frame, so reading into it changes what the frame shows, and the
        // panel is reset and updated before getImage so the image reflects the new data.
        ChannelFlowIO io = new ChannelFlowIO(frame.getModel());
        io.read(datfile);

        frame.setTitle(datfile.getName());
        frame.getPanel().resetCoordinates();
        frame.getPanel().update();

        // Same format test as in actionPerformed: PNG goes through ImageIO, anything else through
        // BitmapImageIO.
        if (format == SequenceFileListPanel.PNG) {
            ImageIO.write(frame.getPanel().getImage(), "png", imagefile);
        } else {
            BitmapImageIO bitmap = new BitmapImageIO(frame.getPanel().getImage());
            bitmap.write(imagefile);
        }
    }

    /**
     * アクション名を返します.
     * 
     * @return アクション名
     */
    public static String actionName() {
        return WordMap.get("sequence");
    }
}
