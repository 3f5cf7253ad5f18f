/*
 * Binds three sliders to a VCF_TB303 filter: mix level, cutoff frequency and Q. Each slider's
 * change listener converts its integer position to the filter's unit, calls the matching setter,
 * then calls refresh_gui, which reads all three values back from the filter into the sliders and
 * labels. refresh_gui dereferences every slider and label, so initialize creates and adds them all
 * before its first refresh, and set_NEWOBJECT only swaps the filter and refreshes.
 */
package GUI;

import MODULES.VCF_TB303;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class VCF_TB303_GUI extends JPanel {
	private static final long serialVersionUID = -5407713836709422870L;
	private JSlider jSlider_FILTER_RATIO = null;
	private JLabel jLabel_FILTER_LEVEL = null;
	private JSlider jSlider_FILTER_CUT = null;
	private JLabel jLabel_FILTER_CUT = null;
	private JSlider jSlider_Q = null;
	private JLabel jLabel_Q = null;

	/**
	 * Filter that every listener writes to and refresh_gui reads from; set_NEWOBJECT replaces it.
	 */
	VCF_TB303 vcf;

	/**
	 * Passed to setOpaque on each slider; false leaves the slider background unpainted so the
	 * panel shows through.
	 */
	boolean OPAQUE_SLIDERS = false;
	Color COLOR_BACKGROUND = Color.yellow;

	public VCF_TB303_GUI(VCF_TB303 newVcf) {
		vcf = newVcf;
		initialize();

	}

	/**
	 * The sliders and their listeners stay in place; only the reference they use changes, so later
	 * moves write to the new filter.
	 */
	public void set_NEWOBJECT(VCF_TB303 newVcf) {
		vcf = newVcf;
		refresh_gui();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(300, 150);
		this.setPreferredSize(new Dimension(300, 150));

		WaxLayout layout = new WaxLayout(5, 2, 5, 5, 10);

		this.setLayout(layout);

		jLabel_Q = new JLabel();
		jLabel_Q.setBounds(new Rectangle(270, 150, 106, 31));
		jLabel_Q.setText("Q");
		jLabel_FILTER_CUT = new JLabel();
		jLabel_FILTER_CUT.setBounds(new Rectangle(270, 120, 106, 31));
		jLabel_FILTER_CUT.setText("FILTER_CUT");
		jLabel_FILTER_LEVEL = new JLabel();
		jLabel_FILTER_LEVEL.setBounds(new Rectangle(270, 60, 106, 31));
		jLabel_FILTER_LEVEL.setText("FILTER MIX LEVEL");

		/**
		 * we drop all of them into the composer's grid
		 */
		this.add(getJSlider_FILTER_RATIO(), null);
		this.add(jLabel_FILTER_LEVEL, null);
		this.add(getJSlider_FILTER_CUT(), null);
		this.add(jLabel_FILTER_CUT, null);
		this.add(getJSlider_Q(), null);
		this.add(jLabel_Q, null);
		/**
		 * set the sliders and labels from the filter
		 */
		refresh_gui();
	}

	/**
	 * This method initializes jSlider_FILTER_RATIO
	 * 
	 * @return javax.swing.JSlider
	 */
	private JSlider getJSlider_FILTER_RATIO() {
		if (jSlider_FILTER_RATIO == null) {
			jSlider_FILTER_RATIO = new JSlider();
			jSlider_FILTER_RATIO.setOpaque(OPAQUE_SLIDERS);
			jSlider_FILTER_RATIO.setBounds(new Rectangle(15, 60, 241, 31));

			/**
			 * now, we link the slider with the object we gotta tweak
			 */
			jSlider_FILTER_RATIO.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {

					// JSlider defaults to a 0..100 range, so the level spans 0.0 to 1.0; position
					// 75 sends 0.75, and refresh_gui maps it back with *100.
					float value = jSlider_FILTER_RATIO.getValue() / 100.00f;
					vcf.setFilter_Level(value);
					refresh_gui();
				}
			});

		}
		return jSlider_FILTER_RATIO;
	}

	/**
	 * This method initializes jSlider_FILTER_CUT
	 * 
	 * @return javax.swing.JSlider
	 */
	private JSlider getJSlider_FILTER_CUT() {
		if (jSlider_FILTER_CUT == null) {
			jSlider_FILTER_CUT = new JSlider();
			jSlider_FILTER_CUT.setOpaque(OPAQUE_SLIDERS);
			jSlider_FILTER_CUT.setMinimum(0);
			// The slider position goes to the filter as hertz without scaling, so the cutoff spans
			// 0 to 4400, and refresh_gui truncates getFrequence to an int to place the knob.
			jSlider_FILTER_CUT.setMaximum(4400);
			jSlider_FILTER_CUT.setBounds(new Rectangle(15, 120, 241, 31));
			jSlider_FILTER_CUT.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					vcf.set_filter_HiCutOff(jSlider_FILTER_CUT.getValue());
					refresh_gui();
				}
			});

		}
		return jSlider_FILTER_CUT;
	}

	/**
	 * This method initializes jSlider_Q
	 * 
	 * @return javax.swing.JSlider
	 */
	private JSlider getJSlider_Q() {
		if (jSlider_Q == null) {
			jSlider_Q = new JSlider();
			jSlider_Q.setOpaque(OPAQUE_SLIDERS);
			jSlider_Q.setMaximum(10000);
			jSlider_Q.setBounds(new Rectangle(15, 150, 241, 31));

			/**
			 * now, we link the slider with the object we gotta tweak
			 */
			jSlider_Q.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {

					// Dividing the 0..10000 range by 10000 gives Q from 0.0 to 1.0 in steps of
					// 0.0001; position 2500 sends 0.25.
					float value = jSlider_Q.getValue() / 10000.00f;
					vcf.setQ(value);
					// The refresh_gui call right after replaces this text with the "Q=" form read
					// from the filter.
					jLabel_Q.setText("Q = " + value);
					refresh_gui();
				}
			});

		}
		return jSlider_Q;
	}

	/*******************************************************************************************************************
	 * refresh the gui NOTE that it's different from set_NEWOBJECT. here the vcf changed internally, but not the vcf
	 * object itself
	 ******************************************************************************************************************/
	void refresh_gui() {

		// setValue notifies the change listeners whenever it moves a slider, so a refresh can call
		// back into the setters and into refresh_gui again; the casts truncate, so a Q of 0.12345
		// puts the knob at 1234.
		jSlider_Q.setValue((int) (vcf.getQ() * 10000));
		jLabel_Q.setText("Q=" + vcf.getQ());
		jSlider_FILTER_CUT.setValue((int) vcf.getFrequence());
		jLabel_FILTER_CUT.setText("Cut hz=" + vcf.getFrequence());
		jSlider_FILTER_RATIO.setValue((int) (vcf.getFilter_Level() * 100));
		jLabel_FILTER_LEVEL.setText("Cut Ratio=" + vcf.getFilter_Level());

	}

}
