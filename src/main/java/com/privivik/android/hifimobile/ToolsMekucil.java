/*
 * Fragment that collects (x, y) pairs, fits a least-squares straight line to them, and plots the
 * points with the fitted line on a chart that can be saved to the gallery. Each add parses both
 * fields, then appends the pair to parallel X and Y lists shown in two list views and to the chart
 * entry list. The two list views mirror each other's touches and scroll position through the
 * shared touchSource and clickSource fields. The create button recomputes the sums from every
 * stored pair, shows the slope and intercept, builds a two-point trend line and replaces the chart
 * data.
 */
package com.privivik.android.hifimobile;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;

import java.util.ArrayList;
import java.util.Collections;

public class ToolsMekucil extends Fragment {
    private static final String TAG = "ToolsMekucil";
    private LineChart graph;
    Button buttonAdd, buttonSave, createButton, buttonReset;
    EditText editTextX, editTextY;
    /**
     * Sums of xy, x squared, x and y for the fit; at receives the slope and bt the intercept.
     */
    Float sumXY = 0.0f, sumXKuadrat = 0.0f, sumX = 0.0f, sumY = 0.0f, at, bt;
    /**
     * offset is added to the first row's top when the other list is aligned; it starts at 0 and is
     * not changed in this class.
     */
    int jumlahData, offset = 0;
    ListView listViewX, listViewY;
    /**
     * Parallel lists: index i of X and Y hold the same pair, because add appends to both only
     * after both values parse.
     */
    ArrayList<Float> arrayListX, arrayListY;
    ArrayAdapter<Float> arrayAdapterX, arrayAdapterY;
    /**
     * touchSource is the list whose gesture is being forwarded and is null between gestures;
     * clickSource is the list that last finished a gesture, and it drives scroll syncing.
     */
    View touchSource;
    View clickSource;
    TextView hasil;
    /**
     * data holds the plotted points in entry order until create sorts it by x; trendline holds the
     * two end points of the fitted line.
     */
    ArrayList<Entry> data, trendline;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.tools_mekucil, container, false);

        // Get Write Permissions
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The permission request is asynchronous, so setup continues without waiting for the
            // result.
            Log.i(TAG, "Permission to record denied");
            makeRequest();
        }

        buttonAdd = (Button) v.findViewById(R.id.add_button);
        buttonSave = (Button) v.findViewById(R.id.save_button);
        createButton = (Button) v.findViewById(R.id.make_button);
        editTextX = (EditText) v.findViewById(R.id.edittext_x);
        listViewX = (ListView) v.findViewById(R.id.listview_x);
        editTextY = (EditText) v.findViewById(R.id.edittext_y);
        listViewY = (ListView) v.findViewById(R.id.listview_y);
        hasil = (TextView) v.findViewById(R.id.hasil);
        arrayListX = new ArrayList<Float>();
        // The adapters wrap the lists themselves, so appending to a list and calling
        // notifyDataSetChanged is what refreshes its view.
        arrayAdapterX = new ArrayAdapter<Float>(getActivity(), android.R.layout.simple_list_item_1, arrayListX);
        arrayListY = new ArrayList<Float>();
        arrayAdapterY = new ArrayAdapter<Float>(getActivity(), android.R.layout.simple_list_item_1, arrayListY);
        listViewX.setAdapter(arrayAdapterX);
        listViewY.setAdapter(arrayAdapterY);

        graph = (LineChart) v.findViewById(R.id.linechart);
        graph.setDragEnabled(true);
        graph.setScaleEnabled(true);
        XAxis xAxis = graph.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Fixes the x axis minimum at 0 instead of deriving it from the data.
        xAxis.setAxisMinimum(0);
        Legend l = graph.getLegend();
        l.setEnabled(false);
        // An empty description replaces the chart's default description label.
        Description d = new Description();
        d.setText("");
        graph.setDescription(d);
        data = new ArrayList<Entry>();
        trendline = new ArrayList<Entry>();

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    String x = editTextX.getText().toString();
                    String y = editTextY.getText().toString();
                    // Both values are parsed before anything is stored, so a bad field leaves the
                    // lists and the chart data unchanged.
                    Float a = Float.parseFloat(x);
                    Float b = Float.parseFloat(y);

                    arrayListX.add(a); //add the data to the arraylist
                    arrayListY.add(b);

                    // The pair is also kept as a chart entry, but it is drawn only when create
                    // sets the chart data.
                    data.add(new Entry(a, b));

                    arrayAdapterX.notifyDataSetChanged(); //notify the adapter that we can updated the data
                    arrayAdapterY.notifyDataSetChanged();

                    Toast.makeText(getActivity(), "Data ditambahkan", Toast.LENGTH_LONG).show();
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Isi nilai X dan Y secara bersamaan", Toast.LENGTH_LONG).show();
                }
            }
        });

        buttonSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Saves the chart's current image to the gallery at quality 100; this depends on
                // the storage write permission requested earlier.
                graph.saveToGallery("Grafik Mekucil", 100);
                Toast.makeText(getActivity(), "Saving to Gallery...", Toast.LENGTH_SHORT).show();
            }
        });

        listViewX.setOnTouchListener(new ListView.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The first list touched in a gesture becomes touchSource; events the other list
                // receives through forwarding then fail the v == touchSource check, so they are
                // not sent back.
                if(touchSource == null) {
                    touchSource = v;
                }
                if(v == touchSource) {
                    listViewY.dispatchTouchEvent(event);
                    // On finger up, this list becomes clickSource so its scroll callbacks drive
                    // the other list, and touchSource is cleared for the next gesture.
                    if(event.getAction() == MotionEvent.ACTION_UP) {
                        clickSource = v;
                        touchSource = null;
                    }
                }
                // Returning false lets the list also handle the touch itself, so it still scrolls
                // and clicks normally.
                return false;
            }
        });

        listViewX.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if(clickSource == null) {
                    // to check if this onItemClick is from a touch or
                    // rather from the synchronization
                    return;
                }
            }
        });

        listViewX.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only the list that last took a real gesture copies its position, which keeps the
                // two scroll listeners from driving each other. getChildAt(0) is null when no rows
                // are shown. For example, if row 3 is first and sits 20 px above the top, the
                // other list is set to row 3 at -20 + offset.
                if (view == clickSource && view.getChildAt(0) != null) {
                    listViewY.setSelectionFromTop(firstVisibleItem, view.getChildAt(0).getTop() + offset);
                }
            }
        });

        // Mirror of the X list's forwarding, sending this list's touch events to the X list.
        listViewY.setOnTouchListener(new ListView.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if(touchSource == null) {
                    touchSource = v;
                }
                if(v == touchSource) {
                    listViewX.dispatchTouchEvent(event);
                    if(event.getAction() == MotionEvent.ACTION_UP) {
                        clickSource = v;
                        touchSource = null;
                    }
                }

                return false;
            }
        });

        listViewY.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if(clickSource == null) {
                    // to check if this onItemClick is from a touch or
                    // rather from the synchronization
                    return;
                }
            }
        });

        listViewY.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Mirror of the X list's scroll sync, aligning the X list to this one.
                if (view == clickSource && view.getChildAt(0) != null) {
                    listViewX.setSelectionFromTop(firstVisibleItem, view.getChildAt(0).getTop() + offset);
                }
            }
        });

        createButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With no stored pair there is nothing to fit, so creation stops with a message.
                if (arrayListX.isEmpty()) {
                    Toast.makeText(getActivity(), "Isi nilai X dan Y terlebih dahulu", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(getActivity(), "Wait a second...", Toast.LENGTH_LONG).show();
                jumlahData = arrayListX.size();
                // The sums are reset so that each press fits only the pairs currently stored.
                sumXY = 0.0f;
                sumXKuadrat = 0.0f;
                sumX = 0.0f;
                sumY = 0.0f;
                for(int i=0; i<jumlahData; i++){
                    sumXY += arrayListX.get(i) * arrayListY.get(i);
                    sumXKuadrat += arrayListX.get(i) * arrayListX.get(i);
                    sumX += arrayListX.get(i);
                    sumY += arrayListY.get(i);
                }
                // Least-squares fit: at = (nΣxy - ΣxΣy)/(nΣx² - (Σx)²), bt = (Σx²Σy - ΣxΣxy)/(same
                // denominator). For (1,2),(2,4),(3,5): n=3, Σx=6, Σy=11, Σxy=25, Σx²=14,
                // denominator 6, at=(75-66)/6=1.5, bt=(154-150)/6≈0.667. With one point, or all x
                // equal, the denominator is 0 and float division gives NaN or infinity instead of
                // throwing.
                at = (jumlahData*sumXY - sumX*sumY)/(jumlahData*sumXKuadrat - sumX*sumX);
                bt = (sumXKuadrat*sumY - sumX*sumXY)/(jumlahData*sumXKuadrat - sumX*sumX);
                // %.3f rounds to three decimals in the default locale, so the decimal separator
                // may be a comma.
                String a = String.format("%.3f", at);
                String b = String.format("%.3f", bt);
                // A negative intercept already carries its minus sign, so the plus sign is added
                // only when bt is zero or positive, as in y = 1.500x+0.667.
                if(bt<0) hasil.setText("Hasil\nat = "+a+"\nbt = "+b+"\ny = "+a+"x"+b);
                else hasil.setText("Hasil\nat = "+a+"\nbt = "+b+"\ny = "+a+"x+"+b);

                // The trend line's end points use the first and last entered x values, in entry
                // order rather than the smallest and largest x, each placed on the fitted line.
                Float firstX = arrayListX.get(0);
                Float lastX = arrayListX.get(arrayListX.size()-1);
                Float firstY = at * firstX + bt;
                Float lastY = at * lastX + bt;
                trendline.clear();
                trendline.add(new Entry(firstX, firstY));
                trendline.add(new Entry(lastX, lastY));

                // Sorting by x makes the data line run left to right; only the chart list is
                // reordered, and the X and Y lists keep entry order.
                Collections.sort(data, new EntryXComparator());
                // This swaps the two trend points when the first entered x is larger than the
                // last.
                Collections.sort(trendline, new EntryXComparator());
                LineDataSet set1 = new LineDataSet(data, "Data set 1");
                // The measured points are joined by a thin line with their values printed; the fit
                // is drawn in red with no value labels.
                set1.setLineWidth(0.1f);
                set1.setValueTextSize(15);
                LineDataSet set2 = new LineDataSet(trendline, "Data set 2");
                set2.setColor(Color.RED);
                set2.setLineWidth(1f);
                set2.setDrawValues(false);

                ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                dataSets.add(set1); // add the datasets
                dataSets.add(set2);

                // create a data object with the datasets
                LineData lineData = new LineData(dataSets);

                // Replaces any earlier chart data, so each press shows only the latest fit.
                graph.setData(lineData);
            }
        });

        return v;
    }

    protected void makeRequest() {
        // Asks for storage write permission with request code 1; the grant or denial arrives later
        // through the activity's permission callback.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }
}
