/*
 * Presents the premium purchase screen. onCreate inflates the layout, checks that each required
 * view exists, builds the binding, starts the billing processor, loads saved preferences, and
 * wires the pager, dots indicator and click listeners. A main-thread Handler runs slideRunnable,
 * which onResume starts and onPause stops; it moves the pager through four slides every 1500 ms.
 * Billing results come back through the IBillingHandler callbacks, where a completed purchase
 * stores a flag in preferences and may leave the screen through onBackPressed. onBackPressed reads
 * and clears static flags held by other activities and fragments to choose the next screen, and
 * attachBaseContext applies the saved language before any view exists.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.pelbetro.castscreenmirroring.R;

import adapters.PremiumPagerAdapter;

import databinding.ActivityPremiumBinding;

import app.remote.CastingFragment;
import app.remote.ControlFragment;
import app.remote.RemoteFragment;
import app.remote.SettingsFragment;

import java.util.Objects;

import app.listeners.BillingClickListener;
import app.listeners.MenuClickListener2;
import app.listeners.PremiumSettingsClickListener;
import app.listeners.SecondaryActionClickListener;
import app.listeners.ShareClickListener;
import app.listeners.WebsiteClickListener2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import locale.LocaleHelper;

/**
 * Acts as its own billing handler, so the BillingProcessor created in onCreate reports purchases,
 * restores, errors and initialization to the callback methods of this class.
 */
public final class PremiumActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    /**
     * Editor for the "MyAppPreferences" file, assigned in onCreate and read through getEditor,
     * which throws if it is called before that assignment.
     */
    public SharedPreferences.Editor editor;
    /**
     * View binding built in onCreate; every later use checks it for null and throws an
     * UninitializedPropertyAccessException naming "binding" when it is still unset.
     */
    public ActivityPremiumBinding binding;
    /**
     * Holds the pager adapter lazily: AdapterProvider builds it on the first getValue call, which
     * onCreate makes when it sets the pager adapter, and later reads get the same instance.
     */
    public final Lazy adapter;
    /**
     * Index of the slide last shown by slideRunnable; it starts at 0 and the wrap-around keeps it
     * in the range 0 to 3.
     */
    public int currentPage;
    public final String yearlyProductId;

    public BillingClient billingClient;
    /**
     * Bound to the main looper, so slideRunnable runs on the UI thread, where changing the
     * ViewPager is allowed.
     */
    public final Handler handler;

    /**
     * Created and initialized in onCreate with this activity as handler; onDestroy releases it
     * only when it reports a live connection.
     */
    public BillingProcessor billingProcessor;
    /**
     * Passed as the license key argument when onCreate constructs the BillingProcessor.
     */
    public final String licenseKey;
    public final String monthlyProductId;
    /**
     * Task that reschedules itself to advance the pager; the same instance must be both posted and
     * removed so that onPause can cancel it with removeCallbacks.
     */
    public final Runnable slideRunnable;
    public static final int initialPage = 0;
    /**
     * Loaded from "MyAppPreferences" in onCreate; it is false when the key has never been written.
     */
    public boolean isPremiumPurchased;
    public boolean flag;

    /**
     * Added to the pager in onCreate; its callbacks are empty, so swipes and automatic advances
     * trigger no further work.
     */
    public PageChangeListener pageChangeListener;

    /**
     * Only sets up fields. Views, billing and preferences are prepared in onCreate, because they
     * need the context that attachBaseContext supplies first.
     */
    public PremiumActivity() {
        // Wraps AdapterProvider only; no adapter exists until the lazy value is first read.
        this.adapter = LazyKt.lazy(new AdapterProvider());
        // Targets the main looper explicitly, so posted tasks always run on the UI thread whatever
        // thread reaches this constructor.
        this.handler = new Handler(Looper.getMainLooper());
        this.slideRunnable = new Runnable() {
            @Override
            public final void run() {
                // Reads the page before updating it so the wrap test checks the slide now showing;
                // for example, 3 becomes 0 and 1 becomes 2.
                int page = PremiumActivity.this.currentPage;
                // Reading the lazy value creates the adapter if it does not exist yet;
                // requireNonNull would throw a NullPointerException if the value were null.
                Objects.requireNonNull((PremiumPagerAdapter) PremiumActivity.this.adapter.getValue());
                // The pager shows four slides; wrap back to the first after the last one
                PremiumActivity.this.currentPage = page == 3 ? 0 : PremiumActivity.this.currentPage + 1;
                // The binding is read again on each run; if this ran before onCreate assigned it,
                // the throw below would end the chain of posts.
                ActivityPremiumBinding currentBinding = PremiumActivity.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Moves the pager to the new index before rescheduling, so every run shows
                    // exactly one new slide.
                    currentBinding.viewPager.setCurrentItem(PremiumActivity.this.currentPage);
                    // Posting this same object again keeps the slides cycling every 1500 ms and
                    // lets removeCallbacks in onPause cancel the single pending run.
                    PremiumActivity.this.handler.postDelayed(this, 1500L);
                }
            }
        };
        this.monthlyProductId = "monthly_4.99";
        this.yearlyProductId = "yearly_35.99";
        this.licenseKey = "YOUR_LICENSE_KEY";
        this.pageChangeListener = new PageChangeListener();
    }

    /**
     * Chooses the screen to go back to by testing static flags in a fixed order:
     * SplashActivity.introShown, CastTvActivity.Flags.flag, the SettingActivity flag, the
     * HomeActivity flag, then the RemoteFragment, ControlFragment and CastingFragment flags, with
     * HomeActivity as the fallback. Earlier flags win: if both the intro and Home flags are set,
     * only the intro path runs. Every path starts one activity and finishes this one, and the
     * superclass method is never called, which the lint suppression permits.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
        Intent intent;
        // The labelled block lets the Settings and Home paths jump past the shared code to the
        // plain finish at the end, skipping both the adsEnabled reset and the shared start.
        label48: {
            // Highest priority: coming from the intro leads to language selection, and the intro
            // flag is cleared so a later back press does not take this path again.
            if (SplashActivity.introShown) {
                SplashActivity.introShown = false;
                intent = new Intent((Context) this, LanguageSelectionActivity.class);
            } else {
                // When the cast flag is set, control skips every branch below, clears the flag and
                // returns to CastTvActivity through the shared start at the end of the block.
                if (!CastTvActivity.Flags.flag) {
                    // Settings path: clears its flag before starting SettingActivity, then leaves
                    // through the label so only finish runs afterwards.
                    if (SettingActivity.SettingActivityFlags.flag) {
                        SettingActivity.SettingActivityFlags.flag = false;
                        this.startActivity(new Intent((Context) this, SettingActivity.class));
                        break label48;
                    }

                    // Home path: returns to HomeActivity with a slide animation and clears all
                    // three fragment flags, adsEnabled and its own flag, so the next visit begins
                    // with none of them set.
                    if (HomeActivity.FlagHolder.flag) {
                        this.startActivity(new Intent((Context) this, HomeActivity.class));
                        this.overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
                        SplashActivity.skipIntro = false;
                        int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                        RemoteFragment.premiumOpened = false;
                        ControlFragment.premiumOpened = false;
                        CastingFragment.premiumUnlocked = false;
                        SplashActivity.adsEnabled = false;
                        HomeActivity.FlagHolder.flag = false;
                        break label48;
                    }

                    // The Remote, Control and Casting paths each open MainActivity with the same
                    // animation, set skipIntro to false and clear the Home flag along with some
                    // fragment flags.
                    if (RemoteFragment.premiumOpened) {
                        this.startActivity(new Intent((Context) this, MainActivity.class));
                        this.overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
                        SplashActivity.skipIntro = false;
                        int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                        HomeActivity.FlagHolder.flag = false;
                        ControlFragment.premiumOpened = false;
                        CastingFragment.premiumUnlocked = false;
                    } else if (!ControlFragment.premiumOpened) {
                        if (CastingFragment.premiumUnlocked) {
                            this.startActivity(new Intent((Context) this, MainActivity.class));
                            this.overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
                            SplashActivity.skipIntro = false;
                            int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                            HomeActivity.FlagHolder.flag = false;
                            RemoteFragment.premiumOpened = false;
                            ControlFragment.premiumOpened = false;
                        } else {
                            // Fallback when no flag was set: resets launchCount, returns to
                            // HomeActivity, and is the only path that sets skipIntro to true.
                            SplashActivity.launchCount = 0;
                            this.startActivity(new Intent((Context) this, HomeActivity.class));
                            this.overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
                            SplashActivity.skipIntro = true;
                        }
                    } else {
                        this.startActivity(new Intent((Context) this, MainActivity.class));
                        this.overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
                        SplashActivity.skipIntro = false;
                        int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                        HomeActivity.FlagHolder.flag = false;
                        RemoteFragment.premiumOpened = false;
                        CastingFragment.premiumUnlocked = false;
                    }

                    // Reached only by the Remote, Control, Casting and fallback paths; the Home
                    // and Settings paths have already left the block through the label.
                    SplashActivity.adsEnabled = false;
                    this.finish();
                    return;
                }

                // Clearing the flag first means a later premium visit does not return to
                // CastTvActivity unless something sets the flag again.
                CastTvActivity.Flags.flag = false;
                intent = new Intent((Context) this, CastTvActivity.class);
            }

            // The splash sets the Settings flag too; cleared here as in the Settings branch.
            SettingActivity.SettingActivityFlags.flag = false;
            // Shared exit for the intro and cast paths; it starts whichever intent was chosen
            // above and finishes this activity.
            this.startActivity(intent);
            this.finish();
            return;
        }

        // Reached only by the Settings and Home paths, which have already started their activity
        // inside the block.
        this.finish();
    }

    /**
     * Steps run in this order: bind and show the layout, style the window, start billing, load
     * preferences, restart if the language differs, then fill texts and wire the pager and
     * listeners. Every step after the view checks depends on binding being set. If any lookup
     * fails, no binding is made and the method ends in the exception at its bottom.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root is attached only by setContentView below; the
        // later cast to ConstraintLayout requires the layout's root to be that type.
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_premium, null, false);
        // Look up every required view; missingId names the one that was not found
        int missingId = R.id.cancelAnytime;
        // Each lookup runs only if the previous view was found, and missingId is updated before
        // each one, so on failure it holds the ID whose lookup returned null.
        TextView cancelAnytime = ViewBindings.findChildViewById(rootView, R.id.cancelAnytime);
        if (cancelAnytime != null) {
            missingId = R.id.cross;
            ImageView cross = ViewBindings.findChildViewById(rootView, R.id.cross);
            if (cross != null) {
                missingId = R.id.dots_indicator;
                DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, R.id.dots_indicator);
                if (dotsIndicator != null) {
                    missingId = R.id.head1;
                    TextView head1 = ViewBindings.findChildViewById(rootView, R.id.head1);
                    if (head1 != null) {
                        missingId = R.id.head1subs;
                        TextView head1subs = ViewBindings.findChildViewById(rootView, R.id.head1subs);
                        if (head1subs != null) {
                            missingId = R.id.head2;
                            TextView head2 = ViewBindings.findChildViewById(rootView, R.id.head2);
                            if (head2 != null) {
                                missingId = R.id.head2subs;
                                TextView head2subs = ViewBindings.findChildViewById(rootView, R.id.head2subs);
                                if (head2subs != null) {
                                    missingId = R.id.manage;
                                    TextView manage = ViewBindings.findChildViewById(rootView, R.id.manage);
                                    if (manage != null) {
                                        missingId = R.id.monthlyCV;
                                        CardView monthlyCV = ViewBindings.findChildViewById(rootView, R.id.monthlyCV);
                                        if (monthlyCV != null) {
                                            missingId = R.id.monthlyCV1;
                                            ConstraintLayout monthlyCV1 = ViewBindings.findChildViewById(rootView, R.id.monthlyCV1);
                                            if (monthlyCV1 != null) {
                                                missingId = R.id.price1;
                                                TextView price1 = ViewBindings.findChildViewById(rootView, R.id.price1);
                                                if (price1 != null) {
                                                    missingId = R.id.price2;
                                                    TextView price2 = ViewBindings.findChildViewById(rootView, R.id.price2);
                                                    if (price2 != null) {
                                                        missingId = R.id.privacy;
                                                        TextView privacy = ViewBindings.findChildViewById(rootView, R.id.privacy);
                                                        if (privacy != null) {
                                                            missingId = R.id.restore;
                                                            TextView restore = ViewBindings.findChildViewById(rootView, R.id.restore);
                                                            if (restore != null) {
                                                                missingId = R.id.textView9;
                                                                TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);
                                                                if (textView9 != null) {
                                                                    missingId = R.id.view;
                                                                    View view = ViewBindings.findChildViewById(rootView, R.id.view);
                                                                    if (view != null) {
                                                                        missingId = R.id.viewPager;
                                                                        ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                                                        if (viewPager != null) {
                                                                            missingId = R.id.yearlyCV;
                                                                            CardView yearlyCV = ViewBindings.findChildViewById(rootView, R.id.yearlyCV);
                                                                            if (yearlyCV != null) {
                                                                                missingId = R.id.yearlyCV1;
                                                                                ConstraintLayout yearlyCV1 = ViewBindings.findChildViewById(rootView, R.id.yearlyCV1);
                                                                                if (yearlyCV1 != null) {
                                                                                    // Reached only when every lookup above found its
                                                                                    // view.
                                                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                    // The arguments are positional, so their order must
                                                                                    // match the binding constructor; the fields
                                                                                    // thirdLabel, thirdValue, monthlyCard and yearlyCard
                                                                                    // used below come from this object.
                                                                                    this.binding = new ActivityPremiumBinding(root, cross, dotsIndicator, head1, head1subs, head2, head2subs, manage, monthlyCV, monthlyCV1, price1, price2, privacy, restore, view, viewPager, yearlyCV, yearlyCV1);
                                                                                    this.setContentView((View) root);
                                                                                    // Sets the decor view's system UI visibility and the
                                                                                    // window flags below before the status bar colour is
                                                                                    // applied, which is read from the iap_bg_color
                                                                                    // resource.
                                                                                    this.getWindow().getDecorView().setSystemUiVisibility(8192);
                                                                                    Window window = this.getWindow();
                                                                                    window.addFlags(Integer.MIN_VALUE);
                                                                                    window.clearFlags(67108864);
                                                                                    window.setStatusBarColor(this.getResources().getColor(R.color.iap_bg_color));
                                                                                    // Clears the shared ads flag as soon as the premium
                                                                                    // screen is built, before billing or preferences are
                                                                                    // touched.
                                                                                    SplashActivity.adsEnabled = false;
                                                                                    // this is passed as the IBillingHandler, so purchase
                                                                                    // results reach onProductPurchased and the other
                                                                                    // callbacks of this class.
                                                                                    this.billingProcessor = new BillingProcessor((Context) this, this.licenseKey, (BillingProcessor.IBillingHandler) this);
                                                                                    BillingProcessor processor = this.billingProcessor;
                                                                                    if (processor != null) {
                                                                                        processor.initialize();
                                                                                    }

                                                                                    // The editor is kept in a field so
                                                                                    // onProductPurchased can later write the purchase
                                                                                    // flag through getEditor.
                                                                                    SharedPreferences preferences = this.getSharedPreferences("MyAppPreferences", 0);
                                                                                    Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                                                                                    SharedPreferences.Editor prefsEditor = preferences.edit();
                                                                                    Intrinsics.checkNotNullExpressionValue(prefsEditor, "edit(...)");
                                                                                    this.editor = prefsEditor;
                                                                                    // Same file as the editor above; isPremiumPurchased
                                                                                    // reads false when the key was never written.
                                                                                    SharedPreferences premiumPrefs = this.getSharedPreferences("MyAppPreferences", 0);
                                                                                    Intrinsics.checkNotNull(premiumPrefs);
                                                                                    this.isPremiumPurchased = premiumPrefs.getBoolean("isPremiumPurchased", false);
                                                                                    // Language settings live in a separate "preferences"
                                                                                    // file, the same one attachBaseContext reads, with
                                                                                    // "en" as the default code.
                                                                                    SharedPreferences languagePrefs = this.getSharedPreferences("preferences", 0);
                                                                                    String languageCode = languagePrefs.getString("LanguageCode", "en");
                                                                                    String savedLocale = languagePrefs.getString("Locale", "English");
                                                                                    String currentLanguage = LocaleHelper.getLanguage(this);
                                                                                    // Restart without animation when the saved language differs from the current one
                                                                                    if (!StringsKt.equals(languageCode, currentLanguage, false)) {
                                                                                        LocaleHelper.setLocale(this, languageCode);
                                                                                        // Relaunches with this activity's own intent; finish
                                                                                        // comes before startActivity, and both are wrapped
                                                                                        // in zero-transition calls so no animation shows.
                                                                                        // onCreate does not return here, so the finishing
                                                                                        // instance still sets up its views below.
                                                                                        Intent restartIntent = this.getIntent();
                                                                                        restartIntent.setFlags(65536);
                                                                                        this.overridePendingTransition(0, 0);
                                                                                        this.finish();
                                                                                        this.startActivity(restartIntent);
                                                                                        this.overridePendingTransition(0, 0);
                                                                                    }

                                                                                    // The null checks repeat on each access to the
                                                                                    // field; after the assignment above in this same
                                                                                    // method they do not throw.
                                                                                    ActivityPremiumBinding currentBinding = this.binding;
                                                                                    if (currentBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }

                                                                                    // The label text is SplashActivity.lastError, one
                                                                                    // space, then the _9_99_month string; if lastError
                                                                                    // is null, the text starts with the word null.
                                                                                    currentBinding.thirdLabel.setText(SplashActivity.lastError + " " + this.getResources().getString(R.string._9_99_month));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }

                                                                                    // Same pattern using SplashActivity.lastMessage and
                                                                                    // the _39_99_year string.
                                                                                    currentBinding.thirdValue.setText(SplashActivity.lastMessage + " " + this.getResources().getString(R.string._39_99_year));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }

                                                                                    // First read of the lazy adapter, so AdapterProvider
                                                                                    // builds it here, before onResume starts
                                                                                    // slideRunnable.
                                                                                    currentBinding.viewPager.setAdapter((PremiumPagerAdapter) this.adapter.getValue());
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }

                                                                                    // The indicator is attached only after the adapter
                                                                                    // is set, so it can build its dots from the
                                                                                    // adapter's pages.
                                                                                    DotsIndicator indicator = currentBinding.dotsIndicator;
                                                                                    ViewPager pager = currentBinding.viewPager;
                                                                                    Intrinsics.checkNotNullExpressionValue(pager, "viewPager");
                                                                                    indicator.attachTo(pager);
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }

                                                                                    // Page changes from swipes and from slideRunnable
                                                                                    // both reach this listener, which ignores them;
                                                                                    // currentPage is therefore not updated by swipes.
                                                                                    currentBinding.viewPager.addOnPageChangeListener(this.pageChangeListener);
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }

                                                                                    // The cross, privacy, manage, restore, monthlyCard
                                                                                    // and yearlyCard views each get a listener built
                                                                                    // from this activity and an integer argument.
                                                                                    currentBinding.cross.setOnClickListener(new MenuClickListener2(this, 1));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }

                                                                                    currentBinding.privacy.setOnClickListener(new WebsiteClickListener2(this, 1));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }

                                                                                    currentBinding.manage.setOnClickListener(new ShareClickListener(this, 1));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }

                                                                                    currentBinding.restore.setOnClickListener(new BillingClickListener(this, 1));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }

                                                                                    currentBinding.monthlyCard.setOnClickListener(new PremiumSettingsClickListener(this, 0));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }

                                                                                    currentBinding.yearlyCard.setOnClickListener(new SecondaryActionClickListener(this, 0));
                                                                                    // Returning here skips the exception below, which is
                                                                                    // reached only by falling out of a failed lookup.
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Names the missing view by its resource name; for example, a layout without the viewPager
        // ID reports that ID's full resource name instead of a bare integer.
        String message = new StringBuilder()
                .append("Missing required view with ID: ")
                .append(rootView.getResources().getResourceName(missingId))
                .toString();
        // Throwing here means onCreate never returns with binding unset or the screen partly
        // wired.
        throw new NullPointerException(message);
    }

    /**
     * Releases the billing connection before the superclass teardown runs; a processor that never
     * connected is left untouched.
     */
    @Override
    public final void onDestroy() {
        BillingProcessor processor = this.billingProcessor;
        if (processor != null) {
            Intrinsics.checkNotNull(processor);
            if (processor.isConnected()) {
                Log.d("iabv3", "BillingClient can only be used once -- closing connection");
                processor.release();
            }
        }

        super.onDestroy();
    }

    /**
     * Removes any pending slide advance so the pager stops moving while the screen is in the
     * background; onResume restarts it.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.handler.removeCallbacks(this.slideRunnable);
    }

    /**
     * Schedules the first advance 1500 ms after the screen resumes; since onPause removed the
     * previous post, only one chain of advances runs at a time.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.handler.postDelayed(this.slideRunnable, 1500L);
    }

    /**
     * Used by onProductPurchased; throws an UninitializedPropertyAccessException naming "editor"
     * if it is called before onCreate assigned the field.
     */
    public final SharedPreferences.Editor getEditor() {
        SharedPreferences.Editor currentEditor = this.editor;
        if (currentEditor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        } else {
            return currentEditor;
        }
    }

    /**
     * Writes isPremiumPurchased as true before choosing which message to show, so the flag is
     * stored in both branches.
     */
    @Override
    public final void onProductPurchased(String productId, PurchaseInfo purchaseInfo) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.getEditor().putBoolean("isPremiumPurchased", true);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so later reads in this process see the new value.
        this.getEditor().apply();
        String message;
        // A PurchaseInfo whose responseData equals the empty string selects the already_purchased
        // text and keeps this screen open. Any other value, including a null purchaseInfo, goes to
        // the else branch, which leaves the screen and selects the toast string.
        if (Intrinsics.areEqual(purchaseInfo != null ? purchaseInfo.responseData : null, "")) {
            message = this.getResources().getString(R.string.already_purchased);
        } else {
            // onBackPressed runs before the toast is made, so this activity is already finishing
            // when the message appears; the toast still uses it as its context.
            this.onBackPressed();
            message = this.getResources().getString(R.string.toast);
        }

        Toast toast = Toast.makeText((Context) this, (CharSequence) message, 0);
        toast.show();
    }

    /**
     * Restored history is ignored; in this class, isPremiumPurchased is written only by
     * onProductPurchased.
     */
    @Override
    public final void onPurchaseHistoryRestored() {
    }

    /**
     * Billing errors are dropped without logging or informing the user.
     */
    @Override
    public final void onBillingError(int errorCode, Throwable error) {
    }

    /**
     * Nothing waits for initialization to finish; onCreate calls initialize and continues at once.
     */
    @Override
    public final void onBillingInitialized() {
    }

    /**
     * Runs before onCreate, so the locale chosen here is already in effect when the layout is
     * inflated and its strings are read.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // Apply the language saved in preferences
        SharedPreferences sharedPreferences = newBase.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // Falls back to "en" when no code has been saved.
        String LanguageCode = sharedPreferences.getString("LanguageCode", "en");
        if (LanguageCode == null) {
            return;
        }

        // Each listed code is passed to setLocale unchanged; the switch only limits which saved
        // codes are accepted.
        switch (LanguageCode) {
            case "en":
                newBase = LocaleHelper.setLocale(newBase, "en");
                break;
            case "ru":
                newBase = LocaleHelper.setLocale(newBase, "ru");
                break;
            case "ms":
                newBase = LocaleHelper.setLocale(newBase, "ms");
                break;
            case "pt":
                newBase = LocaleHelper.setLocale(newBase, "pt");
                break;
            case "th":
                newBase = LocaleHelper.setLocale(newBase, "th");
                break;
            case "hi":
                newBase = LocaleHelper.setLocale(newBase, "hi");
                break;
            case "bn":
                newBase = LocaleHelper.setLocale(newBase, "bn");
                break;
            case "tr":
                newBase = LocaleHelper.setLocale(newBase, "tr");
                break;
            case "af":
                newBase = LocaleHelper.setLocale(newBase, "af");
                break;
            case "sl":
                newBase = LocaleHelper.setLocale(newBase, "sl");
                break;
            case "ro":
                newBase = LocaleHelper.setLocale(newBase, "ro");
                break;
            case "fa":
                newBase = LocaleHelper.setLocale(newBase, "fa");
                break;
            case "vi":
                newBase = LocaleHelper.setLocale(newBase, "vi");
                break;
            case "de":
                newBase = LocaleHelper.setLocale(newBase, "de");
                break;
            case "ko":
                newBase = LocaleHelper.setLocale(newBase, "ko");
                break;
            case "ur":
                newBase = LocaleHelper.setLocale(newBase, "ur");
                break;
            case "es":
                newBase = LocaleHelper.setLocale(newBase, "es");
                break;
            case "it":
                newBase = LocaleHelper.setLocale(newBase, "it");
                break;
            case "in":
                newBase = LocaleHelper.setLocale(newBase, "in");
                break;
            case "zh":
                newBase = LocaleHelper.setLocale(newBase, "zh");
                break;
            case "nl":
                newBase = LocaleHelper.setLocale(newBase, "nl");
                break;
            case "el":
                newBase = LocaleHelper.setLocale(newBase, "el");
                break;
            case "fr":
                newBase = LocaleHelper.setLocale(newBase, "fr");
                break;
            case "lt":
                newBase = LocaleHelper.setLocale(newBase, "lt");
                break;
            case "uk":
                newBase = LocaleHelper.setLocale(newBase, "uk");
                break;
            case "pl":
                newBase = LocaleHelper.setLocale(newBase, "pl");
                break;
            case "fil":
                newBase = LocaleHelper.setLocale(newBase, "fil");
                break;
            case "is":
                newBase = LocaleHelper.setLocale(newBase, "is");
                break;
            case "sv":
                newBase = LocaleHelper.setLocale(newBase, "sv");
                break;
            case "hr":
                newBase = LocaleHelper.setLocale(newBase, "hr");
                break;
            case "bg":
                newBase = LocaleHelper.setLocale(newBase, "bg");
                break;
            case "hu":
                newBase = LocaleHelper.setLocale(newBase, "hu");
                break;
            case "fi":
                newBase = LocaleHelper.setLocale(newBase, "fi");
                break;
            case "ar":
                newBase = LocaleHelper.setLocale(newBase, "ar");
                break;
            case "lv":
                newBase = LocaleHelper.setLocale(newBase, "lv");
                break;
            case "ca":
                newBase = LocaleHelper.setLocale(newBase, "ca");
                break;
            case "no":
                newBase = LocaleHelper.setLocale(newBase, "no");
                break;
            case "ja":
                newBase = LocaleHelper.setLocale(newBase, "ja");
                break;
            case "da":
                newBase = LocaleHelper.setLocale(newBase, "da");
                break;
            case "et":
                newBase = LocaleHelper.setLocale(newBase, "et");
                break;
            case "cs":
                newBase = LocaleHelper.setLocale(newBase, "cs");
                break;
            // Any other code, for example "xx", falls back to English instead of using the saved
            // value.
            default:
                newBase = LocaleHelper.setLocale(newBase, "en");
                break;
        }
        // The superclass receives the context returned by setLocale, which becomes this activity's
        // base context.
        super.attachBaseContext(newBase);
    }

    // Creates the pager adapter on first access of the lazy value
    private final class AdapterProvider extends Lambda implements Function0 {
        /**
         * The arity of 0 matches Function0, whose invoke takes no arguments.
         */
        public AdapterProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Gives the adapter this activity; the lazy wrapper calls this once and caches the
            // result.
            return new PremiumPagerAdapter(PremiumActivity.this);
        }
    }
}
