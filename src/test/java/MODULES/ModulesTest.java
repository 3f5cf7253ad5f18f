package MODULES;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
		assertEquals(Arrays.asList(44100 + 308700, 176400 + 308700),
				echoes(7f, 12 * 44100, 44100, 176400));
	}

	@Test
	public void aVoicesDelayIsHeardInTheSynthsOutputOnceItsWetMixIsBelowOne() {
		Synthe_1 dry = new Synthe_1();
		Synthe_1 wet = new Synthe_1();
		wet.delay[0].setWETMIX(0);
		wet.delay[1].setWETMIX(0);
		boolean echo = false;
		for (int n = 0; n < 30000; n++) {
			dry.evolue();
			wet.evolue();
			if (n < 22050) {
				// the 0.5 s delay has nothing to give back yet, while the dry signal sounds
				assertEquals(0, wet.getOUTL(), 0);
				assertTrue(dry.getOUTL() != 0);
			} else if (wet.getOUTL() != 0) {
				echo = true;
			}
		}
		assertTrue(echo);
	}

	@Test
	public void noteFreqAgreesWithTheNoteTable() {
		new OUTPUT();
		for (int note = 0; note < 100; note++) {
			assertEquals(OUTPUT.NOTE2FREQ[note], UserCreatedSound.NoteFreq(note), OUTPUT.NOTE2FREQ[note] * 1e-6);
		}
	}
}
