/*
 * RecyclerView adapter that shows a list of onboarding items as pager pages. onCreateViewHolder
 * inflates the slide layout and wraps its heading and image views in a SlideViewHolder.
 * onBindViewHolder then copies an OnboardingSlide's image resource and title into those views.
 * Items are stored as plain objects, so an entry of another type still counts as a page but is
 * given no data.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.castscreenmirroring.R;

import bindings.SlidesLayoutBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingSlideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list: its size is the page count, and entries are typed only as Object.
     */
    public final List<Object> items;

    public OnboardingSlideAdapter(Context context, List<Object> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = list;
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyAppPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every position reports view type 0, which onCreateViewHolder maps to the slides_layout
        // page.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Only a SlideViewHolder receives data, and any other holder is left as it was inflated.
        if (!(holder instanceof NativeSlideViewHolder) && (holder instanceof SlideViewHolder)) {
            Object obj = this.items.get(i);
            OnboardingSlide onboardingSlide = null;
            // An item that is not an OnboardingSlide leaves onboardingSlide null, so the holder's
            // image and text are not touched.
            if (obj instanceof OnboardingSlide) {
                onboardingSlide = (OnboardingSlide) obj;
            }
            if (onboardingSlide != null) {
                SlideViewHolder slideViewHolder = (SlideViewHolder) holder;
                SlidesLayoutBinding slidesLayoutBinding = slideViewHolder.binding;
                ((ImageView) slidesLayoutBinding.image).setImageResource(onboardingSlide.imageRes);
                ((TextView) slidesLayoutBinding.heading).setText(onboardingSlide.title);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (i == 1) {
            View inflate = from.inflate(R.layout.native_slide, viewGroup, false);
            Intrinsics.checkNotNull(inflate);
            return new NativeSlideViewHolder(inflate);
        }
        LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
        View inflate2 = from2.inflate(R.layout.slides_layout, viewGroup, false);
        // missingId tracks which required view is being looked up, so the exception below names
        // the first one missing: the heading first, then the image.
        int missingId = R.id.slider_heading;
        TextView textView = ViewBindings.findChildViewById(inflate2, R.id.slider_heading);
        if (textView != null) {
            missingId = R.id.slider_image;
            ImageView imageView = ViewBindings.findChildViewById(inflate2, R.id.slider_image);
            if (imageView != null) {
                // With both views found, the inflated root, cast to ConstraintLayout, becomes the
                // holder's item view through the binding.
                return new SlideViewHolder(new SlidesLayoutBinding((ConstraintLayout) inflate2, textView, imageView));
            }
        }
        String resourceName = inflate2.getResources().getResourceName(missingId);
        // A layout that lacks either id fails at once with a NullPointerException naming the
        // missing resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class NativeSlideViewHolder extends RecyclerView.ViewHolder {
        public NativeSlideViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Keeps the binding so that each bind reaches the heading and the image without repeated view
     * lookups.
     */
    public static final class SlideViewHolder extends RecyclerView.ViewHolder {
        public final SlidesLayoutBinding binding;

        public SlideViewHolder(SlidesLayoutBinding slidesLayoutBinding) {
            // The binding's root view is passed to the base holder as the page's item view.
            super((ConstraintLayout) slidesLayoutBinding.root);
            this.binding = slidesLayoutBinding;
        }
    }
}
