package health.lm.com.component_base.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

/**
 * Plays a short sound for an event. Type 2 (sign-in done) plays the system notification sound.
 */
public class PlayAudioHelper {
    private static PlayAudioHelper instance;

    public static PlayAudioHelper getInstance() {
        if (instance == null) {
            instance = new PlayAudioHelper();
        }
        return instance;
    }

    public void play(Context context, int type) {
        if (type != 2) {
            return;
        }
        // create() returns null when the sound cannot be opened
        MediaPlayer player = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
