/*
 * Hosts one content area and a side navigation drawer. onCreate wires the toolbar, the drawer
 * toggle and the drawer's item listener, then shows the Menu fragment on a fresh start. Each
 * screen choice in the drawer swaps a new fragment into the same container, R.id.main_fragment,
 * and sets the matching title. The feedback item opens an email chooser instead. Back first closes
 * an open drawer before falling through to the default behaviour.
 */
package com.privivik.android.hifimobile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Both fields stay null until onCreate assigns them from the inflated layout.
     */
    NavigationView navigationView = null;
    Toolbar toolbar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply toolbar, drawer_layout, nav_view and main_fragment, because every
        // lookup below and each fragment swap depends on those ids.
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installing the toolbar as the support action bar is what makes getSupportActionBar
        // non-null for setActionBarTitle.
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon on the toolbar and opens or closes the drawer when it
        // is tapped. Registering it as a drawer listener lets the icon follow the drawer as it
        // slides. syncState matches the icon to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // On a recreation, such as a rotation, the fragment manager restores the fragment already
        // in the container, so Menu is only added on a fresh start; adding it again would replace
        // the restored screen.
        if (savedInstanceState == null) {
            // Menu here is this package's fragment class, not android.view.Menu, which is why
            // onCreateOptionsMenu spells out the framework type in full.
            Menu fragment = new Menu();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_fragment, fragment);
            transaction.commit();
            setTitle("Menu");
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer is closed first, so Back only leaves the screen or pops the back stack
        // once the drawer is shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated action-bar menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    public void setActionBarTitle(String title) {
        // Sets the toolbar title directly; it relies on onCreate having run, since
        // getSupportActionBar returns null before setSupportActionBar.
        getSupportActionBar().setTitle(title);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each screen branch builds a new fragment and replaces whatever occupies main_fragment
        // without adding to the back stack, so Back does not return to the previous drawer choice.
        if (id == R.id.nav_cuaca) {
            Cuaca fragment = new Cuaca();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_fragment, fragment);
            transaction.commit();
            setTitle("Cuaca Jatinangor");
        } else if (id == R.id.nav_paus) {
            Paus fragment = new Paus();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_fragment, fragment);
            transaction.commit();
            setTitle("PAuS");
        } else if (id == R.id.nav_home) {
            Menu fragment = new Menu();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_fragment, fragment);
            transaction.commit();
            setTitle("Menu");
        } else if (id == R.id.nav_hifi) {
            Fragment fragment = new ProfilHifi();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
            setTitle("Profil HIFI");
        } else if (id == R.id.nav_supernova) {
            Fragment fragment = new Kabinet();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
            setTitle("Kabinet Akselerasi");
        } else if (id == R.id.nav_angkatan) {
            Fragment fragment = new AngkatanKabinet();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
            setTitle("Angkatan dan Kabinet");
        } else if (id == R.id.nav_send) {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps, with the subject
            // prefilled. The current fragment is left in place.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback HIFI Mobile");
            intent.setData(Uri.parse("mailto: developer@mail.example"));
            startActivity(Intent.createChooser(intent, "Send feedback"));
        } else if (id == R.id.nav_about){
            Fragment fragment = new About();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
            setTitle("About HIFI Mobile");
        } else if (id == R.id.nav_ksr) {
            Fragment fragment = new ToolsKsr();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
            setTitle("KSR");
        } else if (id == R.id.nav_mekucil) {
            Fragment fragment = new ToolsMekucil();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
            setTitle("Regresi Mekucil(Beta)");
        } else if (id == R.id.nav_angkutan) {
            Fragment fragment = new Angkutan();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
            setTitle("Angkutan Unpad");
        } else if (id == R.id.nav_kalender) {
            Fragment fragment = new Kalender();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
            setTitle("Kalender HIFI");
        } else if (id == R.id.nav_pintas) {
            Fragment fragment = new Pintas();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
            setTitle("Pintas");
        } else if (id == R.id.nav_datahifi) {
            Fragment fragment = new DataHIFI();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
            setTitle("Data HIFI");
        }

        // The drawer closes after any item, including ids that match no branch, and returning true
        // marks the tapped item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Opens the same email chooser as the feedback branch of onNavigationItemSelected, as a public
     * method callable apart from the drawer.
     */
    public void email(){
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback HIFI Mobile");
        intent.setData(Uri.parse("mailto: developer@mail.example"));
        startActivity(Intent.createChooser(intent, "Send feedback"));
    }

}
