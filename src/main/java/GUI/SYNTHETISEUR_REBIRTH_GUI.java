/*
 * Assembles the editor for one synthesizer voice: a VCO_GUI, a VCF_TB303_GUI, five LFO_GUI panels
 * in a grid, a DISTORT_GUI, a VCA_GUI and an SFX_DELAY_GUI, gathered into a FlowLayout panel
 * inside a 1280 x 400 scroll pane. The constructor binds every sub-panel to the modules at index
 * number in the Synthe_1 arrays. set_NEWOBJECT later rebinds them all to another index, so one
 * instance can show any voice.
 */
package GUI;

import SYNTHESIZER.Synthe_1;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SYNTHETISEUR_REBIRTH_GUI extends JPanel {

	private static final long serialVersionUID = -1952040861920609417L;
	VCA_GUI vca_gui_1 = null;
	LFO_GUI lfo_vco_amp = null;
	LFO_GUI lfo_vco_freq = null;
	LFO_GUI lfo_vco_phase = null;
	LFO_GUI lfo_vcf_amp = null;
	LFO_GUI lfo_vcf_freq = null;
	SFX_DELAY_GUI delay = null;
	VCO_GUI jPanel_VCO = null;
	VCF_TB303_GUI jPanel_VCF_TB303 = null;
	private JPanel jPanel_LFOS = null;
	DISTORT_GUI panel_distortion = null;
	private JPanel jPanel = null;
	JScrollPane jScrollPane = null;

	public SYNTHETISEUR_REBIRTH_GUI(Synthe_1 synth, int number) throws MalformedURLException, IOException {
		vca_gui_1 = new VCA_GUI(synth.vca[number]);
		// FlowLayout in getJPanel places its children itself, so this location is replaced at
		// layout time.
		vca_gui_1.setLocation(50, 50);

		jPanel_VCF_TB303 = new VCF_TB303_GUI(synth.vcf[number]);
		jPanel_VCO = new VCO_GUI(synth.vco[number]);
		panel_distortion = new DISTORT_GUI(synth.distort[number]);
		lfo_vco_amp = new LFO_GUI(synth.lfo_vco_amp[number]);
		lfo_vco_freq = new LFO_GUI(synth.lfo_vco_freq[number]);
		lfo_vco_phase = new LFO_GUI(synth.lfo_vco_phase[number]);
		lfo_vcf_amp = new LFO_GUI(synth.lfo_vcf_amp[number]);
		lfo_vcf_freq = new LFO_GUI(synth.lfo_vcf_freq[number]);
		delay = new SFX_DELAY_GUI(synth.delay[number]);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() throws MalformedURLException, IOException {

		// These labels are set after the sub-panels are built, by writing each one's jLabel_NAME
		// field directly.
		jPanel_VCO.jLabel_NAME.setText("SYNTH");
		panel_distortion.jLabel_NAME.setText("DISTORT");
		add(getJScrollPane(), null);

	}

	/**
	 * This method initializes jPanel_LFOS
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_LFOS() throws MalformedURLException, IOException {
		if (jPanel_LFOS == null) {

			jPanel_LFOS = new JPanel();
			// Holds the five LFO panels in the grid this WaxLayout gives, in the order added: the
			// three lfo_vco panels, then the two lfo_vcf panels.
			WaxLayout wl = new WaxLayout(3, 2, 5, 5, 10);
			jPanel_LFOS.setLayout(wl);
			jPanel_LFOS.add(lfo_vco_amp);
			jPanel_LFOS.add(lfo_vco_freq);
			jPanel_LFOS.add(lfo_vco_phase);

			jPanel_LFOS.add(lfo_vcf_amp);
			jPanel_LFOS.add(lfo_vcf_freq);

		}
		return jPanel_LFOS;
	}

	/**
	 * Rebinds every panel to voice i.
	 */
	public void set_NEWOBJECT(Synthe_1 synth, int i) {

		jPanel_VCO.set_NEWOBJECT(synth.vco[i]);
		jPanel_VCF_TB303.set_NEWOBJECT(synth.vcf[i]);

		// Each LFO panel gets a name and a refresh_gui call after rebinding, so it shows the new
		// LFO's values; the VCA, distortion and delay panels are only rebound.
		lfo_vco_amp.set_NEWOBJECT(synth.lfo_vco_amp[i]);
		lfo_vco_amp.setName("VCO_AMP");
		lfo_vco_amp.refresh_gui();

		lfo_vco_freq.set_NEWOBJECT(synth.lfo_vco_freq[i]);
		lfo_vco_freq.setName("VCO_FREQ");
		lfo_vco_freq.refresh_gui();

		lfo_vco_phase.set_NEWOBJECT(synth.lfo_vco_phase[i]);
		lfo_vco_phase.setName("VCO_PHASE");
		lfo_vco_phase.refresh_gui();

		lfo_vcf_amp.set_NEWOBJECT(synth.lfo_vcf_amp[i]);
		lfo_vcf_amp.setName("VCF_AMP");
		lfo_vcf_amp.refresh_gui();
		
		lfo_vcf_freq.set_NEWOBJECT(synth.lfo_vcf_freq[i]);
		lfo_vcf_freq.setName("VCF_FREQ");
		lfo_vcf_freq.refresh_gui();

		vca_gui_1.set_NEWOBJECT(synth.vca[i]);
		panel_distortion.set_NEWOBJECT(synth.distort[i]);
		delay.set_NEWOBJECT(synth.delay[i]);

	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() throws MalformedURLException, IOException {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new FlowLayout());

			// FlowLayout places the modules left to right in this order.
			jPanel.add(jPanel_VCO, null);
			jPanel.add(jPanel_VCF_TB303, null);
			jPanel.add(getJPanel_LFOS(), null);
			jPanel.add(panel_distortion);
			jPanel.add(vca_gui_1);
			jPanel.add(delay, null);
			
		
		}
		return jPanel;
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() throws MalformedURLException, IOException {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setPreferredSize(new Dimension(1280, 400));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
}
