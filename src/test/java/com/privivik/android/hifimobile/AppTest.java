/*
 * Robolectric tests of the app's navigation: the splash screen starting MainActivity, each drawer
 * entry and each main-menu card opening its fragment with its title, the back key closing the
 * drawer before leaving, and the feedback entries offering an email chooser. The two tables drive
 * the drawer and card tests. Each row holds a view or menu id, the fragment class expected in
 * main_fragment and the expected activity title. Layar supplies the activity setup and looper
 * flushing the tests rely on.
 */
package com.privivik.android.hifimobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Rows are visited in order on one activity, so each entry must work starting from whatever
     * screen the previous row left.
     */
    static final Object[][] LAYAR_DRAWER = {
            {R.id.nav_home, Menu.class, "Main Menu"}, {R.id.nav_cuaca, Cuaca.class, "Cuaca Jatinangor"},
            {R.id.nav_paus, Paus.class, "PAuS"}, {R.id.nav_hifi, ProfilHifi.class, "Profil HIFI"},
            {R.id.nav_supernova, Kabinet.class, "Kabinet Akselerasi"}, {R.id.nav_angkatan, AngkatanKabinet.class, "Angkatan dan Kabinet"},
            {R.id.nav_about, About.class, "About HIFI Mobile"}, {R.id.nav_ksr, ToolsKsr.class, "KSR"},
            {R.id.nav_mekucil, ToolsMekucil.class, "Regresi Mekucil(Beta)"}, {R.id.nav_angkutan, Angkutan.class, "Angkutan Unpad"},
            {R.id.nav_kalender, Kalender.class, "Kalender HIFI"}, {R.id.nav_pintas, Pintas.class, "Pintas"},
            {R.id.nav_datahifi, DataHIFI.class, "Data HIFI"}};

    /**
     * Card titles differ from the drawer titles for some of the same fragments, such as
     * ToolsMekucil and ProfilHifi, so the two tables are kept apart.
     */
    static final Object[][] KARTU_MENU = {
            {R.id.paus, Paus.class, "PAuS"}, {R.id.pintas, Pintas.class, "Pintas"}, {R.id.datahifi, DataHIFI.class, "Data HIFI"},
            {R.id.angkutan, Angkutan.class, "Angkutan Unpad"}, {R.id.cuaca, Cuaca.class, "Cuaca Jatinangor"},
            {R.id.ksr, ToolsKsr.class, "KSR"}, {R.id.mekucil, ToolsMekucil.class, "Metode Kuadrat Terkecil"},
            {R.id.profil, ProfilHifi.class, "Profil HIFI FMIPA Unpad"}, {R.id.kalender, Kalender.class, "Kalender HIFI"},
            {R.id.kabinet, Kabinet.class, "Kabinet Akselerasi"}, {R.id.angkatan, AngkatanKabinet.class, "Nama Angkatan dan Kabinet"},
            {R.id.aboutcv, About.class, "About HIFI Mobile"}};

    @Test
    public void splashscreenMembukaMainActivity() throws Exception {
        ActivityController<Splashscreen> splash = Robolectric.buildActivity(Splashscreen.class).setup();
        // Waits up to five seconds for the splash thread; if it has not started MainActivity by
        // then, next is null and the test fails.
        splash.get().splashThread.join(5000);
        // Flushes the main looper so work the activity queued there runs before the started intent
        // is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Builds MainActivity from the very intent the splash started, as the system would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(Layar.sekarang(main) instanceof Menu);
        assertEquals("Main Menu", main.getTitle().toString());
    }

    @Test
    public void drawerMembukaLayarDanMenutup() {
        MainActivity main = Layar.utama();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        for (Object[] item : LAYAR_DRAWER) {
            // Opened without animation so the drawer is fully open before the item is chosen.
            drawer.openDrawer(GravityCompat.START, false);
            // performIdentifierAction returns true only when the menu item is handled.
            assertTrue(nav.getMenu().performIdentifierAction((Integer) item[0], 0));
            // The drawer closes with an animation; geser runs it to the end before the closed
            // check.
            Layar.geser(main);
            Fragment layar = Layar.sekarang(main);
            assertEquals(item[1], layar.getClass());
            assertEquals(item[2], main.getTitle().toString());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void backMenutupDrawerDulu() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press closes the open drawer and must not finish the activity; the
        // second, with the drawer shut, finishes it.
        main.onBackPressed();
        Layar.geser(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void kartuMenuMembukaLayarDiBackStack() {
        MainActivity main = Layar.utama();
        for (Object[] kartu : KARTU_MENU) {
            Layar.klik(main, (Integer) kartu[0]);
            assertEquals(kartu[1], Layar.sekarang(main).getClass());
            assertEquals(kartu[2], main.getTitle().toString());
            // Each card adds exactly one back-stack entry on top of the main menu.
            assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
            // Popping returns to the main menu so the next card's view can be found.
            main.getSupportFragmentManager().popBackStackImmediate();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void feedbackMenawarkanEmail() {
        MainActivity main = Layar.utama();
        Layar.klik(main, R.id.feedbackcv);
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_send, 0);
        // The feedback card, the nav_send drawer item and the direct email() call each start a
        // chooser, so three started intents are read in the order they were started.
        main.email();
        for (int i = 0; i < 3; i++) {
            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the real intent: an ACTION_SENDTO with a mailto URI and a fixed
            // subject.
            Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, email.getAction());
            assertEquals("mailto", email.getData().getScheme());
            assertEquals("Feedback HIFI Mobile", email.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }
}
