/*
 * Steps the sound modules one sample at a time through evolue and reads their outputs: the delay's
 * echo timing and buffer wrap, a synth's delayed output, the sequencer's steps, rests and slide, a
 * save and load round trip, and NoteFreq against the OUTPUT table.
 */
package MODULES;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import LorreNia.UserCreatedSound;
import SYNTHESIZER.Synthe_1;

public class ModulesTest {

	/** Feeds 1 at each impulse sample and 0 elsewhere; returns the samples where an echo comes out. */
	private static List<Integer> echoes(float size, int length, Integer... impulses) {
		SFX_DELAY delay = new SFX_DELAY();
		delay.set_delay_size(size);
		// At a wet mix of 0 the output holds only the delayed signal, so each impulse shows up
		// once, at its echo sample, and never at its own.
		delay.setWETMIX(0);
		List<Integer> in = Arrays.asList(impulses);
		List<Integer> out = new ArrayList<Integer>();
		for (int n = 0; n < length; n++) {
			delay.setINL(in.contains(n) ? 1 : 0);
			delay.evolue();
			if (delay.getOUTL() != 0) {
				out.add(n);
			}
		}
		return out;
	}

	@Test
	public void theDelayEchoesEveryImpulseAtItsSizeOverMoreThanOnePassOfItsBuffer() {
		// 1.2 s, 4.7 s, 9.8 s and 11 s at 44100 Hz; the buffer holds 10 s
		assertEquals(Arrays.asList(52920 + 22050, 207270 + 22050, 432180 + 22050, 485100 + 22050),
				echoes(0.5f, 12 * 44100, 52920, 207270, 432180, 485100));
		// A size of 7 puts the echo 308700 samples later; 176400 + 308700 = 485100 runs past the
		// 441000-sample buffer, so the read must wrap.
		assertEquals(Arrays.asList(44100 + 308700, 176400 + 308700),
				echoes(7f, 12 * 44100, 44100, 176400));
	}

	@Test
	public void aVoicesDelayIsHeardInTheSynthsOutputOnceItsWetMixIsBelowOne() {
		Synthe_1 dry = new Synthe_1();
		Synthe_1 wet = new Synthe_1();
		wet.delay[0].setWETMIX(0);
		wet.delay[1].setWETMIX(0);
		boolean sounds = false, echo = false;
		for (int n = 0; n < 50000; n++) {
			dry.evolue();
			wet.evolue();
			if (n < 44000) {
				// the first note comes at 0.5 s, and the 0.5 s delay gives it back at 1 s
				assertEquals(0, wet.getOUTL(), 0);
				sounds |= dry.getOUTL() != 0;
			} else if (wet.getOUTL() != 0) {
				echo = true;
			}
		}
		assertTrue(sounds && echo);
	}

	@Test
	public void aSequencerPlaysTheStepItTriggersRestsOnANoteOfZeroAndSlidesFromItsLastStepToTheFirst() {
		SEQUENCER seq = new SEQUENCER(120);
		seq.BPM(6000); // a step every 441 samples
		seq.partition.step_max[0] = 64;
		for (int i = 0; i < 64; i++) {
			seq.setSeq303_Freq(0, i, 100 + i);
		}
		seq.setSeq303_Freq(0, 5, 0);
		seq.partition.seq_oct[0][5] = 0;
		seq.partition.seq_slide[0][63] = 1;
		int triggered = 0;
		for (int n = 0; n < 66 * 441; n++) {
			seq.evolue();
			// A time of 0 marks a new step, so triggered counts steps; before the first, k is (0 -
			// 1) % 64 = -1 in Java, and no branch checks anything.
			if (seq.time == 0) {
				triggered++;
			}
			int k = (triggered - 1) % 64;
			if (k == 5) {
				assertEquals(0, seq.getActual_Frequence(), 0);
				assertEquals(0, seq.getOUTL(), 0);
			} else if (k == 63) {
				assertEquals(163, seq.getActual_Frequence(), 0);
				// Step 63 slides toward step 0, so its output lies between step 0's frequency,
				// NOTE2FREQ[136], and its own, NOTE2FREQ[199].
				assertTrue(seq.getOUTL() >= (float) OUTPUT.NOTE2FREQ[136] && seq.getOUTL() <= (float) OUTPUT.NOTE2FREQ[199]);
			} else if (k >= 0) {
				assertEquals(100 + k, seq.getActual_Frequence(), 0);
				assertEquals((float) OUTPUT.NOTE2FREQ[136 + k], seq.getOUTL(), 0);
			}
		}
		assertEquals(66, triggered);
	}

	@Test
	public void aLoadedSynthRestartsItsSequencerAndASaveThatFailsSaysSo() throws Exception {
		Synthe_1 synth = new Synthe_1();
		for (int n = 0; n < 30000; n++) {
			synth.evolue();
		}
		File file = File.createTempFile("synth", ".syn");
		file.deleteOnExit();
		assertTrue(synth.savetofile(file.getPath()));
		Synthe_1 loaded = synth.loadfile(file.getPath());
		// 30000 samples move the sequencer off its first step, so a zero step and time here come
		// from the load, not from the start.
		assertEquals(0, loaded.seq[0].step);
		assertEquals(0, loaded.seq[0].time, 0);
		// A path under a regular file cannot be created, so savetofile must return false.
		assertFalse(synth.savetofile(new File(file, "under_a_file.syn").getPath()));
	}

	@Test
	public void noteFreqAgreesWithTheNoteTable() {
		new OUTPUT();
		for (int note = 0; note < 100; note++) {
			// The tolerance is one millionth of each table value, the same relative precision at
			// every note.
			assertEquals(OUTPUT.NOTE2FREQ[note], UserCreatedSound.NoteFreq(note), OUTPUT.NOTE2FREQ[note] * 1e-6);
		}
	}
}
