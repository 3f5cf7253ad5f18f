// Stand-in for FMOD Ex (NativeFmodEx binding), which these machines lack: see the README.
package org.jouvieje.FmodEx;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.jouvieje.FmodEx.Defines.VERSIONS;
import org.jouvieje.FmodEx.Enumerations.FMOD_CHANNELINDEX;
import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;
import org.jouvieje.FmodEx.Structures.FMOD_CREATESOUNDEXINFO;

/**
 * Plays a user-created sound the way the sound device would: a thread pulls it through its PCM
 * read callback, one decode buffer at a time and at the sound's own pace, until close(). Without a
 * device, each block goes to the 16-bit WAV file that the property fmodex.wav names, or nowhere.
 */
public class System {
	private volatile boolean playing;
	private Thread stream;

	public FMOD_RESULT getVersion(IntBuffer version) {
		version.put(0, VERSIONS.FMOD_VERSION);
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT init(int maxchannels, int flags, Object extradriverdata) {
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT createSound(String name, int mode, FMOD_CREATESOUNDEXINFO exinfo, Sound sound) {
		sound.info = exinfo;
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT playSound(FMOD_CHANNELINDEX channelid, final Sound sound, boolean paused, Channel channel) {
		final FMOD_CREATESOUNDEXINFO info = sound.info;
		final int bytes = info.getDecodeBufferSize() * info.getNumChannels() * 2;
		final long period = 1000000000L * info.getDecodeBufferSize() / info.getDefaultFrequency();
		String name = java.lang.System.getProperty("fmodex.wav");
		final RandomAccessFile wav;
		try {
			wav = name == null ? null : openWav(name, info);
		} catch (IOException e) {
			return FMOD_RESULT.FMOD_ERR_FILE_BAD;
		}
		playing = true;
		stream = new Thread("FMOD stream") {
			public void run() {
				long next = java.lang.System.nanoTime();
				// One decode buffer is filled again for every block: what the callback leaves
				// unwritten still holds the block before.
				ByteBuffer data = ByteBuffer.allocateDirect(bytes).order(ByteOrder.LITTLE_ENDIAN);
				try {
					while (playing) {
						data.clear();
						info.getPcmReadCallback().FMOD_SOUND_PCMREADCALLBACK(sound, data, bytes);
						if (wav != null) {
							append(wav, data);
						}
						next += period;
						long wait = next - java.lang.System.nanoTime();
						if (wait > 0) {
							Thread.sleep(wait / 1000000, (int) (wait % 1000000));
						}
					}
					if (wav != null) {
						wav.close();
					}
				} catch (IOException | InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		stream.setDaemon(true);
		stream.start();
		return FMOD_RESULT.FMOD_OK;
	}

	/** Stops the stream once the block being pulled is done. */
	public FMOD_RESULT close() {
		playing = false;
		if (stream != null) {
			try {
				stream.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT release() {
		return FMOD_RESULT.FMOD_OK;
	}

	/** A WAV header of PCM16 with the sound's channels and frequency, and no data yet. */
	private static RandomAccessFile openWav(String name, FMOD_CREATESOUNDEXINFO info) throws IOException {
		int channels = info.getNumChannels();
		int frequency = info.getDefaultFrequency();
		ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
		header.put("RIFF".getBytes()).putInt(36).put("WAVEfmt ".getBytes()).putInt(16);
		header.putShort((short) 1).putShort((short) channels).putInt(frequency);
		header.putInt(frequency * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
		header.put("data".getBytes()).putInt(0);
		RandomAccessFile wav = new RandomAccessFile(name, "rw");
		wav.setLength(0);
		wav.write(header.array());
		return wav;
	}

	/**
	 * Appends the block, then rewrites both sizes in the header, so the file stays a valid WAV
	 * whenever the program is stopped.
	 */
	private static void append(RandomAccessFile wav, ByteBuffer data) throws IOException {
		byte[] block = new byte[data.capacity()];
		data.clear();
		data.get(block);
		long end = wav.length();
		wav.seek(end);
		wav.write(block);
		int size = (int) (end + block.length - 44);
		wav.seek(4);
		wav.writeInt(Integer.reverseBytes(36 + size));
		wav.seek(40);
		wav.writeInt(Integer.reverseBytes(size));
	}
}
