/*
 * Runs the sound engine into a WAV file to check that the synths sound only while PLAY is 1, and
 * checks that FreqNote gives back the note that NoteFreq was given.
 */
package LorreNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;

public class UserCreatedSoundTest {

	@Test
	public void theSynthsSoundThroughFmodOncePlayIsOne() throws Exception {
		File file = File.createTempFile("sound", ".wav");
		file.deleteOnExit();
		// Set before play(), because the stream reads this property when it starts and then
		// appends every block it pulls to this file.
		System.setProperty("fmodex.wav", file.getPath());
		UserCreatedSound sound = new UserCreatedSound();
		sound.init();
		sound.play();
		Thread.sleep(300);
		sound.setPLAY(1);
		Thread.sleep(500);
		sound.setPLAY(0);
		Thread.sleep(300);
		sound.shutdown();
		System.clearProperty("fmodex.wav");

		ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
		// Header fields: 2 channels at offset 22, 44100 frames a second at 24, 16 bits at 34, and
		// at 40 the data size, which append rewrites after each block to match everything past the
		// 44-byte header.
		assertEquals(2, wav.getShort(22));
		assertEquals(44100, wav.getInt(24));
		assertEquals(16, wav.getShort(34));
		assertEquals(wav.capacity() - 44, wav.getInt(40));
		// a block is 4410 stereo frames of 4 bytes; the first was pulled while PLAY was 0
		int block = 4410 * 4;
		// The run lasts about 1.1 s, and a block is 0.1 s at 44100 Hz, so five blocks is a floor
		// the run clears.
		assertTrue(wav.capacity() >= 44 + 5 * block);
		boolean sounds = false;
		for (int i = 44; i < wav.capacity(); i += 2) {
			// the first block and the last, pulled once PLAY was 0 again, are silent
			if (i < 44 + block || i >= wav.capacity() - block) {
				assertEquals(0, wav.getShort(i));
			} else if (wav.getShort(i) != 0) {
				sounds = true;
			}
		}
		assertTrue(sounds);
	}

	@Test
	public void freqNoteIsTheNoteThatNoteFreqGives() {
		UserCreatedSound sound = new UserCreatedSound();
		assertEquals(58, sound.FreqNote(440));
		assertEquals(70, sound.FreqNote(880));
		assertEquals(34, sound.FreqNote(UserCreatedSound.NoteFreq(34)));
	}
}
