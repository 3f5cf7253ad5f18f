/*
 * Generates audio live through FMOD Ex. init loads the native library, checks versions and creates
 * a system and a user-created 16-bit stereo sound; the sound's PCM read callback fills each buffer
 * by summing the outputs of NOMBRE_SYNTHE Synthe_1 instances, which init builds last. play starts
 * the sound on a free channel, setPLAY switches the callback between synthesized output and
 * silence, and shutdown releases the sound before the system. SYNC and setBPM forward to every
 * synthesizer, so they need init to have filled the array.
 */
package LorreNia;

import SYNTHESIZER.Synthe_1;

import java.nio.ByteBuffer;
import java.util.Random;

import org.jouvieje.FmodEx.Callbacks.FMOD_SOUND_PCMREADCALLBACK;
import org.jouvieje.FmodEx.Callbacks.FMOD_SOUND_PCMSETPOSCALLBACK;
import org.jouvieje.FmodEx.Channel;
import org.jouvieje.FmodEx.Defines.VERSIONS;
import org.jouvieje.FmodEx.Enumerations.FMOD_CHANNELINDEX;
import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;
import org.jouvieje.FmodEx.Enumerations.FMOD_SOUND_FORMAT;
import org.jouvieje.FmodEx.Exceptions.InitException;
import org.jouvieje.FmodEx.FmodEx;
import org.jouvieje.FmodEx.Init;
import org.jouvieje.FmodEx.Misc.BufferUtils;
import org.jouvieje.FmodEx.Sound;
import org.jouvieje.FmodEx.Structures.FMOD_CREATESOUNDEXINFO;

public class UserCreatedSound {

	Random rand = new Random();
	/**
	 * The audio callback thread reads this while setPLAY writes it; volatile makes a new value
	 * visible to the callback without a lock.
	 */
	protected volatile int PLAY = 0;
	int NOMBRE_SYNTHE = 3;

	org.jouvieje.FmodEx.System system = null;
	Sound sound = null;
	Channel channel = null;
	Channel channel1 = null;
	Channel channel2 = null;
	static float FREQ = 440;
	public static float Frequency = 44100f + 310;
	ByteBuffer buffer;
	{
		buffer = BufferUtils.newByteBuffer(4);

	}

	/**
	 * Any result other than OK prints FMOD's error text and ends the whole process with exit code
	 * 1.
	 */
	private static void ERRCHECK(FMOD_RESULT result) {
		if (result != FMOD_RESULT.FMOD_OK) {
			System.out.printf("FMOD error! (%d) %s\n", result.asInt(),
					FmodEx.FMOD_ErrorString(result));
			System.exit(1);
		}
	}

	public Synthe_1[] synthetiser = new Synthe_1[NOMBRE_SYNTHE];

	public void SYNC() {
		for (int i = 0; i < synthetiser.length; i++) {
			synthetiser[i].SYNC();
		}
	}


	private FMOD_SOUND_PCMREADCALLBACK pcmreadcallback = new FMOD_SOUND_PCMREADCALLBACK() {
		public FMOD_RESULT FMOD_SOUND_PCMREADCALLBACK(Sound sound,
				ByteBuffer data, int datalen) {
			float output = 0;

			// While PLAY is not 1, data is filled with silence.
			if (PLAY == 1) {
				// 4 bytes per frame: one 16-bit sample per stereo channel
				for (int i = 0; i < (datalen >> 2); i++) {
					output = 0;

					for (int k = 0; k < NOMBRE_SYNTHE; k++) {
						synthetiser[k].evolue();
						output += synthetiser[k].getOUTL();

					}
					// Several summed outputs can exceed the 16-bit range, so the sum is clamped to
					// -1..1 before scaling; for example, 0.5 becomes 16383.
					if (output > 1.0f)
						output = 1.0f;
					else if (output < -1.0f)
						output = -1.0f;


					// The same sample is written for both channels, so left and right are
					// identical.
					data.putShort((short) (output * 32767));
					data.putShort((short) (output * 32767));

				}
			} else {
				// A zero-filled array of datalen bytes writes silence for the whole request.
				data.put(new byte[datalen]);
			}
			return FMOD_RESULT.FMOD_OK;
		}
	};

	private static FMOD_SOUND_PCMSETPOSCALLBACK pcmsetposcallback = new FMOD_SOUND_PCMSETPOSCALLBACK() {
		public FMOD_RESULT FMOD_SOUND_PCMSETPOSCALLBACK(Sound sound,
				int subsound, int position, int postype) {
			return FMOD_RESULT.FMOD_OK;
		}
	};

	public void init() {

		try {
			Init.loadLibraries(1);
		} catch (InitException e) {
			System.out.printf("NativeFmodEx error! %s\n", e.getMessage());
			System.exit(1);
		}
		if (VERSIONS.NATIVEFMODEX_LIBRARY_VERSION != VERSIONS.NATIVEFMODEX_JAR_VERSION) {
			System.out
					.printf("Error!  NativeFmodEx library version (%08x) is different to jar version (%08x)\n",
							VERSIONS.NATIVEFMODEX_LIBRARY_VERSION,
							VERSIONS.NATIVEFMODEX_JAR_VERSION);
			System.exit(1);
		}

		system = new org.jouvieje.FmodEx.System();
		sound = new Sound();
		channel = new Channel();
		channel1 = new Channel();
		channel2 = new Channel();
		// FMOD mode flags for the user-created sound
		int mode = 1066;
		FMOD_RESULT result;
		int version;
		// This local 44100 shadows the static Frequency field, so the sound is created at 44100
		// Hz.
		int Frequency = 44100;
		int channels = 2;
		buffer = BufferUtils.newByteBuffer(4);

		result = FmodEx.System_Create(system);
		ERRCHECK(result);
		result = system.getVersion(buffer.asIntBuffer());
		ERRCHECK(result);
		// getVersion wrote into the int view of buffer, so the version is read back from byte
		// offset 0.
		version = buffer.getInt(0);
		if (version < VERSIONS.FMOD_VERSION) {
			System.out
					.printf("Error!  You are using an old version of FMOD %08x.  This program requires %08x\n",
							version, VERSIONS.FMOD_VERSION);
			System.exit(1);
		}

		result = system.init(32, 0, null);
		ERRCHECK(result);


		mode = mode | 0x80;

		FMOD_CREATESOUNDEXINFO createsoundexinfo = FMOD_CREATESOUNDEXINFO
				.create();
		createsoundexinfo.setDecodeBufferSize(Frequency / 10);
		// The length covers 15 seconds of 16-bit stereo: 44100 * 2 channels * 2 bytes * 15 =
		// 2646000 bytes.
		createsoundexinfo.setLength(Frequency * channels * 2 * 15);
		createsoundexinfo.setNumChannels(channels);
		createsoundexinfo.setDefaultFrequency(Frequency);
		createsoundexinfo.setFormat(FMOD_SOUND_FORMAT.FMOD_SOUND_FORMAT_PCM16);
		createsoundexinfo.setPcmReadCallback(pcmreadcallback);
		createsoundexinfo.setPcmSetPosCallback(pcmsetposcallback);

		result = system.createSound((String) null, mode, createsoundexinfo,
				sound);
		ERRCHECK(result);

		// The synthesizers exist only after this loop, and the read callback uses them only while
		// PLAY is 1, so setPLAY(1) has to wait until init has finished.
		for (int i = 0; i < NOMBRE_SYNTHE; i++) {
			synthetiser[i] = new Synthe_1();
		}
	}

	public void play() {
		FMOD_RESULT result;

		result = system.playSound(FMOD_CHANNELINDEX.FMOD_CHANNEL_FREE, sound,
				false, channel);
		ERRCHECK(result);


	}

	public void shutdown() {
		FMOD_RESULT result;

		result = sound.release();
		ERRCHECK(result);
		result = system.close();
		ERRCHECK(result);
		result = system.release();
		ERRCHECK(result);
	}

	public static float NoteFreq(int note) {
		// Each step of note is one equal-tempered semitone, and 12 steps double the frequency;
		// note 58 gives 8.1757989 * 2^(69/12) = 440.
		return (float) (8.1757989 * Math.pow(2, (note + 11) / 12.0));
	}

	int FreqNote(float Freq) {
		float temp;

		// Inverts NoteFreq: 440 gives log2(53.82) = 5.75, times 12 minus 11 = 58. The int cast
		// truncates, so a result just below a whole number drops one note.
		temp = (float) (Freq / 8.1757989);
		temp = (float) (Math.log(temp) / Math.log(2));
		temp *= 12;
		temp -= 11;
		return (int) temp;
	}

	protected synchronized int getPLAY() {
		return PLAY;
	}

	public synchronized void setPLAY(int play) {
		PLAY = play;
	}

	public void setBPM(int bpm) {

		for (int m = 0; m < synthetiser.length; m++) {
			// Only sequencer 0 of each synthesizer receives the new tempo.
			synthetiser[m].seq[0].BPM(bpm);
		}
	}

}
