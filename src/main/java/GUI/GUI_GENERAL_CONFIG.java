/*
 * Holds a tempo setting made of a slider ranged 0..240 that starts at 120 and a text field showing
 * BPM, placed in one GridBag column with the field above the slider. BPM is copied from the slider
 * once, when the slider is built, and is read back through the synchronized getBPM.
 */
package GUI;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

public class GUI_GENERAL_CONFIG extends JPanel {
	public int BPM=120;
	private static final long serialVersionUID = 1L;
	public JTextField jTextField_BPM = null;
	public JSlider jSlider_BPM=null;
	public GUI_GENERAL_CONFIG() {
		super();
		initialize();
	}

	private void initialize() {
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.gridx = 0;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.gridx = 0;
		this.setSize(300, 200);
		this.setLayout(new GridBagLayout());
		// The slider is created before the text field, so BPM already holds the slider's value
		// when the field's first text is set; gridy 0 still places the field above the slider.
		this.add(getJSlider_BPM(), gridBagConstraints1);
		this.add(getJTextField_BPM(), gridBagConstraints);

	}


	private JTextField getJTextField_BPM() {
		if (jTextField_BPM == null) {
			jTextField_BPM = new JTextField();
			jTextField_BPM.setText(BPM+"");
		}
		return jTextField_BPM;
	}
	private  JSlider getJSlider_BPM() {
		if (jSlider_BPM == null) {
			jSlider_BPM = new javax.swing.JSlider();
			jSlider_BPM.setMaximum(240);
			jSlider_BPM.setValue(120);
			// BPM is only assigned here and in its initializer within this class; moving the
			// slider later does not change it.
			BPM=jSlider_BPM.getValue();
		}
		return jSlider_BPM;
	}
	public synchronized int getBPM() {
			return BPM ;
	}
}
