/*
 * Builds the sequence dialog's contents: a regex field, min and max step spinners, a directory
 * button, an image-format box, and a file list with a remove button. Picking a directory lists its
 * files and keeps those whose names fully match the regex and whose first digit run lies in the
 * step range. It sorts them by that number and puts them into the shared EditableList, which
 * SequenceAction reads together with getFormat after the dialog closes. The last browsed directory
 * is held in a static field, so each new panel's chooser opens where the previous one left off.
 */
package iso.component;

import gui.EditableList;
import gui.IntNumberSpinner;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import laf.WordMap;

/**
 * SequenceAction 用のパネル.
 */
public class SequenceFileListPanel extends JPanel {
    /**
     * getFormat returns the selected index directly, so these entries' order must match PNG and
     * BMP.
     */
    protected static final String[] FORMAT = {"PNG file", "Windows bitmap"};
    public static final int PNG = 0;
    public static final int BMP = 1;

    /**
     * Default filter for names like "flow0100.dat"; the unescaped '.' matches any character and
     * \d* also lets through names with no digits.
     */
    protected static final String INIT_REG_EX = "flow\\d*.dat";
    /**
     * find() skips leading non-digits and captures the first digit run. "flow0100.dat" gives
     * "0100", which is step 100, and "run2_flow0100.dat" gives 2. A name without digits captures
     * "" and has no step, so filtered leaves it out.
     */
    protected static final Pattern NUM_PATTERN = Pattern.compile("\\D*(\\d*)\\D*");
    /**
     * Set to "." in the static block and updated after each approved directory choice.
     */
    protected static File currentDirectory;

    private ChannelFlowViewFrame frame;
    protected EditableList list;
    protected JTextField fileRegExField;
    protected IntNumberSpinner stepMin;
    protected IntNumberSpinner stepMax;
    protected JComboBox formatBox;

    static {
        currentDirectory = new File(".");
    }


    /**
     * パネルを生成します.
     * 
     * @param list
     *            EditableList インスタンス
     */
    public SequenceFileListPanel(ChannelFlowViewFrame frame, EditableList list) {
        this.frame = frame;
        this.list = list;
        setLayout(new BorderLayout());

        fileRegExField = new JTextField(INIT_REG_EX, 20);
        fileRegExField.setBorder(new TitledBorder(WordMap.get("regex")));
        stepMin = new IntNumberSpinner(WordMap.get("minstep"), 0, 0, 100000);
        stepMax = new IntNumberSpinner(WordMap.get("maxstep"), 10000, 0, 100000);
        formatBox = new JComboBox(FORMAT);
        // BMP is preselected, so SequenceAction writes bitmaps unless the user changes the box.
        formatBox.setSelectedIndex(BMP);
        formatBox.setBorder(new TitledBorder(WordMap.get("imageformat")));

        JScrollPane scroll = new JScrollPane(list);
        scroll.setBorder(new TitledBorder(WordMap.get("filelist")));

        add(scroll, BorderLayout.CENTER);
        add(getSetPanel(), BorderLayout.WEST);

        // ////////////////////// 右側のボタン

        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout());
        panel.add(new JButton(new DeleteFileAction()));
        add(panel, BorderLayout.EAST);
    }

    /**
     * Stacks the controls in a 4-row grid: regex field, the min/max pair side by side, the pick
     * button, and the format box.
     */
    protected JPanel getSetPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridLayout(4, 1));

        panel.add(fileRegExField);
        JPanel pane = new JPanel();
        pane.setLayout(new GridLayout(1, 2));
        pane.add(stepMin);
        pane.add(stepMax);
        panel.add(pane);

        pane = new JPanel();
        pane.setLayout(new FlowLayout());
        pane.add(new JButton(new PickDirectoryAction()));
        panel.add(pane);

        pane = new JPanel();
        pane.setLayout(new FlowLayout());
        pane.add(formatBox);
        panel.add(pane);

        return panel;
    }

    protected ArrayList<File> filtered(File[] list) {
        ArrayList<File> arraylist = new ArrayList<File>();
        // The pattern is compiled from the field's current text on every call, so edits take
        // effect at the next directory pick; invalid syntax throws PatternSyntaxException.
        Pattern pattern = Pattern.compile(fileRegExField.getText());
        Matcher matcher;
        int min = stepMin.get();
        int max = stepMax.get();
        int step;
        for (int i = 0; i < list.length; i++) {
            matcher = pattern.matcher(list[i].getName());
            // matches() requires the whole name to fit the pattern, not just part of it.
            if (matcher.matches()) {
                matcher = NUM_PATTERN.matcher(list[i].getName());
                matcher.find();
                // Names such as "flow.dat" pass the default regex but have no digits; skipping
                // them keeps parseInt from seeing an empty string.
                if (matcher.group(1).isEmpty()) continue;
                step = Integer.parseInt(matcher.group(1));
                // Both bounds are inclusive: with 0 to 10000, step 10000 is kept and 10001 is
                // dropped.
                if (min <= step && step <= max) {
                    arraylist.add(list[i]);
                }
            }
        }

        arraylist.trimToSize();
        // Sorting by step number rather than by name puts "flow9.dat" before "flow10.dat".
        Collections.sort(arraylist, new FileComparator());
        return arraylist;
    }

    public int getFormat() {
        return formatBox.getSelectedIndex();
    }

    // /////////////////////////////////////////// inner classes

    /**
     * シーケンスの対象となるディレクトリを選択するアクション.
     */
    public class PickDirectoryAction extends AbstractAction {
        public PickDirectoryAction() {
            putValue(Action.NAME, WordMap.get("pickdirectory"));
        }

        public void actionPerformed(ActionEvent ev) {
            JFileChooser chooser = new JFileChooser(currentDirectory);
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int returnVal = chooser.showOpenDialog(frame);
            if (returnVal != JFileChooser.APPROVE_OPTION) {
                return;
            }

            // Remembers the directory the chooser was browsing, for the next chooser.
            currentDirectory = chooser.getCurrentDirectory();
            File dir = chooser.getSelectedFile();
            if (dir.isDirectory()) {
                File[] list = dir.listFiles();
                ArrayList<File> arraylist = filtered(list);
                int size = arraylist.size();
                // The list is cleared before refilling, so picking another directory replaces the
                // entries instead of appending to them.
                SequenceFileListPanel.this.list.clear();
                for (int i = 0; i < size; i++) {
                    SequenceFileListPanel.this.list.addElement(arraylist.get(i));
                }
            }

        }
    }

    public class DeleteFileAction extends AbstractAction {
        public DeleteFileAction() {
            putValue(Action.NAME, WordMap.get("remove"));
        }

        public void actionPerformed(ActionEvent ev) {
            // Does nothing when no row is selected.
            if (list.getSelectedIndex() >= 0) {
                list.removeSelected();
            }
        }
    }

    /**
     * Converts every listed file to a PNG beside it, like SequenceAction but always as PNG, and a
     * failing file is only printed, after which the loop goes on with the next.
     */
    public class DoSequenceAction extends AbstractAction {
        public DoSequenceAction() {
            putValue(Action.NAME, WordMap.get("dosequence"));
        }

        public void actionPerformed(ActionEvent ev) {
            int n = list.getDefaultListModel().getSize();
            File file, imagefile;
            for (int i = 0; i < n; i++) {
                file = (File) list.getDefaultListModel().get(i);
                // 拡張子の置換はファイル名のみに行い、ディレクトリ名の '.' は対象外とする
                imagefile = new File(file.getParentFile(), file.getName().replaceFirst("\\..*|$", ".png"));

                try {
                    // A new SequenceAction is made for each file only to reach toImageFile with
                    // this panel's frame.
                    new SequenceAction(frame).toImageFile(file, imagefile, PNG);
                    System.out.println(file.getName() + " to " + imagefile.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public class FileComparator implements Comparator<File> {
        public int compare(File file1, File file2) {
            Matcher matcher1 = NUM_PATTERN.matcher(file1.getName());
            Matcher matcher2 = NUM_PATTERN.matcher(file2.getName());

            if (matcher1.find() && matcher2.find()) {
                // Compares the first digit runs as numbers, so "flow0100.dat" and "flow100.dat"
                // compare equal; names from filtered always have digits here.
                int num1 = Integer.parseInt(matcher1.group(1));
                int num2 = Integer.parseInt(matcher2.group(1));
                if (num1 < num2)
                    return -1;
                else if (num1 > num2)
                    return 1;
                else
                    return 0;
            } else {
                return 0;
            }
        }
    }
}
