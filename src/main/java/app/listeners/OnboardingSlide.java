/*
 * Value holder that pairs a drawable resource id with a title for one onboarding slide, with
 * data-class style equality, hashing and text form.
 */
package app.listeners;

public final class OnboardingSlide {
    public final int imageRes;
    public final String title;

    public OnboardingSlide(int imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Onboarding(image=").append(this.imageRes).append(", title=").append(this.title).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Combines both fields as the title hash plus 31 times the image hash, and
        // Integer.hashCode returns the int itself. So id 5 with title "A" gives 65 + 155 = 220.
        return this.title.hashCode() + (Integer.hashCode(this.imageRes) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnboardingSlide)) {
            return false;
        }
        OnboardingSlide onboardingSlide = (OnboardingSlide) other;
        if (this.imageRes != onboardingSlide.imageRes) {
            return false;
        }
        // Titles are compared with Kotlin's null-aware equality after the ids already match.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, onboardingSlide.title);
    }
}
