/*
 * Lists apps for the connected TV in a grid and launches them on tap, with one path per device
 * type. For Roku it fetches the channel list over HTTP, parses it in parseStoreApps and swaps in a
 * ChannelAdapter on the UI thread; a tap queues a key command carrying the channel id. For Fire TV
 * it loads a catalog from bundled category XML into allApps, sends the TV the shell command
 * listing third-party packages, and the APPS_LIST broadcast filters the catalog into
 * installedApps. Tab buttons switch sourceMode between the two lists, and a tap sends a launch
 * command with the app's ASIN.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelbetro.castscreenmirroring.R;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.tvremote.AdbCommandSender;
import app.tvremote.DeviceManager;
import app.tvremote.DeviceSessionManager;
import app.tvremote.ItemClickSupport;
import app.tvremote.RokuKeyCommand;
import adapters.AppsAdapter;
import adapters.ChannelAdapter;
import models.AppItem;
import models.CategoryItem;
import models.ListItem;
import models.StoreApp;

public class AppsFragment extends Fragment {

    /**
     * parseStoreApps casts this to Activity to post its UI update.
     */
    public Context context;
    public RecyclerView channelList;
    public TextView myAppsButton;
    public TextView storeAppsButton;
    public AppsAdapter appsAdapter;
    public ChannelAdapter channelAdapter;
    /**
     * Roku channels, replaced wholesale by each parseStoreApps call; the Roku click handler
     * indexes into it by grid position.
     */
    public ArrayList<StoreApp> storeApps = new ArrayList();
    /**
     * Computed in onCreateView as 2 or 3 and passed to every adapter and layout manager built
     * here.
     */
    public int spanCount = 0;
    public GridLayoutManager gridLayoutManager;
    /**
     * Scratch object for loadCategoryApps: each <app> start tag replaces it and its end tag adds
     * it to the list.
     */
    public AppItem currentApp = null;
    /**
     * Handles the reply to the package-list command: strips every "package:" prefix, splits on
     * newlines and keeps each AppItem in allApps whose packageName occurs in some line, so
     * installedApps follows catalog order, not the TV's order, and holds only apps the catalog
     * knows.
     */
    public BroadcastReceiver appsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<ListItem> installedApps = new ArrayList<>();
            String _apps = intent.getExtras().getString("apps");
            _apps = _apps.replace("package:", "");
            String[] apps = _apps.split("\n");
            for (ListItem app : allApps) {
                if (app instanceof AppItem) {
                    for (String item : apps) {
                        // A line matches when, with spaces removed, it contains the package name
                        // anywhere: the line "com.example.tv" matches packageName "com.example.tv"
                        // and also "example.tv".
                        if (item.replace(" ", "").contains(((AppItem) app).packageName)) {
                            // Keeps one catalog entry from being added twice when several lines
                            // contain its name.
                            if (!installedApps.contains(app)) {
                                installedApps.add(app);
                            }
                        }
                    }
                }
            }
            // The field is assigned before the redraw so showInstalledApps wraps the new list.
            AppsFragment.this.installedApps = installedApps;
            // Redraws only while the installed tab is showing; otherwise the new list waits for
            // the next showInstalledApps call.
            if (AppsFragment.this.sourceMode == 0)
                showInstalledApps();
        }
    };

    /**
     * Subset of allApps built by the receiver; empty on a fresh fragment until the first APPS_LIST
     * reply.
     */
    public ArrayList<ListItem> installedApps = new ArrayList<>();
    /**
     * Flat catalog from loadCategoryApps: a CategoryItem header per category followed by its
     * AppItems.
     */
    public ArrayList<ListItem> allApps = new ArrayList<>();

    /**
     * 0 shows installedApps and 1 shows allApps; the tab buttons set it, and both the click
     * handler and the receiver read it.
     */
    public int sourceMode = 0;

    /**
     * Parallel to categoryNames: entry i is the XML resource for the category titled
     * categoryNames[i]; loadCategoryApps walks this array's length, so categoryNames needs at
     * least as many entries.
     */
    public int[] categoryXmlIds = new int[]{R.xml.business,
            R.xml.education,
            R.xml.games,
            R.xml.moviestv,
            R.xml.shopping,
            R.xml.sportsfitness,
            R.xml.utilities};

    public String[] categoryNames = new String[]{"Business",
            "Education",
            "Games",
            "Movies & TV",
            "Shopping",
            "Sports & Fitness",
            "Utilities"};

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channels, container, false);

        // Three columns on screens with a diagonal above 6.7 inches
        spanCount = 2;
        // Example: 1080 by 2400 pixels at densityDpi 420 gives sqrt(1080 squared plus 2400
        // squared), about 2631.8 pixels, which is about 6.27 inches, so two columns stay.
        // densityDpi is the density bucket, so the size is an estimate.
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        double y = Math.pow(metrics.heightPixels, 2);
        double x = Math.pow(metrics.widthPixels, 2);
        double diagonalInches = Math.sqrt(x + y) / metrics.densityDpi;
        if (diagonalInches > 6.7) {
            spanCount = 3;
        }

        if (DeviceManager.getInstance().isRoku()) {

            // Roku keeps the fragment_channels layout inflated above.
            channelList = view.findViewById(R.id.recycler_channels);
            gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
            channelList.setLayoutManager(gridLayoutManager);
            // A tap points the session manager at the device's IP and appends a type-4 command
            // carrying the channel id to its shared commands list; no request is sent from here.
            ItemClickSupport.addTo(channelList).onItemClickListener = new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // Positions map onto storeApps because parseStoreApps builds the
                    // ChannelAdapter from that same list.
                    String channelId = storeApps.get(position).id;
                    if (DeviceManager.getInstance().device != null) {
                        String deviceIp = DeviceManager.getInstance().device.getIpAddress();
                        if (deviceIp != null && deviceIp.length() > 0) {
                            DeviceSessionManager sessionManager = DeviceSessionManager.from(getActivity());
                            sessionManager.setIpAddress(deviceIp);
                            ArrayList<RokuKeyCommand> cmds = sessionManager.commands;
                            RokuKeyCommand cmd = new RokuKeyCommand();
                            cmd.type = 4;
                            cmd.value = channelId;
                            cmds.add(cmd);
                        }
                    }
                }
            };

            String deviceIp = DeviceManager.getInstance().device.getIpAddress();
            if (DeviceManager.getInstance().device != null) {
                if (deviceIp != null && deviceIp.length() > 0) {
                    // Asks the Roku on port 8060 for its installed channels; enqueue runs the
                    // request on OkHttp's own thread, and AppListCallback passes the body to
                    // parseStoreApps.
                    OkHttpClient client = new OkHttpClient();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url("http://" + deviceIp + ":8060/query/apps");
                    Call call = client.newCall(requestBuilder.build());
                    call.enqueue(new AppListCallback(this));
                } else {
                    // With a null or empty IP a toast is shown and the grid is left without an
                    // adapter.
                    Toast.makeText(getContext(), getString(R.string.noroku), Toast.LENGTH_LONG).show();
                }
            }
        } else if (DeviceManager.getInstance().isFireTv()) {
            // Fire TV uses a different layout, so the view inflated above is replaced before any
            // lookups.
            view = inflater.inflate(R.layout.fragment_apps, container, false);
            myAppsButton = view.findViewById(R.id.btn_my_apps);
            myAppsButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceType")
                @Override
                public void onClick(View view) {
                    // Shows the current installedApps at once; the command below fetches a fresh
                    // list.
                    showInstalledApps();
                    myAppsButton.setBackground(getResources().getDrawable(R.drawable.firetv_back_apps_btn));
                    storeAppsButton.setBackground(getResources().getDrawable(android.R.color.transparent));
                    // Set before the command goes out, so the receiver's reply redraws this tab.
                    sourceMode = 0;
                    AdbCommandSender.from(getActivity()).sendCommand("pm list packages -3\n");
                }
            });
            storeAppsButton = view.findViewById(R.id.btn_store_apps);
            storeAppsButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceType")
                @Override
                public void onClick(View view) {
                    myAppsButton.setBackground(getResources().getDrawable(android.R.color.transparent));
                    storeAppsButton.setBackground(getResources().getDrawable(R.drawable.firetv_back_apps_btn));
                    // Re-reads every category XML on each press, rebuilding allApps before the
                    // adapter wraps it.
                    loadCategoryApps();
                    appsAdapter = new AppsAdapter(allApps, gridLayoutManager, spanCount);
                    channelList.setAdapter(appsAdapter);
                    appsAdapter.refresh();
                    // Once this is 1, package-list replies update installedApps without drawing
                    // over the store grid.
                    sourceMode = 1;
                }
            });
            channelList = view.findViewById(R.id.recycler_channels);
            channelList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
            channelList.setHasFixedSize(true);
            gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
            channelList.setLayoutManager(gridLayoutManager);

            // The grid starts with whatever installedApps holds.
            showInstalledApps();

            ItemClickSupport.addTo(channelList).onItemClickListener = new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // The position is looked up in the list the grid currently shows; positions
                    // out of range and entries that are not AppItem are ignored.
                    if (sourceMode == 1) {
                        if (position == RecyclerView.NO_POSITION || position < 0 || position >= allApps.size()) {
                            return;
                        }
                        if (!(allApps.get(position) instanceof AppItem)) {
                            return;
                        }
                        final AppItem app = (AppItem) allApps.get(position);
                        AdbCommandSender.from(getActivity()).sendCommand("am start -a android.intent.action.VIEW -d amzn://apps/android?asin=" + app.asin + "\n");
                        BottomNavigationView mNavigationView = (BottomNavigationView) AppsFragment.this.getActivity().findViewById(R.id.bottom_view);
                        mNavigationView.setSelectedItemId(R.id.remote);
                    } else {
                        // Same launch as the store branch, but looked up in installedApps.
                        if (position == RecyclerView.NO_POSITION || position < 0 || position >= installedApps.size()) {
                            return;
                        }
                        if (!(installedApps.get(position) instanceof AppItem)) {
                            return;
                        }
                        final AppItem app = (AppItem) installedApps.get(position);
                        AdbCommandSender.from(getActivity()).sendCommand("am start -a android.intent.action.VIEW -d amzn://apps/android?asin=" + app.asin + "\n");
                        BottomNavigationView mNavigationView = (BottomNavigationView) AppsFragment.this.getActivity().findViewById(R.id.bottom_view);
                        mNavigationView.setSelectedItemId(R.id.remote);
                    }
                }
            };

            // Must fill allApps before the package list is requested: the receiver keeps only apps
            // found in allApps, so an empty catalog would yield no installed apps.
            loadCategoryApps();

            // Registered first: the TV's reply may come back before the next line runs.
            // As in MainActivity, only on API 26 and above, which have this registerReceiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Not exported, so only broadcasts from this app reach the receiver.
                getActivity().registerReceiver(appsReceiver, new IntentFilter("APPS_LIST"), Context.RECEIVER_NOT_EXPORTED);
            }
            AdbCommandSender.from(getActivity()).sendCommand("pm list packages -3\n");
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees Glide's in-memory image cache when the fragment goes away.
        Glide.get(getContext()).clearMemory();
        if (DeviceManager.getInstance().isFireTv()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Matches the registration conditions in onCreateView: Fire TV and API 26 or
                // higher.
                getActivity().unregisterReceiver(appsReceiver);
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // With context null, a parseStoreApps call that arrives later skips its UI update.
        this.context = null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // parseStoreApps needs this to reach the UI thread, and onDetach clears it.
        this.context = context;
    }

    /**
     * Builds the catalog as one flat list: for each category a CategoryItem titled from
     * categoryNames, then one AppItem per <app> element with its ASIN and packageName text. A
     * parse error is printed and ends only that category, keeping the apps read before it; the
     * finished list replaces allApps after all categories.
     */
    public final void loadCategoryApps() {
        ArrayList<ListItem> list = new ArrayList();
        for (int i = 0; i < categoryXmlIds.length; i++) {
            CategoryItem categoryItem = new CategoryItem();
            categoryItem.title = categoryNames[i];
            list.add(categoryItem);
            XmlPullParser parser = null;
            try {
                parser = getResources().getXml(categoryXmlIds[i]);
                // Holds the name of the latest start tag, so each text event is routed by the
                // element that opened most recently.
                String currentTag = null;
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            currentTag = parser.getName();
                            if (parser.getName().equals("app")) {
                                currentApp = new AppItem();
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if (parser.getName().equals("app")) {
                                list.add(currentApp);
                            }
                            break;
                        case XmlPullParser.TEXT:
                            switch (currentTag) {
                                case "ASIN": {
                                    currentApp.asin = parser.getText();
                                    break;
                                }
                                case "packageName": {
                                    currentApp.packageName = parser.getText();
                                    break;
                                }
                                case "icon":
                                    parser.getText();
                                    Objects.requireNonNull(currentApp);
                                    break;
                            }
                            break;
                    }
                    eventType = parser.next();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                // getXml returns an XmlResourceParser, which is closed after each category whether
                // parsing succeeded or not.
                if (parser != null) {
                    ((XmlResourceParser) parser).close();
                }
            }
        }
        // Assigned only after the loop, so readers of allApps see either the old list or the
        // complete new one.
        allApps = list;
    }

    /**
     * Builds a fresh AppsAdapter over the current installedApps list; the receiver replaces that
     * list and then calls this again to show it.
     */
    public final void showInstalledApps() {
        appsAdapter = new AppsAdapter(installedApps, gridLayoutManager, spanCount);
        channelList.setAdapter(appsAdapter);
        appsAdapter.refresh();
    }

    /**
     * Runs on OkHttp's callback thread: collects one StoreApp per <app> element, taking its id
     * attribute, into a new storeApps list, then swaps a ChannelAdapter in on the UI thread if
     * still attached. A parse error is printed, and the apps read up to that point are still
     * shown.
     */
    public final void parseStoreApps(String result) {
        String ns = null;
        storeApps = new ArrayList();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespaces on, getAttributeValue(null, "id") finds an id attribute that has no
            // namespace.
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(result));

            int eventType = parser.getEventType();
            StoreApp currentApp = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if (name.equals("app")) {
                            currentApp = new StoreApp();
                            String id = parser.getAttributeValue(ns, "id");
                            // Moves to the app's end tag and drops its text; it throws if <app>
                            // contains child elements, which ends parsing through the catch.
                            parser.nextText();
                            currentApp.id = id;
                            storeApps.add(currentApp);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // The RecyclerView must be changed on the UI thread, so the adapter swap is posted there;
        // after onDetach the update is skipped.
        if (context != null) ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelAdapter = new ChannelAdapter(getActivity(), storeApps);
                channelList.setAdapter(channelAdapter);
            }
        });
    }
}
