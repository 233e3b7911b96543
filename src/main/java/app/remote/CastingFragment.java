/*
 * Inflates the casting layout, checks that its four required child views exist and keeps back and
 * premium in a CastingBinding that onViewCreated reads, so onCreateView must succeed first.
 * Right-to-left languages get a flipped back arrow.
 */
package app.remote;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbetro.castscreenmirroring.R;

import databinding.CastingBinding;

/**
 * The casting screen, with back and premium buttons wired up in onViewCreated.
 */
public class CastingFragment extends Fragment {
    /**
     * Set only when all four required views are found, and holds only back and premium.
     */
    public CastingBinding binding;
    public FragmentActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static, so shared across instances; PremiumClickListener sets it to true.
     */
    public static boolean premiumUnlocked;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so container is not used and the root's layout_ attributes
        // are not applied.
        View rootView = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_casting, null, false);
        // id tracks the view being checked, so the exception names the first one missing: with
        // back present and comingsoon absent, it names comingsoon.
        int id = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            id = R.id.comingsoon;
            LottieAnimationView comingsoon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.comingsoon);
            if (comingsoon != null) {
                id = R.id.premium;
                LottieAnimationView premium = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.premium);
                if (premium != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (title != null) {
                        // The root must be a ConstraintLayout; comingsoon and title are checked
                        // for presence but not kept.
                        ConstraintLayout layout = (ConstraintLayout) rootView;
                        binding = new CastingBinding(layout, back, premium);
                        return layout;
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Returns early when the fragment is not added, before getActivity is used.
        if (!isAdded()) return;
            activity = getActivity();
            SharedPreferences sharedPreferences = activity.getSharedPreferences("MyAppPreferences", MODE_PRIVATE);
            SharedPreferences localSharedPreferences = activity.getSharedPreferences("preferences", MODE_PRIVATE);
            boolean isPremium = sharedPreferences.getBoolean("isPremiumPurchased", false);
            String userLanguageCode = localSharedPreferences.getString("LanguageCode", "en");
            // Urdu, Arabic and Persian codes read right to left, so the back arrow is turned 180
            // degrees.
            if (userLanguageCode.equals("ur") || userLanguageCode.equals("ar") || userLanguageCode.equals("fa")) {
                binding.backButton.setRotation(180);
            }
            binding.backButton.setOnClickListener(new BackButtonListener(this));
            binding.premiumButton.setOnClickListener(new PremiumClickListener(this));
    }
}
