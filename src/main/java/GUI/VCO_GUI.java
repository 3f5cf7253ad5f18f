/*
 * Builds a fixed-position control panel for a VCO: a power checkbox and sliders for type, volume,
 * detune, phase and pulse width, each paired with a label showing the current value. Each wired
 * slider's listener scales its integer position, calls the VCO setter, then calls refresh_gui,
 * which reads the values back from the VCO into the sliders, labels and checkbox. refresh_gui
 * touches every control, so the constructor runs initialize first; set_NEWOBJECT reuses the same
 * controls and only swaps the VCO they read and write. paintComponent draws the image field
 * stretched across the panel beneath the child controls.
 */
package GUI;

import MODULES.VCO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class VCO_GUI extends JPanel {
	private static final long serialVersionUID = 4067786260518724301L;

	// *******************************************************************************************************************/
	// change the background of this JPanel
	// *******************************************************************************************************************/
	BufferedImage image = null;

	private JSlider jSlider_TYPE_VCO = null;

	private JSlider jSlider_DETUNE = null;

	private JLabel jLabel_TYPE_VCO = null;

	private JLabel jLabel_DETUNER = null;

	private JSlider jSlider_PWM = null;

	private JLabel jLabel_PWM = null;

	/**
	 * Shared by all listeners and refresh_gui; every control event writes straight into this
	 * object.
	 */
	VCO vco;

	boolean OPAQUE_SLIDERS = false;

	Color COLOR_BACKGROUND = Color.yellow;

	private JCheckBox jCheckBox_POWER = null;

	private JSlider jSlider_VOLUME = null;

	private JLabel jLabel_VOLUME = null;

	private JSlider jSlider_PHASE = null;

	private JLabel jLabel_PHASE = null;

	private JSlider jSlider_MISC2 = null;

	private JLabel jLabel_MISC_2 = null;

	JLabel jLabel_NAME = null;

	public VCO_GUI(VCO newVco) throws MalformedURLException, IOException {
		vco = newVco;

		initialize();
		refresh_gui();
	}

	/*******************************************************************************************************************
	 * set a new object
	 ******************************************************************************************************************/
	public void set_NEWOBJECT(VCO newVco) {
		vco = newVco;
		refresh_gui();

	}

	private void initialize() {
		jLabel_NAME = new JLabel();
		// The name label spans nearly the full 391-pixel width and centres its text across it.
		jLabel_NAME.setBounds(new Rectangle(15, 0, 361, 16));
		jLabel_NAME.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_NAME.setText("VCO");
		jLabel_MISC_2 = new JLabel();
		jLabel_MISC_2.setBounds(new Rectangle(270, 180, 106, 31));
		jLabel_MISC_2.setText("MISC2");
		jLabel_PHASE = new JLabel();
		jLabel_PHASE.setBounds(new Rectangle(270, 120, 106, 31));
		jLabel_PHASE.setText("PHASE");
		jLabel_VOLUME = new JLabel();
		jLabel_VOLUME.setBounds(new Rectangle(270, 60, 106, 31));
		jLabel_VOLUME.setText("VOLUME");
		// With a null layout each setBounds call below fixes the final position and size of its
		// control, so moving a control means editing its Rectangle.
		this.setLayout(null);
		this.setBounds(new Rectangle(0, 0, 391, 226));
		// The preferred height of 326 is larger than the 226 given by setBounds just above; a
		// container that sizes children by preferred size will make the panel 391 by 326.
		this.setPreferredSize(new Dimension(391, 326));
		this.setBackground(Color.white);

		jLabel_PWM = new JLabel();
		jLabel_PWM.setBounds(new Rectangle(270, 150, 106, 31));
		jLabel_PWM.setText("PWM_Size");
		jLabel_DETUNER = new JLabel();
		jLabel_DETUNER.setBounds(new Rectangle(270, 90, 106, 31));
		jLabel_DETUNER.setText("DETUNER");
		jLabel_TYPE_VCO = new JLabel();
		jLabel_TYPE_VCO.setBounds(new Rectangle(270, 30, 106, 31));
		jLabel_TYPE_VCO.setText("Type");
		this.add(getJSlider_TYPE_VCO(), null);

		this.add(getJSlider_DETUNE(), null);
		this.add(jLabel_TYPE_VCO, null);
		this.add(jLabel_DETUNER, null);
		this.add(getJSlider_PWM(), null);
		this.add(jLabel_PWM, null);

		this.add(getJCheckBox_POWER(), null);
		this.add(getJSlider_VOLUME(), null);
		this.add(jLabel_VOLUME, null);
		this.add(getJSlider_PHASE(), null);
		this.add(jLabel_PHASE, null);
		this.add(getJSlider_MISC2(), null);
		this.add(jLabel_MISC_2, null);
		this.add(jLabel_NAME, null);

	}

	/**
	 * This method initializes jSlider_TYPE_VCO
	 * 
	 * @return javax.swing.JSlider
	 */
	private JSlider getJSlider_TYPE_VCO() {
		if (jSlider_TYPE_VCO == null) {
			jSlider_TYPE_VCO = new JSlider();
			jSlider_TYPE_VCO.setOpaque(OPAQUE_SLIDERS);
			// The 1..5 range goes to setType unscaled, so each position selects one type number
			// directly.
			jSlider_TYPE_VCO.setMaximum(5);
			jSlider_TYPE_VCO.setMinimum(1);
			jSlider_TYPE_VCO.setBounds(new Rectangle(150, 30, 106, 31));
			// now, we link the slider with the object we gotta tweak
			jSlider_TYPE_VCO.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// tweak
					vco.setType(jSlider_TYPE_VCO.getValue());
					// refresh the GUI
					refresh_gui();

				}
			});

		}
		return jSlider_TYPE_VCO;
	}

	/**
	 * This method initializes jSlider_DETUNE
	 * 
	 * @return javax.swing.JSlider
	 */
	private JSlider getJSlider_DETUNE() {
		if (jSlider_DETUNE == null) {
			jSlider_DETUNE = new JSlider();
			jSlider_DETUNE.setOpaque(OPAQUE_SLIDERS);
			jSlider_DETUNE.setMaximum(200);
			jSlider_DETUNE.setBounds(new Rectangle(15, 90, 241, 31));

			// now, we link the slider with the object we gotta tweak
			jSlider_DETUNE.addChangeListener(new ChangeListener() {
				// Position 0..200 divided by 100 gives detune 0.0 to 2.0; position 150 sends 1.5,
				// and refresh_gui multiplies by 100 to put the knob back.
				public void stateChanged(ChangeEvent e) {
					// read it
					float value = jSlider_DETUNE.getValue() / 100.00f;

					// tweak
					vco.setDetune(value);
					// refresh the GUI
					refresh_gui();

				}
			});

		}
		return jSlider_DETUNE;
	}

	/**
	 * This method initializes jSlider_PWM
	 * 
	 * @return javax.swing.JSlider
	 */
	private JSlider getJSlider_PWM() {
		if (jSlider_PWM == null) {
			jSlider_PWM = new JSlider();
			jSlider_PWM.setOpaque(OPAQUE_SLIDERS);
			// Minimum 50 and maximum 100 confine the compare level to 0.5..1.0 after the division
			// by 100 below; position 80 sends 0.8.
			jSlider_PWM.setMinimum(50);
			jSlider_PWM.setMaximum(100);
			jSlider_PWM.setBounds(new Rectangle(15, 150, 241, 31));

			// now, we link the slider with the object we gotta tweak
			jSlider_PWM.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {

					float level = jSlider_PWM.getValue() / 100.00f;
					// tweak
					vco.setPWM_compare_level(level);
					// refresh the GUI
					refresh_gui();

				}
			});

		}
		return jSlider_PWM;
	}

	@Override
	public void paintComponent(Graphics g) {
		// Calling super first paints the white background, so the image is drawn over it, scaled
		// to the panel's current width and height.
		super.paintComponent(g);
		g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
	}

	/**
	 * This method initializes jSlider_VOLUME
	 * 
	 * @return javax.swing.JSlider
	 */
	private JSlider getJSlider_VOLUME() {
		if (jSlider_VOLUME == null) {
			jSlider_VOLUME = new JSlider();
			jSlider_VOLUME.setOpaque(OPAQUE_SLIDERS);
			jSlider_VOLUME.setBounds(new Rectangle(15, 60, 241, 31));

			// now, we link the slider with the object we gotta tweak
			jSlider_VOLUME.addChangeListener(new ChangeListener() {
				// The default 0..100 range over 100 gives amplitude 0.0 to 1.0; refresh_gui
				// multiplies back and truncates, so an amplitude of 0.257 puts the knob at 25.
				public void stateChanged(ChangeEvent e) {
					// read it
					float amplitude = jSlider_VOLUME.getValue() / 100.00f;

					// tweak
					vco.setAmplitude(amplitude);
					// refresh the GUI
					refresh_gui();

				}
			});

		}
		return jSlider_VOLUME;
	}

	/**
	 * This method initializes jSlider_PHASE
	 * 
	 * @return javax.swing.JSlider
	 */
	private JSlider getJSlider_PHASE() {
		if (jSlider_PHASE == null) {
			jSlider_PHASE = new JSlider();
			jSlider_PHASE.setOpaque(OPAQUE_SLIDERS);
			// setPhase gets the integer position 0..360 directly and refresh_gui passes getPhase
			// straight back to setValue, so no scaling is involved.
			jSlider_PHASE.setMaximum(360);
			jSlider_PHASE.setBounds(new Rectangle(15, 120, 241, 31));

			// now, we link the slider with the object we gotta tweak
			jSlider_PHASE.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {

					// tweak
					vco.setPhase(jSlider_PHASE.getValue());
					// refresh the GUI
					refresh_gui();

				}
			});

		}
		return jSlider_PHASE;
	}

	/**
	 * This method initializes jSlider_MISC2
	 * 
	 * @return javax.swing.JSlider
	 */
	private JSlider getJSlider_MISC2() {
		if (jSlider_MISC2 == null) {
			jSlider_MISC2 = new JSlider();
			jSlider_MISC2.setOpaque(OPAQUE_SLIDERS);
			jSlider_MISC2.setBounds(new Rectangle(15, 180, 241, 31));
		}
		return jSlider_MISC2;
	}

	/*******************************************************************************************************************
	 * refresh the gui NOTE that it's different from set_NEWOBJECT. here the vco changed internally, but not the vco
	 * object itself
	 ******************************************************************************************************************/
	void refresh_gui() {
		// Each setValue here notifies that slider's change listener when the value moves, which
		// calls the VCO setter and refresh_gui again; the int casts drop anything finer than one
		// slider step on the way back.
		jLabel_TYPE_VCO.setText("Type=" + vco.getType());
		jSlider_TYPE_VCO.setValue(vco.getType());
		jSlider_PHASE.setValue(vco.getPhase());
		jLabel_PHASE.setText("Phase=" + vco.getPhase());
		jSlider_VOLUME.setValue((int) (vco.getAmplitude() * 100));
		jLabel_VOLUME.setText("Volume=" + vco.getAmplitude());
		jSlider_PWM.setValue((int) (vco.getPWM_compare_level() * 100));
		jLabel_PWM.setText("Pwm=" + vco.getPWM_compare_level());
		jSlider_DETUNE.setValue((int) (vco.getDetune() * 100));
		jLabel_DETUNER.setText("Detune=" + vco.getDetune());

		// Only a power value of exactly 1 shows as checked; any other value leaves the box
		// cleared.
		jCheckBox_POWER.setSelected(vco.getPower() == 1);

	}

	/**
	 * This method initializes jCheckBox_POWER
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBox_POWER() {
		if (jCheckBox_POWER == null) {
			jCheckBox_POWER = new JCheckBox();
			jCheckBox_POWER.setText("POWER");
			// With opacity off the black background is not painted, so only the white text and box
			// are drawn over the panel.
			jCheckBox_POWER.setOpaque(false);
			jCheckBox_POWER.setBackground(Color.black);
			jCheckBox_POWER.setForeground(Color.white);
			jCheckBox_POWER.setBounds(new Rectangle(14, 29, 121, 31));
			// A checked box sends power 1 and a cleared one 0; an ActionListener runs on user
			// clicks but not on setSelected, so refresh_gui can sync the box without writing power
			// back to the VCO.
			jCheckBox_POWER.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					// if it's selected, set 1, otherwise 0
					if (jCheckBox_POWER.isSelected())
						vco.setPower(1);
					else
						vco.setPower(0);

				}
			});
		}
		return jCheckBox_POWER;
	}

}
