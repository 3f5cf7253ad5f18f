/*
 * Builds a Swing panel of sliders that drive a DISTORTION object. Each slider's change listener
 * scales its integer position to a float, shows that float in the read-only text field paired with
 * it, and calls the matching setter on the current target. The target is held in the field
 * distort, which the constructor sets and set_NEWOBJECT can replace, so later slider moves go to
 * the new object. Components are created lazily by getter methods, and initialize calls every
 * getter before the constructor returns, so the fields the listeners touch already exist once a
 * user can move a slider.
 */
package GUI;

import MODULES.DISTORTION;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DISTORT_GUI extends JPanel {
	private static final long serialVersionUID = 5348784464143258154L;
	private JToggleButton jButton = null;
	private JSlider jSlider_LEVEL = null;
	private JSlider jSlider_PARAM1 = null;
	private JSlider jSlider_PARAM2 = null;

	private JTextField jTextField_LEVEL = null;
	private JTextField jTextField_PARAM1 = null;
	private JTextField jTextField_PARAM2 = null;

	/**
	 * Every slider listener dereferences this on each change, so it has to be non-null whenever
	 * the panel can be used.
	 */
	private DISTORTION distort;

	private JSlider jSlider_MIX_LEVEL = null;
	private JTextField jTextField_MIX_LEVEL = null;
	JLabel jLabel_NAME=null;

    private BufferedImage image;

	public DISTORT_GUI(DISTORTION dist)
			throws MalformedURLException, IOException {
		super();
		
		distort=dist;

		initialize();
	}

	public void set_NEWOBJECT(DISTORTION dist){

		distort=dist;
		refresh_GUI();
	}

	private void initialize() throws MalformedURLException,
			IOException {

		 image = null;
		jLabel_NAME=new JLabel();
		jLabel_NAME.setText("DISTORT");

		WaxLayout wl = new WaxLayout(5, 5, 5, 5, 10);
		this.setLayout(wl);

		// Each slider is added just before the text field that displays its value.
		this.add(getJSlider_LEVEL(), null);
		this.add(getJTextField_LEVEL(), null);
	    this.add(getJSlider_PARAM1(),null);
		this.add(getJTextField_PARAM1(), null);
		this.add(getJSlider_PARAM2(), null);
		this.add(getJTextField_PARAM2(), null);
		this.add(getJSlider_MIX_LEVEL(), null);
		this.add(getJTextField_MIX_LEVEL(), null);
		this.add(getJButton(), null);
		this.add(jLabel_NAME,null);
		this.setSize(355, 137);
	}

	private JToggleButton getJButton() {
		if (jButton == null) {
			jButton = new JToggleButton();
			jButton.setBounds(new Rectangle(6, 5, 40, 11));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

				}
			});
		}
		return jButton;
	}

	private JSlider getJSlider_LEVEL() {
		if (jSlider_LEVEL == null) {
			jSlider_LEVEL = new JSlider();
			jSlider_LEVEL.setOpaque(false);
			jSlider_LEVEL.setBounds(new Rectangle(0, 15, 181, 16));
			jSlider_LEVEL
					.addChangeListener(new ChangeListener() {
						public void stateChanged(ChangeEvent e) {
							// A JSlider defaults to a range of 0..100, so dividing by 100 maps the
							// position to 0.0..1.0; position 37 sends 0.37 to the level setter.
							float v = (float) jSlider_LEVEL.getValue() / 100;
							jTextField_LEVEL.setText("Level " + v);

							distort.setDistort_Level(v);

						}
					});
		}
		return jSlider_LEVEL;
	}

	private JSlider getJSlider_PARAM1() {
		if (jSlider_PARAM1 == null) {
			jSlider_PARAM1 = new JSlider();
			jSlider_PARAM1.setOpaque(false);
			jSlider_PARAM1.setBounds(new Rectangle(0, 45, 181, 16));
			jSlider_PARAM1
					.addChangeListener(new ChangeListener() {
						public void stateChanged(ChangeEvent e) {
							// Uses the same 0..100 to 0.0..1.0 scaling as the level slider;
							// position 80 sends 0.8.
							float v = (float) jSlider_PARAM1.getValue() / 100;
							jTextField_PARAM1.setText("Param 1 " + v);

							distort.setDISTORT_PARAM_1(v);

						}
					});
		}
		return jSlider_PARAM1;
	}

	private JSlider getJSlider_PARAM2() {
		if (jSlider_PARAM2 == null) {
			jSlider_PARAM2 = new JSlider();
			jSlider_PARAM2.setOpaque(false);
			jSlider_PARAM2.setBounds(new Rectangle(0, 75, 181, 15));
			jSlider_PARAM2
					.addChangeListener(new ChangeListener() {
						public void stateChanged(ChangeEvent e) {
							// Same scaling again; the label text has no space before the number,
							// so position 25 shows "Param 20.25".
							float v = (float) jSlider_PARAM2.getValue() / 100;
							jTextField_PARAM2.setText("Param 2" + v);

							distort.setDISTORT_PARAM_2(v);

						}
					});
		}
		return jSlider_PARAM2;
	}

	private JTextField getJTextField_LEVEL() {
		if (jTextField_LEVEL == null) {
			jTextField_LEVEL = new JTextField();
			jTextField_LEVEL.setBounds(new Rectangle(195, 15, 106, 16));
			// The field is read-only, so it only changes when the slider listener writes the
			// current value into it.
			jTextField_LEVEL.setEditable(false);
		}
		return jTextField_LEVEL;
	}

	private JTextField getJTextField_PARAM1() {
		if (jTextField_PARAM1 == null) {
			jTextField_PARAM1 = new JTextField();
			jTextField_PARAM1.setBounds(new Rectangle(195, 45, 106, 15));
			jTextField_PARAM1.setEditable(false);
		}
		return jTextField_PARAM1;
	}

	private JTextField getJTextField_PARAM2() {
		if (jTextField_PARAM2 == null) {
			jTextField_PARAM2 = new JTextField();
			jTextField_PARAM2.setBounds(new Rectangle(195, 75, 106, 15));
			jTextField_PARAM2.setEditable(false);
		}
		return jTextField_PARAM2;
	}

	private JSlider getJSlider_MIX_LEVEL() {
		if (jSlider_MIX_LEVEL == null) {
			jSlider_MIX_LEVEL = new JSlider();
			jSlider_MIX_LEVEL.setOpaque(false);
			// Raising the maximum to 10000 gives finer steps, and the listener divides by 10000,
			// so the range stays 0.0..1.0; position 2500 sends a mix of 0.25.
			jSlider_MIX_LEVEL.setMaximum(10000);
			jSlider_MIX_LEVEL
					.addChangeListener(new ChangeListener() {
						public void stateChanged(ChangeEvent e) {
							float v = (float) jSlider_MIX_LEVEL.getValue() / 10000;
							jTextField_MIX_LEVEL.setText("Mix Level" + v);
							distort.setMixLevel(v);

						}
					});
		}
		return jSlider_MIX_LEVEL;
	}

	private JTextField getJTextField_MIX_LEVEL() {
		if (jTextField_MIX_LEVEL == null) {
			jTextField_MIX_LEVEL = new JTextField();
			jTextField_MIX_LEVEL.setEditable(false);
		}
		return jTextField_MIX_LEVEL;
	}

	public void refresh_GUI() {
		
		
		
	}


	public void paintComponent(Graphics g) {
		// The superclass call paints the background first; image is then stretched to the panel's
		// current width and height.
		super.paintComponent(g);
		g.drawImage(image, 0, 0, this.getWidth(), this.getHeight(), this);
	}

}
