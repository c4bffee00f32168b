/*
 * Tests the organisation screens: opening them, following their buttons to sub-screens, and
 * clicking member pictures to read the popup's name, role and angkatan. popup clicks a view, takes
 * the dialog Robolectric last saw, and dismisses it after reading. fotoDi walks a view tree
 * depth-first and collects every CircleImageView, so a screen's pictures can be clicked without
 * listing their ids. Layar opens the screens, and ProfilTest.teks reads the text loaded into
 * description WebViews.
 */
package com.privivik.android.hifimobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import de.hdodenhof.circleimageview.CircleImageView;

@RunWith(RobolectricTestRunner.class)
public class KabinetTest {
    /** Clicks a member's picture and gives the popup's name, role and angkatan. */
    static String[] popup(MainActivity main, View foto) {
        foto.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If a click shows no new dialog, getLatestDialog returns the earlier, dismissed one, and
        // this check fails.
        assertTrue(dialog.isShowing());
        String[] isi = {teks(dialog, R.id.nama), teks(dialog, R.id.jabatan), teks(dialog, R.id.angkatan)};
        // Dismissed so the next click starts from a screen with no dialog open.
        dialog.dismiss();
        return isi;
    }

    /**
     * A dialog without the id makes findViewById return null, and the read then throws
     * NullPointerException.
     */
    static String teks(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Visits children in index order, so pictures are collected in layout order; the list is
     * filled in place and never cleared.
     */
    static void fotoDi(View view, java.util.List<View> foto) {
        if (view instanceof CircleImageView) foto.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) fotoDi(((ViewGroup) view).getChildAt(i), foto);
        }
    }

    @Test
    public void badanPengurusPopupKepalaDanTombolnya() {
        MainActivity main = Layar.buka(new BadanPengurus());
        String[] kahim = popup(main, main.findViewById(R.id.kahim_image));
        assertEquals(main.getString(R.string.kahim), kahim[0]);
        assertEquals("Ketua Himpunan", kahim[1]);
        assertEquals(main.getString(R.string.andro), kahim[2]);
        // Only the role of the finance head is compared here.
        assertEquals("Kepala Biro Keuangan", popup(main, main.findViewById(R.id.keuangan_image))[1]);

        Object[][] tombol = {{R.id.bidang1, BpBidang1.class}, {R.id.bidang2, BpBidang2.class}, {R.id.bidang3, BpBidang3.class},
                {R.id.pio, BiroPio.class}, {R.id.sekre, BiroSekre.class}, {R.id.pd, BiroPd.class}, {R.id.keuangan, BiroKeuangan.class}};
        // Each button pushes its screen; popping returns to BadanPengurus so the next button is
        // present.
        for (Object[] t : tombol) {
            Layar.klik(main, (Integer) t[0]);
            assertEquals(t[1], Layar.sekarang(main).getClass());
            main.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Test
    public void departemenLewatBidangnya() {
        MainActivity main = Layar.buka(new BpBidang1());
        // Kaderisasi is reached through the kader button of BpBidang1, not opened directly.
        Layar.klik(main, R.id.kader);
        assertTrue(Layar.sekarang(main) instanceof Bidang1Kaderisasi);
        assertEquals(main.getString(R.string.kader), ProfilTest.teks(main, R.id.kader_wv));
        String[] staf2 = popup(main, main.findViewById(R.id.kader_staf2_image));
        assertEquals(main.getString(R.string.kaderisasi_staf2), staf2[0]);
        assertEquals("Staf", staf2[1]);
        assertEquals(main.getString(R.string.tred), staf2[2]);
    }

    @Test
    public void setiapBagianMenampilkanDeskripsiDanPopupAnggota() {
        // Rows hold the fragment, its description WebView id and the string it must show; 0 in
        // both marks a screen with no description check, such as BsoKamufi and the Dewan screens.
        Object[][] bagian = {{new Bidang1Miba(), R.id.miba_wv, R.string.miba}, {new Bidang1Pk(), R.id.keilmuan_wv, R.string.keilmuan},
                {new BsoKamufi(), 0, 0}, {new Bidang2Sosma(), R.id.sosma_wv, R.string.sosma}, {new Bidang2Apkesma(), R.id.apkesma_wv, R.string.apkesma},
                {new Bidang3Medfo(), R.id.medfo_wv, R.string.medfo}, {new Bidang3Kr(), R.id.kr_wv, R.string.kr}, {new BiroPio(), R.id.pio_wv, R.string.pio},
                {new BiroSekre(), R.id.sekre_wv, R.string.sekre}, {new BiroPd(), R.id.pd_wv, R.string.pd},
                {new BiroKeuangan(), R.id.keuangan_wv, R.string.keuangan}, {new BiroWirus(), R.id.wirus_wv, R.string.wirus},
                {new Dewan(), 0, 0}, {new DewanKomisi1(), 0, 0}, {new DewanKomisi2(), 0, 0}, {new DewanKomisi3(), 0, 0}};
        for (Object[] b : bagian) {
            MainActivity main = Layar.buka((Fragment) b[0]);
            // Only rows with a nonzero id get the description check, but every row still needs at
            // least one picture.
            if ((Integer) b[1] != 0) assertEquals(main.getString((Integer) b[2]), ProfilTest.teks(main, (Integer) b[1]));
            java.util.List<View> foto = new java.util.ArrayList<View>();
            fotoDi(main.findViewById(R.id.main_fragment), foto);
            assertFalse(foto.isEmpty());
            for (View f : foto) {
                String[] isi = popup(main, f);
                // Every picture's popup must have all three fields filled.
                assertFalse(isi[0].isEmpty() || isi[1].isEmpty() || isi[2].isEmpty());
            }
        }
    }

    @Test
    public void keuanganMembukaWirus() {
        MainActivity main = Layar.buka(new BiroKeuangan());
        Layar.klik(main, R.id.wirus);
        assertTrue(Layar.sekarang(main) instanceof BiroWirus);
    }

    @Test
    public void dewanDanKomisinya() {
        MainActivity main = Layar.buka(new Dewan());
        // On the Dewan screen, komisi2_img is the head of Komisi 2.
        String[] kepala = popup(main, main.findViewById(R.id.komisi2_img));
        assertEquals(main.getString(R.string.komisi2_ketua), kepala[0]);
        assertEquals("Kepala Komisi 2 : Pengawasan", kepala[1]);
        int[][] komisi = {{R.id.komisi1, R.id.komisi1_staf1_img, R.string.komisi1_staf1}, {R.id.komisi2, R.id.komisi2_staf3_img, R.string.komisi2_staf3},
                {R.id.komisi3, R.id.komisi3_staf2_img, R.string.komisi3_staf2}};
        // Rows are the commission button, a member picture on the opened screen and that member's
        // name string; each member's role must read Anggota.
        for (int[] k : komisi) {
            Layar.klik(main, k[0]);
            String[] anggota = popup(main, main.findViewById(k[1]));
            assertEquals(main.getString(k[2]), anggota[0]);
            assertEquals("Anggota", anggota[1]);
            // Back to Dewan so the next commission button exists.
            main.getSupportFragmentManager().popBackStackImmediate();
        }
    }
}
