package GUI;

import MODULES.VCA;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This tool will tweak the envelope times and the bypass of a VCA object. 
 *  
 */
public class VCA_GUI extends JPanel {
	/**
	 * Panel of four envelope-time sliders and a bypass box for one VCA. It writes straight into
	 * the Sa, Sd, Ss and Sr time fields of whichever VCA it holds.
	 */
	private static final long serialVersionUID = -1487393240607951101L;
	VCA vca = null;

	private JLabel jLabel_ATTACK = null;
	private JLabel jLabel_DECAY = null;
	private JLabel jLabel_SUSTAIN = null;
	private JLabel jLabel_RELEASE = null;
	private JSlider jSlider_ATTACK = null;
	private JSlider jSlider_DECAY = null;
	private JSlider jSlider_SUSTAIN = null;
	private JSlider jSlider_RELEASE = null;
	private JCheckBox jCheckBox_BYPASS = null;

	/**
	 * vca must be set before initialize(), because the bypass box reads vca.getBYPASS() while it
	 * is built. initialize() must run before refresh_GUI(), which dereferences every label and
	 * slider.
	 */
	public VCA_GUI(VCA newVca) {
		vca = newVca;
		initialize();
		refresh_GUI();
	}

	/**
	 * The labels and sliders are reloaded, and the bypass box shows the new VCA's state.
	 */
	public void set_NEWOBJECT(VCA newVca) {
		vca = newVca;
		jCheckBox_BYPASS.setSelected(vca.getBYPASS());
		refresh_GUI();
	}

	/**
	 * This method use the Wax Layout system to place objects on the GUI. 
	 */
	private void initialize() {

		WaxLayout layout = new WaxLayout(5, 2, 5, 5, 10);
		this.setLayout(layout);

		/**
		 * create a bunch of GUI objects
		 */

		jLabel_RELEASE = new JLabel();
		jLabel_RELEASE.setText("RELEASE");
		jLabel_SUSTAIN = new JLabel();
		jLabel_SUSTAIN.setText("SUSTAIN");
		jLabel_DECAY = new JLabel();
		jLabel_DECAY.setText("DECAY");
		jLabel_ATTACK = new JLabel();
		jLabel_ATTACK.setText("ATTACK");

		/**
		 * we drop all of them into the composer's grid  
		 */
		this.setSize(300, 200);
		// Components reach the layout in the order they are added, so each label is followed by
		// its own slider.
		this.add(jLabel_ATTACK, null);
		this.add(getJSlider_ATTACK(), null);

		this.add(jLabel_DECAY, null);
		this.add(getJSlider_DECAY(), null);

		this.add(jLabel_SUSTAIN, null);
		this.add(getJSlider_SUSTAIN(), null);

		this.add(jLabel_RELEASE, null);
		this.add(getJSlider_RELEASE(), null);

		this.add(getJCheckBox_BYPASS(), null);
	}

	private JSlider getJSlider_ATTACK() {
		if (jSlider_ATTACK == null) {
			jSlider_ATTACK = new JSlider();

			// Slider units are tenths, so 0..10000 maps to a time of 0.0..1000.0. For example,
			// 2505 gives 250.5.
			jSlider_ATTACK.setMaximum(10 * 1000);

			/**
			 * now, we link the slider with the object we gotta tweak  
			 */
			jSlider_ATTACK.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// Dividing by 10 and refresh_GUI's multiply-by-10 must stay inverses of each
					// other. Otherwise each refresh would move the slider away from where the user
					// left it.
					float time = jSlider_ATTACK.getValue() / 10.00f;
					vca.Sa.time = time;
					// refresh_GUI calls setValue on this same slider, which can re-enter this
					// listener. The nesting stops once setValue receives the value the slider
					// already holds, because JSlider only notifies on a real change.
					refresh_GUI();
				}
			});
		}
		return jSlider_ATTACK;
	}

	/**
	 * Must not run before initialize(), since all four sliders and labels are dereferenced. Each
	 * setValue below may fire that slider's listener, which writes the truncated slider value back
	 * into vca.
	 */
	protected void refresh_GUI() {
		/**
		 * update the labels  
		 */
		jLabel_ATTACK.setText("ATTACK " + vca.Sa.time);
		jLabel_DECAY.setText("DECAY " + vca.Sd.time);
		jLabel_SUSTAIN.setText("SUSTAIN " + vca.Ss.time);
		jLabel_RELEASE.setText("RELEASE " + vca.Sr.time);

		/**
		 * refresh the sliders  
		 */
		jSlider_ATTACK.setValue((int) (vca.Sa.time * 10));
		jSlider_DECAY.setValue((int) (vca.Sd.time * 10));
		jSlider_SUSTAIN.setValue((int) (vca.Ss.time * 10));
		jSlider_RELEASE.setValue((int) (vca.Sr.time * 10));

	}

	private JSlider getJSlider_DECAY() {
		if (jSlider_DECAY == null) {
			jSlider_DECAY = new JSlider();
			jSlider_DECAY.setMaximum(10 * 1000);
			/**
			 * now, we link the slider with the object we gotta tweak  
			 */
			jSlider_DECAY.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					float time = jSlider_DECAY.getValue() / 10.00f;
					vca.Sd.time = time;
					refresh_GUI();
				}
			});

		}
		return jSlider_DECAY;
	}

	private JSlider getJSlider_SUSTAIN() {
		if (jSlider_SUSTAIN == null) {
			jSlider_SUSTAIN = new JSlider();
			jSlider_SUSTAIN.setMaximum(10 * 1000);
			/**
			 * now, we link the slider with the object we gotta tweak  
			 */
			jSlider_SUSTAIN.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					float time = jSlider_SUSTAIN.getValue() / 10.00f;
					vca.Ss.time = time;
					refresh_GUI();
				}
			});

		}
		return jSlider_SUSTAIN;
	}

	private JSlider getJSlider_RELEASE() {
		if (jSlider_RELEASE == null) {
			jSlider_RELEASE = new JSlider();
			jSlider_RELEASE.setMaximum(10 * 1000);
			/**
			 * now, we link the slider with the object we gotta tweak  
			 */
			jSlider_RELEASE.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					float time = jSlider_RELEASE.getValue() / 10.00f;
					vca.Sr.time = time;
					refresh_GUI();
				}
			});

		}
		return jSlider_RELEASE;
	}

	/**
	 * This method initializes jCheckBox_BYPASS
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBox_BYPASS() {
		if (jCheckBox_BYPASS == null) {
			jCheckBox_BYPASS = new JCheckBox();
			jCheckBox_BYPASS.setText("BYPASS");
			jCheckBox_BYPASS.setSelected(vca.getBYPASS());
			jCheckBox_BYPASS.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// ActionListener fires only on user clicks, not on setSelected, so setting the
					// box in code never reaches vca.
					vca.setBYPASS(jCheckBox_BYPASS.isSelected());

				}
			});
		}
		return jCheckBox_BYPASS;
	}

}
