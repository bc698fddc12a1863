/*
 * Wraps a Swing spinner around a SpinnerNumberModel so callers read and write int values, bounds
 * and step directly, optionally under a titled border; each accessor casts the model back to
 * SpinnerNumberModel, which holds only while the model set in the constructor is not replaced.
 */
package gui;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;

/**
 * 整数を入力するためのスピナー．
 */
public class IntNumberSpinner extends JSpinner {
  public IntNumberSpinner(String title) {
    this(title, 1, 1, 100, 1);
  }

  public IntNumberSpinner(String title, int init, int min, int max) {
    this(title, init, min, max, 1);
  }

  public IntNumberSpinner(String title, int init, int min, int max, int step) {
    // SpinnerNumberModel rejects an init value outside min..max by throwing
    // IllegalArgumentException.
    super(new SpinnerNumberModel(init, min, max, step));
    if (title != null) setBorder(new TitledBorder(title));
  }

  public int get() {
    Object obj = getValue();
    if (obj instanceof Number) {
      Number num = (Number) obj;
      return num.intValue();
    } else {
      // Falls back to -1 when the current value is not a Number.
      return -1;
    }
  }

  public void set(int val) {
    setValue(Integer.valueOf(val));
  }

  public int getMin() {
    return ((Number) ((SpinnerNumberModel) getModel()).getMinimum()).intValue();
  }

  public void setMin(int val) {
    ((SpinnerNumberModel) getModel()).setMinimum(Integer.valueOf(val));
  }

  public int getMax() {
    return ((Number) ((SpinnerNumberModel) getModel()).getMaximum()).intValue();
  }

  public void setMax(int val) {
    ((SpinnerNumberModel) getModel()).setMaximum(Integer.valueOf(val));
  }

  public int getStep() {
    return ((SpinnerNumberModel) getModel()).getStepSize().intValue();
  }

  public void setStep(int val) {
    ((SpinnerNumberModel) getModel()).setStepSize(Integer.valueOf(val));
  }
}
