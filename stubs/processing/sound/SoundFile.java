/*
 * Stand-in for the Processing Sound library's SoundFile, which no registry here
 * serves: only the members the sketch calls. It reads the file through the
 * sketch (data folder or classpath), decodes it with javax.sound.sampled (MP3
 * through mp3spi) and plays it on a Clip.
 */
package processing.sound;

import java.io.BufferedInputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

import processing.core.PApplet;

public class SoundFile {

	Clip clip;

	public SoundFile(PApplet parent, String path) {
		try {
			AudioInputStream coded = AudioSystem.getAudioInputStream(new BufferedInputStream(parent.createInput(path)));
			AudioFormat from = coded.getFormat();
			AudioFormat pcm = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, from.getSampleRate(), 16,
					from.getChannels(), from.getChannels() * 2, from.getSampleRate(), false);
			clip = AudioSystem.getClip();
			clip.open(AudioSystem.getAudioInputStream(pcm, coded));
		} catch (Exception e) {
			throw new RuntimeException("Could not load sound " + path, e);
		}
	}

	// Plays the sound once from the start
	public void play() {
		clip.stop();
		clip.setFramePosition(0);
		clip.start();
	}

	// Repeats the sound until the program ends
	public void loop() {
		clip.loop(Clip.LOOP_CONTINUOUSLY);
	}

	// Sets the volume, from 0 (silent) to 1 (full)
	public void amp(float v) {
		FloatControl gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
		// Unlike the library's linear amplitude, 0 here gives the clip's minimum gain rather than
		// exact silence.
		gain.setValue(Math.max(gain.getMinimum(), Math.min(gain.getMaximum(), 20f * (float) Math.log10(v))));
	}
}
