/*
 * Profile submenu. It inflates the profil layout and gives each of its five cards a click listener
 * that replaces the contents of main_fragment with a new detail fragment and adds that transaction
 * to the back stack. Unlike the main menu, these listeners leave the activity title unchanged, so
 * the title set when this screen was opened stays on every detail page. Back returns from a detail
 * page to this submenu, and then to the menu.
 */
package com.privivik.android.hifimobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProfilHifi extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.profil, container, false);

        // A missing id makes findViewById return null, and the matching setOnClickListener call
        // below then throws.
        CardView sejarah = (CardView)view.findViewById(R.id.sejarah);
        CardView badan = (CardView)view.findViewById(R.id.badan);
        CardView logo = (CardView)view.findViewById(R.id.logo);
        CardView atribut = (CardView)view.findViewById(R.id.atribut);
        CardView mars = (CardView)view.findViewById(R.id.mars);

        sejarah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfilSejarah fragment = new ProfilSejarah();
                // replace swaps this submenu out of main_fragment, and addToBackStack lets Back
                // bring it back. Every transaction uses the same back stack name, "tag", which is
                // the one the main menu uses.
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
            }
        });

        badan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfilBadan fragment = new ProfilBadan();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
            }
        });

        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfilLogo fragment = new ProfilLogo();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
            }
        });

        atribut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfilAtribut fragment = new ProfilAtribut();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
            }
        });

        mars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfilMars fragment = new ProfilMars();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
            }
        });

        // The detail screens reuse the activity's main_fragment container, so this fragment must
        // be hosted in that same activity.
        return view;
    }
}
