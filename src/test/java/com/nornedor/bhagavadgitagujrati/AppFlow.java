package com.nornedor.bhagavadgitagujrati;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a user does: state comes from Splash's first run, and each screen is opened
 * from the intent that the screen before it started, actions resolved through the manifest.
 */
final class AppFlow {
    private AppFlow() {
    }

    /** Runs Splash's first run and cuts its delay short. */
    static Splash splash() throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Interrupting ends the delay early; join then waits until Splash has started its next
        // screen.
        splash.splashThread.interrupt();
        splash.splashThread.join();
        return splash;
    }

    static LandingPage home() throws InterruptedException {
        return next(splash(), LandingPage.class);
    }

    /** Clicks a view and returns the intent that the click started, or null. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted, so a start it queues is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the intent removes it, so a second read gives null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen that the last started intent names and checks that it is the given one. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(shadowOf(from).getNextStartedActivity(), type);
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Explicit intents name their class; action-only ones are matched through the manifest,
        // and no match throws.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager()
                        .resolveActivity(intent, 0).activityInfo.name;
        assertEquals(type.getName(), name);
        // Built from the intent so that its extras reach the screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static int id(String name) {
        // An unknown name gives 0, and a click on it then fails; id("ch" + 10) looks up "ch10".
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", "com.nornedor.bhagavadgitagujrati");
    }

    static VerseList chapter(LandingPage home, int chapter) {
        home.findViewById(R.id.read).performClick();
        MainActivity chapters = next(home, MainActivity.class);
        return open(click(chapters, id("ch" + chapter)), VerseList.class);
    }

    static ReadShloka shloka(LandingPage home, int chapter, int shloka) {
        return open(click(chapter(home, chapter), id("button" + shloka)), ReadShloka.class);
    }
}
