/*
 * Fragment with play, pause and stop buttons that drive one looping MediaPlayer for a bundled
 * audio track, shown above the song's lyrics. The player is created on the first play. Pause saves
 * its position, and the next play seeks back to it. Stop, or destruction of the view, releases the
 * player and sets the field back to null, so a later play builds a fresh player that starts from
 * the beginning.
 */
package com.privivik.android.hifimobile;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class ProfilMars extends Fragment {
    MediaPlayer mars;
    Button play, pause, stop;
    /**
     * Position in milliseconds recorded by the last pause; the play handler seeks to it whenever a
     * player already exists.
     */
    int paused;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View v = inflater.inflate(R.layout.profil_mars, container, false);

        play = (Button) v.findViewById(R.id.play);
        pause = (Button) v.findViewById(R.id.pause);
        stop = (Button) v.findViewById(R.id.stop);

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null player means nothing has played yet or stop released it, so a new one is
                // created and starts from the beginning.
                if(mars==null) {
                    mars = MediaPlayer.create(getActivity(), R.raw.marshifi);
                    mars.setLooping(true);
                    mars.start();
                }else{
                    mars.seekTo(paused);
                    mars.start();
                }
            }
        });

        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause and stop do nothing until play has created a player.
                if(mars==null) return;
                mars.pause();
                paused = mars.getCurrentPosition();
            }
        });

        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mars==null) return;
                // Releasing frees the player's resources; clearing the field keeps later clicks
                // away from the released instance and makes play build a new one.
                mars.release();
                mars = null;
            }
        });

        TextView textView = (TextView) v.findViewById(R.id.lirik);
        textView.setText("Himpunan Fisika MIPA Unpad\n" +
                        "Bersatu dalam tekad\n" +
                        "‘Tuk meraih ilmu pengantar cita\n" +
                        "‘Tuk kejayaan bangsa\n\n"+
                        "Himpunan Fisika MIPA Unpad\n" +
                        "Bersatu dalam tekad\n" +
                        "‘Tuk meraih ilmu pengantar cita\n" +
                        "‘Tuk Indonesia\n\n" +
                        "Satu derap kita melangkah\n" +
                        "Satu dalam genggaman\n" +
                        "Demi kejayaan himpunan\n" +
                        "Dengan kasih saudara\n\n" +
                        "Himpunan Fisika MIPA Unpad\n" +
                        "Bersatu dalam tekad\n" +
                        "‘Tuk meraih ilmu pengantar cita\n" +
                        "‘Tuk Indonesia\n"
        );

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player when the view goes away, so audio does not keep playing after its
        // controls are gone.
        if(mars==null) return;
        mars.release();
        mars = null;
    }
}
