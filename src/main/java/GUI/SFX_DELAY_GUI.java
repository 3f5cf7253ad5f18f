/*
 * Builds a small panel for a delay effect, with a slider for delay size and another for wet mix,
 * plus a label and a read-only field showing their values, arranged by WaxLayout. The slider
 * listeners convert positions to floats and push them into the SFX_DELAY held in delay, which
 * set_NEWOBJECT can replace without touching the sliders.
 */
package GUI;

import MODULES.SFX_DELAY;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

public class SFX_DELAY_GUI extends JPanel {

	private static final long serialVersionUID = 5202260160669622285L;
	private JSlider jSlider_WETMIX = null;
	private JTextField jTextField_WETMIX = null;
	private JSlider jSlider_SIZE = null;
	private JLabel jLabel_SIZE = null;
	SFX_DELAY delay = null;
	private BufferedImage image;
	private JLabel jLabel_NAMED = null;

	public SFX_DELAY_GUI(SFX_DELAY delay) throws MalformedURLException, IOException {
		this.delay = delay;
		initialize();
		set_NEWOBJECT(delay);
	}

	/**
	 * Only swaps the target; the sliders keep their positions and apply to the new delay on their
	 * next change.
	 */
	public void set_NEWOBJECT(SFX_DELAY delay) {
		this.delay = delay;
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() throws MalformedURLException, IOException {
		jLabel_NAMED = new JLabel();
		jLabel_NAMED.setText("DELAY");
		jLabel_SIZE = new JLabel();
		// Matches the JSlider default position of 50, which getJSlider_SIZE maps to 0.5. The
		// listener is added after construction, so this value is not sent to delay until the
		// slider moves.
		jLabel_SIZE.setText("DelaySize = 0.5");
		WaxLayout wl = new WaxLayout(5, 2, 5, 5, 10);
		setLayout(wl);
		setSize(353, 140);

		add(getJSlider_SIZE(), null);
		add(jLabel_SIZE, null);
		add(getJSlider_WETMIX(), null);
		add(getJTextField_WETMIX(), null);
		add(jLabel_NAMED, null);
	}

	/**
	 * This method initializes jSlider_WETMIX
	 * 
	 * @return javax.swing.JSlider
	 */
	private JSlider getJSlider_WETMIX() {
		if (jSlider_WETMIX == null) {
			jSlider_WETMIX = new JSlider();
			jSlider_WETMIX.setOpaque(false);
			jSlider_WETMIX.setMaximum(100);
			jSlider_WETMIX.addChangeListener(new javax.swing.event.ChangeListener() {
				public void stateChanged(javax.swing.event.ChangeEvent e) {
					// Position 0 to 100 becomes a mix of 0.0 to 1.0; for example, 35 gives 0.35.
					float V = jSlider_WETMIX.getValue() / 100.f;
					delay.setWETMIX(V);
					jTextField_WETMIX.setText("WetMix = " + V);
				}
			});

		}
		return jSlider_WETMIX;
	}

	/**
	 * This method initializes jTextField_WETMIX
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField_WETMIX() {
		if (jTextField_WETMIX == null) {
			jTextField_WETMIX = new JTextField();
			jTextField_WETMIX.setEditable(false);
		}
		return jTextField_WETMIX;
	}

	/**
	 * This method initializes jSlider_SIZE
	 * 
	 * @return javax.swing.JSlider
	 */
	private JSlider getJSlider_SIZE() {
		if (jSlider_SIZE == null) {
			jSlider_SIZE = new JSlider();
			jSlider_SIZE.setOpaque(false);
			jSlider_SIZE.setMaximum(1000);
			jSlider_SIZE.setMinimum(1);
			jSlider_SIZE.addChangeListener(new javax.swing.event.ChangeListener() {
				public void stateChanged(javax.swing.event.ChangeEvent e) {
					// Position 1 to 1000 becomes 0.01 to 10.0; for example, 250 gives 2.5.
					float v = jSlider_SIZE.getValue() / 100.f;
					delay.set_delay_size(v);
					jLabel_SIZE.setText("DelaySize = " + v);
				}
			});
		}
		return jSlider_SIZE;
	}

	// Overriding the paint method
	@Override
	public void paintComponent(Graphics g) {

		super.paintComponent(g);

		// Drawing the image at position (0, 0)
		g.drawImage(image, 0, 0, getWidth(), getHeight(), this);

	} // end paintComponent
}
