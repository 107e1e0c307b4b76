/*
 * Plays looping tones from the app's raw resources through a single MediaPlayer field: an outgoing
 * calling tone on the voice-call stream with the speaker off, or an incoming ringtone on the ring
 * stream with the speaker on. Each play call replaces the field with a new player, so only the
 * latest player can be stopped through this object. Either stop method stops and releases the
 * current player and clears the field, so calling it again does nothing.
 */
package app.call;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

public class RingtonePlayer {
    static final String TAG = "a";
    private Context context;
    private MediaPlayer mediaPlayer;

    public RingtonePlayer(Context context) {
        // Keeping the application context means the player does not hold on to the activity or
        // service that created it.
        this.context = context.getApplicationContext();
    }

    /**
     * Plays the calling tone on the voice-call stream with speakerphone off, only when the ringer
     * mode is normal.
     */
    public void playCallTone() {
        AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        // The speakerphone is switched before the ringer check, so it changes even when silent or
        // vibrate mode means no tone plays.
        audioManager.setSpeakerphoneOn(false);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            this.mediaPlayer.setVolume(1.0f, 1.0f);
            try {
                this.mediaPlayer.setDataSource(this.context, Uri.parse("android.resource://" + this.context.getPackageName() + "/" + RawIds.callingToneRes));
                this.mediaPlayer.prepare();
            } catch (IOException e) {
                Log.e(TAG, "Could not setup media player for calling tone");
                // On failure the player is released and the field cleared, so a later stopPlayback
                // finds nothing to stop.
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                return;
            }
            // The tone repeats until stopPlayback or release is called.
            this.mediaPlayer.setLooping(true);
            this.mediaPlayer.start();
        }
    }

    public void playRingtone() {
        AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        // Speakerphone is switched on for the ringtone, the opposite of playCallTone.
        audioManager.setSpeakerphoneOn(true);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            this.mediaPlayer.setVolume(1.0f, 1.0f);
            try {
                this.mediaPlayer.setDataSource(this.context, Uri.parse("android.resource://" + this.context.getPackageName() + "/" + RawIds.ringtoneRes));
                this.mediaPlayer.prepare();
            } catch (IOException e) {
                Log.e(TAG, "Could not setup media player for ringtone");
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                return;
            }
            this.mediaPlayer.setLooping(true);
            this.mediaPlayer.start();
        }
    }

    /**
     * Does nothing when no tone is playing or setup failed, because the field is null in both
     * cases.
     */
    public void stopPlayback() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    public void release() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }
}
