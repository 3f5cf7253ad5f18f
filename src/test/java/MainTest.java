/*
 * Drives Main as a user would, through its combo boxes, sliders and buttons, on a sound that
 * init() has set up. Only the last test calls play(); the others step the synths themselves
 * through evolue. Presets are written to the working folder under fixed names, which the After
 * method deletes.
 */
import static MODULES.Components.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JSlider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import GUI.LFO_GUI;
import GUI.VCA_GUI;
import GUI.VCO_GUI;
import LorreNia.UserCreatedSound;
import SYNTHESIZER.Synthe_1;

public class MainTest {
	UserCreatedSound sound;
	Main main;

	@Before
	public void start() throws Exception {
		sound = new UserCreatedSound();
		sound.init();
		main = new Main(sound);
	}

	@After
	public void removePresets() {
		new File("MainTest_preset.syn").delete();
		new File("MainTest_other.syn").delete();
	}

	@Test
	public void theTempoSliderSetsEverySequencersBpm() {
		main.config.jSlider_BPM.setValue(150);
		for (Synthe_1 synth : sound.synthetiser) {
			assertEquals(150, synth.seq[0].BPM, 0);
		}
		assertEquals("150", main.config.jTextField_BPM.getText());
	}

	@Test
	public void theVoiceChosenIsTheOneThePanelsEdit() {
		List<JLabel> lfo_labels = find(find(main, LFO_GUI.class).get(0), JLabel.class);
		assertEquals("VCO_AMP", lfo_labels.get(1).getText());

		main.jComboBox_SYNTH.setSelectedIndex(2);
		main.jComboBox_VOICE.setSelectedIndex(1);
		find(find(main, VCA_GUI.class).get(0), JSlider.class).get(0).setValue(1230);
		find(main.sequencer_gui, JSlider.class).get(1).setValue(220);
		// The VCA attack slider is in tenths, so 1230 gives 123, while synth 0 voice 0 stays at 0.
		assertEquals(123f, sound.synthetiser[2].vca[1].Sa.time, 1e-3);
		assertEquals(0f, sound.synthetiser[0].vca[0].Sa.time, 0);
		assertEquals(220, sound.synthetiser[2].seq[0].getSeq303_Freq(0, 0), 0);
	}

	/** Saves the chosen synth with its first VCO at the volume given, then sets the volume to 0.2. */
	private void save(String name, float volume) {
		Synthe_1 synth = sound.synthetiser[main.jComboBox_SYNTH.getSelectedIndex()];
		synth.vco[0].setAmplitude(volume);
		main.jTextField_NAME.setText(name);
		main.jButton_SAVE.doClick();
		// Resetting to 0.2 after the save means a loaded amplitude of 0.5 can only have come from
		// the file.
		synth.vco[0].setAmplitude(0.2f);
	}

	@Test
	public void aSavedSynthLoadsBackInPlaceOfTheChosenOne() {
		main.jComboBox_SYNTH.setSelectedIndex(1);
		save("MainTest_preset", 0.5f);
		Synthe_1 before = sound.synthetiser[1];
		main.jComboBox_PRESETS.setSelectedItem("MainTest_preset.syn");
		main.jButton_LOAD.doClick();

		assertNotSame(before, sound.synthetiser[1]);
		assertEquals(0.5f, sound.synthetiser[1].vco[0].getAmplitude(), 0);
		JSlider volume = find(find(main, VCO_GUI.class).get(0), JSlider.class).get(3);
		// The VCO volume slider shows hundredths, so 0.5 reads 50, and moving it reaches the new
		// synth, which proves select() rebound the panels.
		assertEquals(50, volume.getValue());
		volume.setValue(70);
		assertEquals(0.7f, sound.synthetiser[1].vco[0].getAmplitude(), 1e-6);
	}

	@Test
	public void aFileHoldingOtherClassesIsRefusedAndNothingChanges() throws Exception {
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("MainTest_other.syn"));
		out.writeObject(new File("elsewhere"));
		out.close();
		main.list_presets();
		Synthe_1 before = sound.synthetiser[0];
		main.jComboBox_PRESETS.setSelectedItem("MainTest_other.syn");
		main.jButton_LOAD.doClick();
		assertSame(before, sound.synthetiser[0]);
		find(find(main, VCO_GUI.class).get(0), JSlider.class).get(3).setValue(70);
		// The slot still holds the same synth, and the panels still edit it.
		assertEquals(0.7f, before.vco[0].getAmplitude(), 1e-6);
	}

	@Test
	public void afterALoadEverySequencerPlaysInStepAtTheSlidersTempo() {
		main.config.jSlider_BPM.setValue(150);
		for (int n = 0; n < 10000; n++) {
			// 10000 samples on synth 0 alone put its sequencer ahead of the others before the
			// load.
			sound.synthetiser[0].evolue();
		}
		save("MainTest_preset", 0.5f);
		main.jComboBox_PRESETS.setSelectedItem("MainTest_preset.syn");
		main.jButton_LOAD.doClick();
		for (int n = 0; n < 40000; n++) {
			for (Synthe_1 synth : sound.synthetiser) {
				synth.evolue();
				// Synth 0 is stepped first in each pass, so every synth is compared with it at the
				// same sample count; the load's SYNC must have aligned them all.
				assertEquals(sound.synthetiser[0].seq[0].GATE, synth.seq[0].GATE);
				assertEquals(150, synth.seq[0].BPM, 0);
			}
		}
		// The gate is open at the end, so the comparison covered sounding steps and not only
		// silence.
		assertEquals(1, sound.synthetiser[2].seq[0].GATE);
	}

	@Test
	public void closingTheWindowStopsTheSound() throws Exception {
		File file = File.createTempFile("quit", ".wav");
		file.deleteOnExit();
		System.setProperty("fmodex.wav", file.getPath());
		sound.play();
		System.clearProperty("fmodex.wav");
		Thread.sleep(200);
		main.closer.windowClosing(null);
		long length = file.length();
		// A length past the 44-byte header means blocks were streamed before closing; an unchanged
		// length 300 ms later means none came after.
		assertTrue(length > 44);
		Thread.sleep(300);
		assertEquals(length, file.length());
	}
}
