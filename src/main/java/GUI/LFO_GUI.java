/*
 * Provides a Swing panel that edits an LFO object through three sliders, for type, amplitude and
 * frequency. Each slider listener scales its position, calls the matching setter on lfo, and then
 * calls refresh_gui. refresh_gui reads the values back from lfo, repositions every slider and
 * rewrites the text fields. set_NEWOBJECT switches the target and runs the same refresh, so the
 * controls show the new object's settings. initialize has to have built every component before
 * refresh_gui runs, because it touches each one.
 */
package GUI;

import MODULES.LFO;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class LFO_GUI extends JPanel {
	private static final long serialVersionUID = 3515908299542160454L;

	private JSlider jSlider_AMPLITUDE = null;

	private JTextField jTextField_AMPLITUDE = null;
	private JSlider jSlider_FREQUENCE = null;
	private JTextField jTextField_FREQUENCE = null;

	private JSlider jSlider_TYPE = null;
	private JLabel jLabel_TYPE = null;
	
	
	/**
	 * Target of every listener and of refresh_gui; set_NEWOBJECT replaces it.
	 */
	LFO lfo=null;

	private BufferedImage image;
	private JLabel jLabel_NAMED = null;

	public LFO_GUI(LFO newLfo) throws MalformedURLException, IOException {
		super();
		lfo=newLfo;
		initialize();
	}
	public void set_NEWOBJECT(LFO newLfo){
		lfo=newLfo;
		refresh_gui();
	}

	
	private void initialize() throws MalformedURLException,
			IOException {

		jLabel_NAMED = new JLabel();
		jLabel_NAMED.setText("JLabel");
		 image = null;
		jLabel_TYPE = new JLabel();
		jLabel_TYPE.setText("Type");
		WaxLayout wl = new WaxLayout(5, 2, 5, 5, 10);
		this.setLayout(wl);
		this.setSize(353, 140);

		this.add(getJSlider_TYPE(), null);
		this.add(jLabel_TYPE, null);
		this.add(getJSlider_AMPLITUDE(), null);
		this.add(getJTextField_AMPLITUDE(), null);
		this.add(getJSlider_FREQUENCE(), null);
		this.add(getJTextField_FREQUENCE(), null);
		this.add(jLabel_NAMED, null);

	}

	private JSlider getJSlider_AMPLITUDE() {
		if (jSlider_AMPLITUDE == null) {
			jSlider_AMPLITUDE = new JSlider();
			jSlider_AMPLITUDE.setOpaque(false);
			jSlider_AMPLITUDE.setMaximum(100000);
			jSlider_AMPLITUDE
					.addChangeListener(new ChangeListener() {
						public void stateChanged(ChangeEvent e) {
							// With the maximum at 100000 and a divisor of 100000, positions map to
							// 0.0..1.0; position 50000 sends 0.5.
							float V = (float) jSlider_AMPLITUDE.getValue() / (100 * 1000);
							lfo.setAmplitude(V);
							refresh_gui();
						}
					});

		}
		return jSlider_AMPLITUDE;
	}

	private JTextField getJTextField_AMPLITUDE() {
		if (jTextField_AMPLITUDE == null) {
			jTextField_AMPLITUDE = new JTextField();
			jTextField_AMPLITUDE.setEditable(false);

		}
		return jTextField_AMPLITUDE;
	}

	private JSlider getJSlider_FREQUENCE() {
		if (jSlider_FREQUENCE == null) {
			jSlider_FREQUENCE = new JSlider();
			jSlider_FREQUENCE.setOpaque(false);
			jSlider_FREQUENCE.setMaximum(32000);
			jSlider_FREQUENCE
					.addChangeListener(new ChangeListener() {
						public void stateChanged(ChangeEvent e) {
							// With the maximum at 32000 and a divisor of 1000, positions map to
							// 0.0..32.0 in steps of 0.001; position 2500 sends 2.5.
							float V = (float) jSlider_FREQUENCE.getValue() / 1000;
							
							
							lfo.setFrequence(V);
							refresh_gui();
						}
					});

		}
		return jSlider_FREQUENCE;
	}

	private JTextField getJTextField_FREQUENCE() {
		if (jTextField_FREQUENCE == null) {
			jTextField_FREQUENCE = new JTextField();
			jTextField_FREQUENCE.setEditable(false);
		}
		return jTextField_FREQUENCE;
	}

	private JSlider getJSlider_TYPE() {
		if (jSlider_TYPE == null) {
			jSlider_TYPE = new JSlider();
			jSlider_TYPE.setOpaque(false);
			// The range is 1..5, and the raw position goes to setType without scaling.
			jSlider_TYPE.setMaximum(5);
			jSlider_TYPE.setMinimum(1);
			jSlider_TYPE.addChangeListener(new ChangeListener() {
						public void stateChanged(ChangeEvent e) {

							lfo.setType(jSlider_TYPE.getValue());
							refresh_gui();
							
						}
					});

		}
		return jSlider_TYPE;
	}
	
	/**
	 * Multiplies by the same factors the listeners divide by. setValue fires the slider listeners
	 * again only when the position actually changes, so the round trip ends once a value maps back
	 * to the same position.
	 */
	void refresh_gui(){
		jLabel_NAMED.setText(getName());
		jSlider_TYPE.setValue(lfo.getType());
		jSlider_AMPLITUDE.setValue((int) (lfo.getAmplitude()* 100 * 1000));
		jSlider_FREQUENCE.setValue((int) (lfo.getFrequence()* 1000));
		
		
		// The text fields show lfo's stored values, not the slider positions.
		jTextField_FREQUENCE.setText("Freq=" + lfo.getFrequence());

		jTextField_AMPLITUDE.setText("Vol=" + lfo.getAmplitude());
	}
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(image, 0, 0, this.getWidth(), this.getHeight(), this);
	}
}
