/*
 * Builds the main menu screen. It inflates the menu layout, sets the activity title, and attaches
 * a click listener to each of its thirteen cards. Twelve of the cards swap a newly created
 * fragment into the main_fragment container, push that transaction onto the back stack and retitle
 * the activity. The feedback card instead opens an app chooser for sending an email. All
 * navigation runs through the hosting activity's fragment manager, so the activity layout must
 * contain a main_fragment container.
 */
package com.privivik.android.hifimobile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Hub fragment: it holds no state of its own, and every action is wired inside onCreateView.
 */
public class Menu extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it a second time.
        View view = inflater.inflate(R.layout.menu, container, false);
        // Because this runs on every onCreateView, the title returns to the menu title when Back
        // pops a replaced fragment and this view is rebuilt.
        getActivity().setTitle("Main Menu");

        // Each lookup returns null if the id is missing from the menu layout, and the matching
        // setOnClickListener call below would then throw a NullPointerException. The casts are
        // needed because this findViewById returns a plain View.
        CardView paus = (CardView)view.findViewById(R.id.paus);
        CardView pintas = (CardView)view.findViewById(R.id.pintas);
        CardView datahifi = (CardView)view.findViewById(R.id.datahifi);
        CardView angkutan = (CardView)view.findViewById(R.id.angkutan);
        CardView cuaca = (CardView)view.findViewById(R.id.cuaca);
        CardView ksr = (CardView)view.findViewById(R.id.ksr);
        CardView mekucil = (CardView)view.findViewById(R.id.mekucil);
        CardView profil = (CardView)view.findViewById(R.id.profil);
        CardView kalender = (CardView)view.findViewById(R.id.kalender);
        CardView kabinet = (CardView)view.findViewById(R.id.kabinet);
        CardView angkatan = (CardView)view.findViewById(R.id.angkatan);
        CardView about = (CardView)view.findViewById(R.id.aboutcv);
        CardView feedbackCV = (CardView)view.findViewById(R.id.feedbackcv);

        // Every navigation listener follows the same steps: create a fresh target fragment,
        // replace, add to back stack, commit, and then set the title.
        paus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Paus fragment = new Paus();
                // replace removes the menu from main_fragment and adds the new fragment;
                // addToBackStack lets Back restore the menu. commit only schedules the
                // transaction, so the title set on the next line is applied before the new
                // fragment appears.
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
                // The title for each screen is chosen here in the menu, not by the target
                // fragment.
                getActivity().setTitle("PAuS");
            }
        });

        pintas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pintas fragment = new Pintas();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
                getActivity().setTitle("Pintas");
            }
        });

        angkutan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Angkutan fragment = new Angkutan();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
                getActivity().setTitle("Angkutan Unpad");
            }
        });

        cuaca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Cuaca fragment = new Cuaca();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
                getActivity().setTitle("Cuaca Jatinangor");
            }
        });

        ksr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsKsr fragment = new ToolsKsr();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
                getActivity().setTitle("KSR");
            }
        });

        mekucil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsMekucil fragment = new ToolsMekucil();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
                getActivity().setTitle("Metode Kuadrat Terkecil");
            }
        });

        profil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfilHifi fragment = new ProfilHifi();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
                getActivity().setTitle("Profil HIFI FMIPA Unpad");
            }
        });

        kalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Kalender fragment = new Kalender();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
                getActivity().setTitle("Kalender HIFI");
            }
        });

        kabinet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Kabinet fragment = new Kabinet();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
                getActivity().setTitle("Kabinet Akselerasi");
            }
        });

        angkatan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AngkatanKabinet fragment = new AngkatanKabinet();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
                getActivity().setTitle("Nama Angkatan dan Kabinet");
            }
        });

        datahifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataHIFI fragment = new DataHIFI();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
                getActivity().setTitle("Data HIFI");
            }
        });

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                About fragment = new About();
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack("tag").commit();
                getActivity().setTitle("About HIFI Mobile");
            }
        });

        feedbackCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO combined with mailto data narrows the choices to apps that handle
                // mailto links; the subject is passed as an extra.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback HIFI Mobile");
                intent.setData(Uri.parse("mailto: team@mail.example"));
                // Wrapping the intent in a chooser makes the user pick the mail app on every send,
                // with "Send Feedback" as the picker's heading.
                startActivity(Intent.createChooser(intent, "Send Feedback"));

            }
        });

        // The fragment manager attaches the returned view to the container.
        return view;
    }

}
