/*
 * Lets the user edit the view's 3x4 transform matrix in a dialog. TransformPanel shows one text
 * field per matrix entry, filled from the current Transform. On confirm, set writes the parsed
 * values straight back into that same Transform object and the frame's panel is redrawn.
 * Cancelling or closing the dialog leaves the matrix unchanged.
 */
package iso.component;

import figure.Transform;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.text.DecimalFormat;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import laf.CommandMap;
import laf.WordMap;

/**
 * トランスフォーメーションの設定を行うアクション.
 */
public class SetTransformAction extends AbstractAction {
    protected static final String[] BUTTONS = { CommandMap.get("set"), CommandMap.get("cancel") };
    /**
     * Shows one to five fraction digits: 1 becomes "1.0" and 0.1234567 becomes "0.12346".
     */
    protected static final DecimalFormat FORM = new DecimalFormat("#####0.0####");

    private ChannelFlowViewFrame frame;

    /**
     * アクションを生成します.
     * 
     * @param frame
     *            親フレーム
     */
    public SetTransformAction(ChannelFlowViewFrame frame) {
        putValue(Action.NAME, actionName());
        this.frame = frame;
    }

    /**
     * アクションを生成します.
     * 
     * @param icon
     *            アイコン
     */
    public SetTransformAction(ChannelFlowViewFrame frame, Icon icon) {
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.SHORT_DESCRIPTION, actionName());
        this.frame = frame;
    }


    @Override
    public void actionPerformed(ActionEvent ev) {
        // The panel keeps a reference to the view model's Transform, so set changes it in place
        // rather than replacing it.
        TransformPanel panel = new TransformPanel(frame.getViewModel().getTransform());
        int ans = JOptionPane.showOptionDialog(frame, panel, actionName(), JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, BUTTONS, BUTTONS[1]);
        if (ans == 0) {
            panel.set();
            frame.getPanel().update();
        }
    }

    /**
     * アクション名を返します.
     * 
     * @return アクション名
     */
    public static String actionName() {
        return WordMap.get("transform");
    }

    // /////////////////////////////////////////// inner classes

    public class TransformPanel extends JPanel {
        protected Transform trans;
        protected JTextField[][] transField;

        /**
         * パネルを生成します.
         * 
         * @param trans
         *            transform
         */
        public TransformPanel(Transform trans) {
            this.trans = trans;
            // Grid and array are both 3 rows by 4 columns, matching the indices read from
            // trans.trans; titles count from 1, so trans[0][3] is labelled "R1C4".
            setLayout(new GridLayout(3, 4));
            transField = new JTextField[3][4];
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 4; j++) {
                    transField[i][j] = new JTextField(FORM.format(trans.trans[i][j]), 10);
                    transField[i][j].setBorder(new TitledBorder("R" + (i + 1) + "C" + (j + 1)));
                    add(transField[i][j]);
                }
            }
        }

        /**
         * パネルの値を Transform に適応します.
         */
        public void set() {
            try {
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 4; j++) {
                        // Values are stored as they are parsed, so an unparsable field stops the
                        // loop with earlier entries already updated and later ones unchanged, and
                        // the caller still redraws.
                        trans.trans[i][j] = Double.parseDouble(transField[i][j].getText());
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
