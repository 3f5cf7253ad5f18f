/*
 * Builds each control panel on a fresh module, moves its sliders and clicks its buttons, then
 * reads the module back to check the scale each slider maps through and that set_NEWOBJECT rebinds
 * a panel. Two tests also run a module to check its signal. Controls are found depth first through
 * Components.find, so each index stands for a control's place in its panel.
 */
package MODULES;

import static MODULES.Components.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSlider;

import org.junit.Test;

import GUI.DISTORT_GUI;
import GUI.LFO_GUI;
import GUI.SEQUENCER_GUI;
import GUI.SFX_DELAY_GUI;
import GUI.SYNTHETISEUR_REBIRTH_GUI;
import GUI.VCA_GUI;
import GUI.VCF_TB303_GUI;
import GUI.VCO_GUI;
import SYNTHESIZER.Synthe_1;

public class PanelsTest {

	@Test
	public void waxLayoutPutsEachLabelInTheRowOfItsSliderLeftOfIt() {
		VCA_GUI panel = new VCA_GUI(new VCA());
		// With no size every cell would be empty; the preferred size gives the cells the room
		// whose gaps the asserts measure.
		panel.setSize(panel.getPreferredSize());
		panel.doLayout();
		for (int i = 0; i < 8; i += 2) {
			Component label = panel.getComponent(i);
			Component slider = panel.getComponent(i + 1);
			assertTrue(label instanceof JLabel && slider instanceof JSlider);
			assertEquals(label.getY(), slider.getY());
			// A label ends before its slider starts because of the horizontal gap; the row check
			// below relies on the vertical gap.
			assertTrue(label.getWidth() > 0 && label.getX() + label.getWidth() < slider.getX());
			if (i > 0) {
				Component above = panel.getComponent(i - 2);
				assertTrue(above.getY() + above.getHeight() < label.getY());
			}
		}
		// The first cell starts at the panel's inset plus the margin, which the test expects to
		// come to 10 on both axes.
		assertEquals(10, panel.getComponent(0).getX());
		assertEquals(10, panel.getComponent(0).getY());
	}

	@Test
	public void theSequencerPanelEditsPatternZero() throws Exception {
		SEQUENCER seq = new SEQUENCER(120);
		SEQUENCER_GUI gui = new SEQUENCER_GUI(seq);
		List<JSlider> sliders = find(gui, JSlider.class);
		List<JCheckBox> boxes = find(gui, JCheckBox.class);
		// the divider slider starts where the sequencer's divider is
		assertEquals(1, sliders.get(0).getValue());
		SEQUENCER slow = new SEQUENCER(120);
		slow.setDesiredDivider(0.25f);
		// A divider of 0.25 shows as -4 on the slider, and moving the slider to -4 sets 0.25 back;
		// a divider of 1 shows as 1.
		assertEquals(-4, find(new SEQUENCER_GUI(slow), JSlider.class).get(0).getValue());
		// Slider 0 is the divider, so the step sliders start at index 1: index 4 edits step 3 of
		// pattern 0.
		sliders.get(1 + 3).setValue(330);
		assertEquals(330, seq.getSeq303_Freq(0, 3), 0);
		boxes.get(5).setSelected(true);
		assertTrue(seq.getSeq303_bypass(0, 5));
		sliders.get(0).setValue(-4);
		assertEquals(0.25f, seq.getDivider(), 0);

		button(gui, "Reset").doClick();
		for (int i = 0; i < 16; i++) {
			assertEquals(110, seq.getSeq303_Freq(0, i), 0);
			assertEquals(110, sliders.get(1 + i).getValue());
		}
		button(gui, "Random").doClick();
		boolean changed = false;
		for (int i = 0; i < 16; i++) {
			changed |= seq.getSeq303_Freq(0, i) != 110;
			// After Random the sliders must follow the pattern, each showing its step's frequency
			// cut to an int.
			assertEquals((int) seq.getSeq303_Freq(0, i), sliders.get(1 + i).getValue());
		}
		assertTrue(changed);
	}

	private static AbstractButton button(java.awt.Container c, String text) {
		for (AbstractButton b : find(c, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		// A missing button fails the test with the text it looked for as the message.
		throw new AssertionError(text);
	}

	@Test
	public void theVcoPanelShapesTheVco() throws Exception {
		VCO vco = new VCO();
		VCO_GUI gui = new VCO_GUI(vco);
		List<JSlider> s = find(gui, JSlider.class);
		s.get(0).setValue(3);
		s.get(1).setValue(150);
		s.get(2).setValue(60);
		s.get(3).setValue(50);
		s.get(4).setValue(90);
		assertEquals(3, vco.getType());
		// Detune, PWM level and amplitude sliders are in hundredths: 150 gives 1.5, 60 gives 0.6,
		// 50 gives 0.5.
		assertEquals(1.5f, vco.getDetune(), 1e-6);
		assertEquals(0.6f, vco.getPWM_compare_level(), 1e-6);
		assertEquals(0.5f, vco.getAmplitude(), 1e-6);
		assertEquals(90, vco.getPhase());
		button(gui, "POWER").doClick();
		assertEquals(0, vco.getPower());
		gui.set_NEWOBJECT(new VCO());
		gui.set_NEWOBJECT(vco);
		// After rebinding away and back, the POWER button must show vco's own power, switched off
		// above.
		assertFalse(button(gui, "POWER").isSelected());

		// the triangle is centred on 0: at the default amplitude 0.4 it runs from -0.1 to 0.1
		VCO triangle = new VCO();
		triangle.setType(2);
		float min = 0, max = 0;
		for (int n = 0; n < 200; n++) {
			triangle.evolue();
			min = Math.min(min, triangle.getOUTL());
			max = Math.max(max, triangle.getOUTL());
		}
		assertEquals(0.1f, max, 1e-3);
		assertEquals(-0.1f, min, 1e-3);
	}

	@Test
	public void theVcfPanelSetsMixCutoffAndQ() {
		VCF_TB303 vcf = new VCF_TB303();
		List<JSlider> s = find(new VCF_TB303_GUI(vcf), JSlider.class);
		s.get(0).setValue(37);
		s.get(1).setValue(2000);
		s.get(2).setValue(5000);
		assertEquals(0.37f, vcf.getFilter_Level(), 1e-6);
		assertEquals(2000, vcf.getFrequence(), 0);
		// The mix slider is in hundredths and the Q slider in ten-thousandths, so 5000 gives 0.5,
		// while the cutoff is taken as is.
		assertEquals(0.5f, vcf.getQ(), 1e-6);
	}

	@Test
	public void theFiveLfoPanelsModulateTheirOwnLfos() throws Exception {
		Synthe_1 synth = new Synthe_1();
		List<LFO_GUI> panels = find(new SYNTHETISEUR_REBIRTH_GUI(synth, 1), LFO_GUI.class);
		LFO[] lfos = { synth.lfo_vco_amp[1], synth.lfo_vco_freq[1], synth.lfo_vco_phase[1], synth.lfo_vcf_amp[1],
				synth.lfo_vcf_freq[1] };
		for (int k = 0; k < 5; k++) {
			List<JSlider> s = find(panels.get(k), JSlider.class);
			s.get(0).setValue(2);
			s.get(1).setValue(10000 * (k + 1));
			s.get(2).setValue(4400);
			assertEquals(2, lfos[k].getType());
			// The amplitude slider is divided by 100000, so for k = 4, 50000 gives 0.5; the
			// frequency slider by 1000, so 4400 gives 4.4.
			assertEquals(0.1f * (k + 1), lfos[k].getAmplitude(), 1e-6);
			assertEquals(4.4f, lfos[k].getFrequence(), 1e-6);
		}
		// Voice 0's LFOs keep an amplitude of 0, so the panels edit only the voice they were built
		// for.
		assertEquals(0, synth.lfo_vco_amp[0].getAmplitude(), 0);
	}

	@Test
	public void theDistortionPanelSetsLevelParamsAndMix() throws Exception {
		DISTORTION dist = new DISTORTION();
		List<JSlider> s = find(new DISTORT_GUI(dist), JSlider.class);
		s.get(0).setValue(40);
		s.get(1).setValue(30);
		s.get(2).setValue(20);
		s.get(3).setValue(2500);
		assertEquals(0.4f, dist.Distort_Level, 1e-6);
		assertEquals(0.3f, dist.DISTORT_PARAM_1, 1e-6);
		assertEquals(0.2f, dist.DISTORT_PARAM_2, 1e-6);
		// Level and both params are hundredths; the mix is in ten-thousandths, so 2500 gives 0.25.
		assertEquals(0.25f, dist.MixLevel, 1e-6);
	}

	@Test
	public void theVcaPanelSetsTheEnvelopeTimesAndBypass() {
		VCA vca = new VCA();
		VCA_GUI gui = new VCA_GUI(vca);
		List<JSlider> s = find(gui, JSlider.class);
		s.get(0).setValue(2505);
		s.get(1).setValue(1000);
		s.get(2).setValue(20);
		s.get(3).setValue(500);
		// The four envelope sliders are in tenths: 2505 gives an attack time of 250.5.
		assertEquals(250.5f, vca.Sa.time, 1e-3);
		assertEquals(100f, vca.Sd.time, 1e-3);
		assertEquals(2f, vca.Ss.time, 1e-3);
		assertEquals(50f, vca.Sr.time, 1e-3);
		button(gui, "BYPASS").doClick();
		assertTrue(vca.getBYPASS());
		VCA other = new VCA();
		gui.set_NEWOBJECT(other);
		button(gui, "BYPASS").doClick();
		assertTrue(other.getBYPASS());

		// gate closed: silence; open past attack and decay: the sustain; closed again: the release
		vca.setINL(0.5f);
		vca.evolue();
		assertEquals(0, vca.getOUTL(), 0);
		vca.GATE = 1;
		for (int n = 0; n < 44100 * 4 / 10; n++) {
			vca.evolue();
		}
		// After 0.4 s of open gate (17640 samples) the output holds at the sustain, which passes
		// the 0.5 input through unchanged.
		assertEquals(0.5f, vca.getOUTL(), 1e-6);
		vca.GATE = 0;
		for (int n = 0; n < 1102; n++) {
			vca.evolue();
		}
		// The release halves the output within 1102 closed-gate samples and reaches silence within
		// 4410 more.
		assertEquals(0.25f, vca.getOUTL(), 1e-3);
		for (int n = 0; n < 4410; n++) {
			vca.evolue();
		}
		assertEquals(0, vca.getOUTL(), 0);
	}

	@Test
	public void theDelayPanelSetsSizeAndWetMix() throws Exception {
		SFX_DELAY delay = new SFX_DELAY();
		List<JSlider> s = find(new SFX_DELAY_GUI(delay), JSlider.class);
		s.get(0).setValue(250);
		s.get(1).setValue(35);
		// Size is in hundredths, 250 giving 2.5, and the wet mix too, 35 giving 0.35.
		assertEquals(2.5f, delay.delay_size, 1e-6);
		assertEquals(0.35f, delay.DELAY_WETMIX, 1e-6);
	}

	@Test
	public void afterSetNewObjectTheDistortionAndDelayPanelsEditTheNewVoice() throws Exception {
		Synthe_1 synth = new Synthe_1();
		SYNTHETISEUR_REBIRTH_GUI gui = new SYNTHETISEUR_REBIRTH_GUI(synth, 0);
		gui.set_NEWOBJECT(synth, 1);
		find(find(gui, DISTORT_GUI.class).get(0), JSlider.class).get(3).setValue(2500);
		find(find(gui, SFX_DELAY_GUI.class).get(0), JSlider.class).get(1).setValue(35);
		assertEquals(0.25f, synth.distort[1].MixLevel, 1e-6);
		assertEquals(0.35f, synth.delay[1].DELAY_WETMIX, 1e-6);
		// Voice 0 keeps its own values, its delay's wet mix still at its default of 1.
		assertNotEquals(0.25f, synth.distort[0].MixLevel, 1e-6);
		assertEquals(1f, synth.delay[0].DELAY_WETMIX, 0);
	}
}
